/*
 * Hands Dagger the ItemClickListener from FoldersScreenModule.provideItemClickListener(). get()
 * asks the module again on each call and caches nothing, while create() only wraps the module.
 */
package org.talsario.music.ui3.library;

import dagger.internal.Factory;

import org.talsario.music.ui3.common.ItemClickListener;

public final class FoldersScreenModule_ProvideItemClickListenerFactory implements Factory<ItemClickListener> {
  private final FoldersScreenModule module;

  public FoldersScreenModule_ProvideItemClickListenerFactory(FoldersScreenModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ItemClickListener get() {  
    ItemClickListener provided = module.provideItemClickListener();
    // A null listener fails here at once, rather than later wherever the listener would be used.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ItemClickListener> create(FoldersScreenModule module) {  
    return new FoldersScreenModule_ProvideItemClickListenerFactory(module);
  }
}
