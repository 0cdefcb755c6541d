/*
 * Adapts FoldersScreenModule's item-click-listener method to Dagger's Factory interface, so each
 * get() builds an ItemClickListener from the FragmentManagerOwner that the provider returns at
 * that moment.
 */
package org.talsario.music.ui3.gallery;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.common.ui.mortarfragment.FragmentManagerOwner;
import org.talsario.music.ui3.common.ItemClickListener;

public final class FoldersScreenModule_ProvideItemClickListenerFactory implements Factory<ItemClickListener> {
  private final FoldersScreenModule module;

  private final Provider<FragmentManagerOwner> fmProvider;

  public FoldersScreenModule_ProvideItemClickListenerFactory(
      FoldersScreenModule module, 
      Provider<FragmentManagerOwner> fmProvider) {  
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument
    // shows up later, when get() dereferences it.
    assert module != null;
    this.module = module;
    assert fmProvider != null;
    this.fmProvider = fmProvider;
  }

  @Override
  public ItemClickListener get() {  
    ItemClickListener provided =  module.provideItemClickListener(fmProvider.get());
    // A null result is rejected here rather than handed on to whatever injects the listener.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ItemClickListener> create(
      FoldersScreenModule module, 
      Provider<FragmentManagerOwner> fmProvider) {  
    return new FoldersScreenModule_ProvideItemClickListenerFactory(module, fmProvider);
  }
}
