/*
 * Supplies a MenuHandler by handing PlaylistDetailsScreenModule the current loader Uri and
 * activity results controller. Both providers are read on every get, so no handler is kept here,
 * and a null handler is refused.
 */
package org.talsario.music.ui3.profile;

import android.net.Uri;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.music.ui3.common.MenuHandler;

public final class PlaylistDetailsScreenModule_ProvideMenuHandlerFactory implements Factory<MenuHandler> {
  private final PlaylistDetailsScreenModule module;
  private final Provider<Uri> loaderUriProvider;
  private final Provider<ActivityResultsController> activityResultsControllerProvider;

  public PlaylistDetailsScreenModule_ProvideMenuHandlerFactory(
      PlaylistDetailsScreenModule module,
      Provider<Uri> loaderUriProvider,
      Provider<ActivityResultsController> activityResultsControllerProvider) {
    assert module != null;
    this.module = module;
    // These asserts fire only when assertions are enabled; with them off, a null provider is kept
    // and fails only once get runs.
    assert loaderUriProvider != null;
    this.loaderUriProvider = loaderUriProvider;
    assert activityResultsControllerProvider != null;
    this.activityResultsControllerProvider = activityResultsControllerProvider;
  }

  @Override
  public MenuHandler get() {
    // The Uri is fetched before the controller, in the order of the module method's parameters. A
    // handler is reused only if the module itself reuses it.
    MenuHandler provided = module.provideMenuHandler(loaderUriProvider.get(), activityResultsControllerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MenuHandler> create(
      PlaylistDetailsScreenModule module,
      Provider<Uri> loaderUriProvider,
      Provider<ActivityResultsController> activityResultsControllerProvider) {
    return new PlaylistDetailsScreenModule_ProvideMenuHandlerFactory(module, loaderUriProvider, activityResultsControllerProvider);
  }
}
