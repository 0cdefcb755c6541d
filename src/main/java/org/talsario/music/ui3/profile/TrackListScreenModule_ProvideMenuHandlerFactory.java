/*
 * Supplies a MenuHandler to the Dagger graph: each get() pulls a loader Uri and an
 * ActivityResultsController from their providers and passes them to
 * TrackListScreenModule.provideMenuHandler. Nothing is cached here, so every call goes through the
 * module again, and a null from the module becomes a NullPointerException.
 */
package org.talsario.music.ui3.profile;

import android.net.Uri;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.music.ui3.common.MenuHandler;

public final class TrackListScreenModule_ProvideMenuHandlerFactory implements Factory<MenuHandler> {
  private final TrackListScreenModule module;
  private final Provider<Uri> loaderUriProvider;
  private final Provider<ActivityResultsController> activityResultsControllerProvider;

  public TrackListScreenModule_ProvideMenuHandlerFactory(
      TrackListScreenModule module,
      Provider<Uri> loaderUriProvider,
      Provider<ActivityResultsController> activityResultsControllerProvider) {  
    // These asserts only run when assertions are enabled; otherwise a null provider or module is
    // stored and shows up as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert loaderUriProvider != null;
    this.loaderUriProvider = loaderUriProvider;
    assert activityResultsControllerProvider != null;
    this.activityResultsControllerProvider = activityResultsControllerProvider;
  }

  @Override
  public MenuHandler get() {    
    MenuHandler result =
        module.provideMenuHandler(loaderUriProvider.get(), activityResultsControllerProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static entry point that takes the same three arguments as the constructor.
   */
  public static Factory<MenuHandler> create(
      TrackListScreenModule module,
      Provider<Uri> loaderUriProvider,
      Provider<ActivityResultsController> activityResultsControllerProvider) {
    return new TrackListScreenModule_ProvideMenuHandlerFactory(
        module, loaderUriProvider, activityResultsControllerProvider);
  }
}
