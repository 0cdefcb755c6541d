/*
 * Builds the Folders screen's MenuHandler by resolving the loader Uri and the
 * ActivityResultsController on each get and passing both to
 * FoldersScreenModule.provideMenuHandler. Nothing is cached, so every get calls into the module
 * again, and a null result is rejected with NullPointerException.
 */
package org.talsario.music.ui3.library;

import android.net.Uri;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.music.ui3.common.MenuHandler;

public final class FoldersScreenModule_ProvideMenuHandlerFactory implements Factory<MenuHandler> {
  private final FoldersScreenModule module;
  private final Provider<Uri> loaderUriProvider;
  private final Provider<ActivityResultsController> activityResultsControllerProvider;

  public FoldersScreenModule_ProvideMenuHandlerFactory(FoldersScreenModule module, Provider<Uri> loaderUriProvider, Provider<ActivityResultsController> activityResultsControllerProvider) {  
    assert module != null;
    this.module = module;
    assert loaderUriProvider != null;
    this.loaderUriProvider = loaderUriProvider;
    assert activityResultsControllerProvider != null;
    this.activityResultsControllerProvider = activityResultsControllerProvider;
  }

  @Override
  public MenuHandler get() {  
    // The arguments are resolved left to right: the Uri provider runs first, and if it throws, the
    // controller provider is never asked.
    MenuHandler result = module.provideMenuHandler(loaderUriProvider.get(), activityResultsControllerProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<MenuHandler> create(FoldersScreenModule module, Provider<Uri> loaderUriProvider, Provider<ActivityResultsController> activityResultsControllerProvider) {    
    return new FoldersScreenModule_ProvideMenuHandlerFactory(module, loaderUriProvider, activityResultsControllerProvider);
  }
}
