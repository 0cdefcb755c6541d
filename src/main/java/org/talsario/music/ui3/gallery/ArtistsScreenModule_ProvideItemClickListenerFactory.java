/*
 * Supplies Dagger with the artists page's ItemClickListener. Each get() takes a controller from
 * the activity-results provider, passes it to ArtistsScreenModule.provideItemClickListener and
 * returns the result. A null result is refused. The factory calls the module again on every get(),
 * so any sharing of one listener comes from the component around it.
 */
package org.talsario.music.ui3.gallery;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.music.ui3.common.ItemClickListener;

public final class ArtistsScreenModule_ProvideItemClickListenerFactory implements Factory<ItemClickListener> {
  private final ArtistsScreenModule module;

  private final Provider<ActivityResultsController> activityResultsControllerProvider;

  public ArtistsScreenModule_ProvideItemClickListenerFactory(
      ArtistsScreenModule module, 
      Provider<ActivityResultsController> activityResultsControllerProvider) {  
    // These asserts run only when the runtime has assertions enabled. Otherwise a null argument is
    // stored as it is and fails only at the first get().
    assert module != null;
    this.module = module;
    assert activityResultsControllerProvider != null;
    this.activityResultsControllerProvider = activityResultsControllerProvider;
  }

  @Override
  public ItemClickListener get() {  
    ItemClickListener provided =  module.provideItemClickListener(activityResultsControllerProvider.get());
    // A null from the module becomes an immediate NullPointerException, so nothing that depends on
    // ItemClickListener ever receives null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ItemClickListener> create(
      ArtistsScreenModule module, 
      Provider<ActivityResultsController> activityResultsControllerProvider) {  
    return new ArtistsScreenModule_ProvideItemClickListenerFactory(module, activityResultsControllerProvider);
  }
}
