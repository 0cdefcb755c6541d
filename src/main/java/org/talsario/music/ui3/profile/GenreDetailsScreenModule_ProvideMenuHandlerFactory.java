/*
 * Adapts GenreDetailsScreenModule.provideMenuHandler to a Factory. Each get pulls the loader URI
 * and the ActivityResultsController from their providers, passes both to the module, and throws a
 * NullPointerException if the module returns null. Nothing is cached, so two get calls query both
 * providers twice and produce two separate handlers.
 */
package org.talsario.music.ui3.profile;

import android.net.Uri;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.music.ui3.common.MenuHandler;

public final class GenreDetailsScreenModule_ProvideMenuHandlerFactory
    implements Factory<MenuHandler> {
  private final GenreDetailsScreenModule module;

  private final Provider<Uri> loaderUriProvider;

  private final Provider<ActivityResultsController> activityResultsControllerProvider;

  public GenreDetailsScreenModule_ProvideMenuHandlerFactory(
      GenreDetailsScreenModule module,
      Provider<Uri> loaderUriProvider,
      Provider<ActivityResultsController> activityResultsControllerProvider) {
    // The asserts only check arguments when assertions are enabled, so with them off a null
    // provider fails later inside get.
    assert module != null;
    this.module = module;
    assert loaderUriProvider != null;
    this.loaderUriProvider = loaderUriProvider;
    assert activityResultsControllerProvider != null;
    this.activityResultsControllerProvider = activityResultsControllerProvider;
  }

  @Override
  public MenuHandler get() {
    // Both providers are read on every call, so each handler is built from the URI and controller
    // those providers return at that moment.
    MenuHandler provided =
        module.provideMenuHandler(loaderUriProvider.get(), activityResultsControllerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MenuHandler> create(
      GenreDetailsScreenModule module,
      Provider<Uri> loaderUriProvider,
      Provider<ActivityResultsController> activityResultsControllerProvider) {
    return new GenreDetailsScreenModule_ProvideMenuHandlerFactory(
        module, loaderUriProvider, activityResultsControllerProvider);
  }
}
