/*
 * Supplies Dagger with the tracks page's click listener by calling
 * TracksScreenModule.provideItemClickListener, which takes no dependencies, and rejects null. That
 * module method builds a new listener on each call, so reuse comes only from the component's
 * scoping.
 */
package org.talsario.music.ui3.gallery;

import dagger.internal.Factory;

import org.talsario.music.ui3.common.ItemClickListener;

public final class TracksScreenModule_ProvideItemClickListenerFactory implements Factory<ItemClickListener> {
  private final TracksScreenModule module;

  public TracksScreenModule_ProvideItemClickListenerFactory(TracksScreenModule module) {  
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

  public static Factory<ItemClickListener> create(TracksScreenModule module) {  
    return new TracksScreenModule_ProvideItemClickListenerFactory(module);
  }
}
