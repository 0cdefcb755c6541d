/*
 * Wraps PlaylistChooseScreenModule.provideItemClickListener as a Factory that calls it on every
 * get(). Each call creates a new listener. A single shared listener needs a scoping wrapper around
 * this factory, such as the ScopedProvider used in DaggerPlaylistsScreenComponent.
 */
package org.talsario.music.ui3.playlist;

import dagger.internal.Factory;

import org.talsario.music.ui3.common.ItemClickListener;

public final class PlaylistChooseScreenModule_ProvideItemClickListenerFactory implements Factory<ItemClickListener> {
  private final PlaylistChooseScreenModule module;

  public PlaylistChooseScreenModule_ProvideItemClickListenerFactory(PlaylistChooseScreenModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ItemClickListener get() {  
    ItemClickListener provided = module.provideItemClickListener();
    // A null result is rejected here instead of being passed on.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ItemClickListener> create(PlaylistChooseScreenModule module) {  
    return new PlaylistChooseScreenModule_ProvideItemClickListenerFactory(module);
  }
}
