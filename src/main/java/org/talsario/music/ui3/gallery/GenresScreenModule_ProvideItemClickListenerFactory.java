/*
 * Supplies the genres page's ItemClickListener to Dagger by calling
 * GenresScreenModule.provideItemClickListener with the current ActivityResultsController. The
 * folders factory in this package feeds its listener a FragmentManagerOwner, while this one
 * depends only on the activity results controller.
 */
package org.talsario.music.ui3.gallery;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.music.ui3.common.ItemClickListener;

public final class GenresScreenModule_ProvideItemClickListenerFactory implements Factory<ItemClickListener> {
  private final GenresScreenModule module;

  private final Provider<ActivityResultsController> activityResultsControllerProvider;

  public GenresScreenModule_ProvideItemClickListenerFactory(
      GenresScreenModule module, 
      Provider<ActivityResultsController> activityResultsControllerProvider) {  
    assert module != null;
    this.module = module;
    assert activityResultsControllerProvider != null;
    this.activityResultsControllerProvider = activityResultsControllerProvider;
  }

  @Override
  public ItemClickListener get() {  
    // The controller is fetched from its provider on every call, and a new listener is requested
    // from the module each time.
    ItemClickListener provided =  module.provideItemClickListener(activityResultsControllerProvider.get());
    // A null from the module ends injection with a NullPointerException, so no consumer is left
    // holding a null listener.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ItemClickListener> create(
      GenresScreenModule module, 
      Provider<ActivityResultsController> activityResultsControllerProvider) {  
    return new GenresScreenModule_ProvideItemClickListenerFactory(module, activityResultsControllerProvider);
  }
}
