/*
 * Supplies the playlists page's item click listener by passing the current results controller to
 * PlaylistsScreenModule.provideItemClickListener on each get(). This class adds no caching, and a
 * null result is turned into a NullPointerException at once.
 */
package org.talsario.music.ui3.playlist;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.music.ui3.common.ItemClickListener;

public final class PlaylistsScreenModule_ProvideItemClickListenerFactory implements Factory<ItemClickListener> {
  private final PlaylistsScreenModule module;

  private final Provider<ActivityResultsController> activityResultsControllerProvider;

  public PlaylistsScreenModule_ProvideItemClickListenerFactory(
      PlaylistsScreenModule module, 
      Provider<ActivityResultsController> activityResultsControllerProvider) {  
    // These asserts run only with assertions enabled; otherwise a null argument surfaces inside
    // get().
    assert module != null;
    this.module = module;
    assert activityResultsControllerProvider != null;
    this.activityResultsControllerProvider = activityResultsControllerProvider;
  }

  @Override
  public ItemClickListener get() {  
    // The controller is fetched before the module method runs, so if its provider throws, no
    // listener is built.
    ItemClickListener provided =  module.provideItemClickListener(activityResultsControllerProvider.get());
    // Null is refused because the module method is not marked @Nullable; failing here points at
    // this binding instead of at a later use.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ItemClickListener> create(
      PlaylistsScreenModule module, 
      Provider<ActivityResultsController> activityResultsControllerProvider) {  
    return new PlaylistsScreenModule_ProvideItemClickListenerFactory(module, activityResultsControllerProvider);
  }
}
