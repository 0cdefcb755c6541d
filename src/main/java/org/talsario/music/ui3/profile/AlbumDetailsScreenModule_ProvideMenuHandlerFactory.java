/*
 * Builds the album details MenuHandler for Dagger by reading a loader Uri and an
 * ActivityResultsController from their providers, in that order, and handing both to
 * AlbumDetailsScreenModule.provideMenuHandler. The factory keeps no state beyond its three
 * constructor arguments, so each get repeats the provider calls and the module call.
 */
package org.talsario.music.ui3.profile;

import android.net.Uri;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.music.ui3.common.MenuHandler;

public final class AlbumDetailsScreenModule_ProvideMenuHandlerFactory implements Factory<MenuHandler> {
  private final AlbumDetailsScreenModule module;
  private final Provider<Uri> loaderUriProvider;
  private final Provider<ActivityResultsController> activityResultsControllerProvider;

  public AlbumDetailsScreenModule_ProvideMenuHandlerFactory(AlbumDetailsScreenModule module, Provider<Uri> loaderUriProvider, Provider<ActivityResultsController> activityResultsControllerProvider) {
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
    if (provided == null) {
      // Rejects a null result from the module so that anything injected with this MenuHandler
      // receives a non-null value.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MenuHandler> create(AlbumDetailsScreenModule module, Provider<Uri> loaderUriProvider, Provider<ActivityResultsController> activityResultsControllerProvider) {
    return new AlbumDetailsScreenModule_ProvideMenuHandlerFactory(module, loaderUriProvider, activityResultsControllerProvider);
  }
}
