/*
 * Supplies a MenuHandler. It resolves a loader Uri and an ActivityResultsController from their
 * providers and passes both to PlaylistChooseScreenModule.provideMenuHandler. The providers are
 * held instead of their values, so each get() fetches fresh inputs and the module builds a new
 * handler.
 */
package org.talsario.music.ui3.playlist;

import android.net.Uri;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.music.ui3.common.MenuHandler;

public final class PlaylistChooseScreenModule_ProvideMenuHandlerFactory implements Factory<MenuHandler> {
  private final PlaylistChooseScreenModule module;

  private final Provider<Uri> loaderUriProvider;

  private final Provider<ActivityResultsController> activityResultsControllerProvider;

  public PlaylistChooseScreenModule_ProvideMenuHandlerFactory(
      PlaylistChooseScreenModule module,
      Provider<Uri> loaderUriProvider,
      Provider<ActivityResultsController> activityResultsControllerProvider) {
    assert module != null;
    this.module = module;
    assert loaderUriProvider != null;
    this.loaderUriProvider = loaderUriProvider;
    assert activityResultsControllerProvider != null;
    this.activityResultsControllerProvider = activityResultsControllerProvider;
  }

  @Override
  public MenuHandler get() {
    // Java evaluates arguments left to right, so the Uri provider runs first. If it throws, the
    // controller is never requested.
    MenuHandler provided = module.provideMenuHandler(loaderUriProvider.get(), activityResultsControllerProvider.get());
    // A null handler from the module throws here instead of reaching the config that would hold
    // it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MenuHandler> create(
      PlaylistChooseScreenModule module,
      Provider<Uri> loaderUriProvider,
      Provider<ActivityResultsController> activityResultsControllerProvider) {
    return new PlaylistChooseScreenModule_ProvideMenuHandlerFactory(module, loaderUriProvider, activityResultsControllerProvider);
  }
}
