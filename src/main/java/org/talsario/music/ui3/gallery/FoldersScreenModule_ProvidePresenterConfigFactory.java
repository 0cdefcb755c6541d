/*
 * Builds the folders page's BundleablePresenterConfig by passing an ItemClickListener and a
 * MenuHandler into FoldersScreenModule.providePresenterConfig. When these providers are the
 * item-click and menu-handler factories in this package, one get() here runs the whole chain: the
 * fragment manager owner goes into the click listener, and the loader Uri and activity results
 * controller go into the menu handler.
 */
package org.talsario.music.ui3.gallery;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.music.ui3.common.BundleablePresenterConfig;
import org.talsario.music.ui3.common.ItemClickListener;
import org.talsario.music.ui3.common.MenuHandler;

public final class FoldersScreenModule_ProvidePresenterConfigFactory implements Factory<BundleablePresenterConfig> {
  private final FoldersScreenModule module;

  private final Provider<ItemClickListener> itemClickListenerProvider;

  /**
   * Despite its name, this supplies the MenuHandler that is passed as the second argument.
   */
  private final Provider<MenuHandler> menuConfigProvider;

  public FoldersScreenModule_ProvidePresenterConfigFactory(
      FoldersScreenModule module, 
      Provider<ItemClickListener> itemClickListenerProvider, 
      Provider<MenuHandler> menuConfigProvider) {  
    assert module != null;
    this.module = module;
    assert itemClickListenerProvider != null;
    this.itemClickListenerProvider = itemClickListenerProvider;
    assert menuConfigProvider != null;
    this.menuConfigProvider = menuConfigProvider;
  }

  @Override
  public BundleablePresenterConfig get() {  
    // Both dependencies are fetched again on every call, so the config gets whatever the providers
    // return at that moment.
    BundleablePresenterConfig provided =  module.providePresenterConfig(itemClickListenerProvider.get(), menuConfigProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BundleablePresenterConfig> create(
      FoldersScreenModule module, 
      Provider<ItemClickListener> itemClickListenerProvider, 
      Provider<MenuHandler> menuConfigProvider) {  
    return new FoldersScreenModule_ProvidePresenterConfigFactory(module, itemClickListenerProvider, menuConfigProvider);
  }
}
