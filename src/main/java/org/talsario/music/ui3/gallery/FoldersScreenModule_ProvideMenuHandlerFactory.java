/*
 * Wraps FoldersScreenModule.provideMenuHandler as a Dagger Factory. Each get() pulls the loader
 * Uri and the ActivityResultsController from their providers and hands both to the module. Nothing
 * is cached in this class, so every call reaches the module again with freshly fetched arguments.
 */
package org.talsario.music.ui3.gallery;

import android.net.Uri;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.music.ui3.common.MenuHandler;

public final class FoldersScreenModule_ProvideMenuHandlerFactory implements Factory<MenuHandler> {
  private final FoldersScreenModule module;

  private final Provider<Uri> loaderUriProvider;

  private final Provider<ActivityResultsController> activityResultsControllerProvider;

  public FoldersScreenModule_ProvideMenuHandlerFactory(
      FoldersScreenModule module, 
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
    // The providers are read in argument order, Uri first, on every call, and their values are not
    // kept between calls.
    MenuHandler provided =  module.provideMenuHandler(loaderUriProvider.get(), activityResultsControllerProvider.get());
    // Refuses a null MenuHandler, because the method it delegates to is not marked nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MenuHandler> create(
      FoldersScreenModule module, 
      Provider<Uri> loaderUriProvider, 
      Provider<ActivityResultsController> activityResultsControllerProvider) {  
    return new FoldersScreenModule_ProvideMenuHandlerFactory(module, loaderUriProvider, activityResultsControllerProvider);
  }
}
