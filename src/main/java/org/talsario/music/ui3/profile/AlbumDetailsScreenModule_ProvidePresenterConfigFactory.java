/*
 * Gives Dagger the album details BundleablePresenterConfig by asking the item click listener
 * provider and then the menu handler provider, and passing both results to
 * AlbumDetailsScreenModule.providePresenterConfig. Every get call repeats both provider lookups
 * and the module call, with no caching in this class.
 */
package org.talsario.music.ui3.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.music.ui3.common.BundleablePresenterConfig;
import org.talsario.music.ui3.common.ItemClickListener;
import org.talsario.music.ui3.common.MenuHandler;

public final class AlbumDetailsScreenModule_ProvidePresenterConfigFactory implements Factory<BundleablePresenterConfig> {
  private final AlbumDetailsScreenModule module;
  private final Provider<ItemClickListener> itemClickListenerProvider;
  private final Provider<MenuHandler> menuConfigProvider;

  public AlbumDetailsScreenModule_ProvidePresenterConfigFactory(AlbumDetailsScreenModule module, Provider<ItemClickListener> itemClickListenerProvider, Provider<MenuHandler> menuConfigProvider) {
    assert module != null;
    this.module = module;
    assert itemClickListenerProvider != null;
    this.itemClickListenerProvider = itemClickListenerProvider;
    assert menuConfigProvider != null;
    this.menuConfigProvider = menuConfigProvider;
  }

  @Override
  public BundleablePresenterConfig get() {
    // Java evaluates the arguments left to right, so the click listener provider is always queried
    // before the menu handler provider.
    BundleablePresenterConfig provided = module.providePresenterConfig(itemClickListenerProvider.get(), menuConfigProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BundleablePresenterConfig> create(AlbumDetailsScreenModule module, Provider<ItemClickListener> itemClickListenerProvider, Provider<MenuHandler> menuConfigProvider) {
    return new AlbumDetailsScreenModule_ProvidePresenterConfigFactory(module, itemClickListenerProvider, menuConfigProvider);
  }
}
