/*
 * A Dagger factory for the screen's item click listener. Each get asks the module for the listener
 * and returns it. Nothing is cached here, so any reuse within one screen scope must come from the
 * component that wraps this factory.
 */
package org.talsario.music.ui3.profile;

import dagger.internal.Factory;

import org.talsario.music.ui3.common.ItemClickListener;

public final class PlaylistDetailsScreenModule_ProvideItemClickListenerFactory implements Factory<ItemClickListener> {
  private final PlaylistDetailsScreenModule module;

  public PlaylistDetailsScreenModule_ProvideItemClickListenerFactory(PlaylistDetailsScreenModule module) {  
    // The assert only runs when assertions are enabled. Otherwise a null module shows up later, as
    // a NullPointerException in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ItemClickListener get() {  
    ItemClickListener provided = module.provideItemClickListener();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ItemClickListener> create(PlaylistDetailsScreenModule module) {  
    return new PlaylistDetailsScreenModule_ProvideItemClickListenerFactory(module);
  }
}
