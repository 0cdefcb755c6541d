/*
 * Hands out MenuHandler instances for the tracks screen graph, each one obtained by calling
 * TracksScreenModule.provideMenuHandler with values freshly pulled from the loader Uri and
 * ActivityResultsController providers. create() and the constructor are equivalent ways to wire
 * the module and providers, which stay fixed afterwards.
 */
package org.talsario.music.ui3.gallery;

import android.net.Uri;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.music.ui3.common.MenuHandler;

public final class TracksScreenModule_ProvideMenuHandlerFactory implements Factory<MenuHandler> {
  private final TracksScreenModule module;

  private final Provider<Uri> loaderUriProvider;

  private final Provider<ActivityResultsController> activityResultsControllerProvider;

  public TracksScreenModule_ProvideMenuHandlerFactory(
      TracksScreenModule module,
      Provider<Uri> loaderUriProvider,
      Provider<ActivityResultsController> activityResultsControllerProvider) {
    // These checks depend on assertions being enabled at runtime; without them a null provider
    // only fails when get() dereferences it.
    assert module != null;
    this.module = module;
    assert loaderUriProvider != null;
    this.loaderUriProvider = loaderUriProvider;
    assert activityResultsControllerProvider != null;
    this.activityResultsControllerProvider = activityResultsControllerProvider;
  }

  @Override
  public MenuHandler get() {
    MenuHandler provided = module.provideMenuHandler(loaderUriProvider.get(), activityResultsControllerProvider.get());
    // The module must not return null; if it does, the request fails here instead of handing null
    // downstream.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MenuHandler> create(
      TracksScreenModule module,
      Provider<Uri> loaderUriProvider,
      Provider<ActivityResultsController> activityResultsControllerProvider) {
    return new TracksScreenModule_ProvideMenuHandlerFactory(module, loaderUriProvider, activityResultsControllerProvider);
  }
}
