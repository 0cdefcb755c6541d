/*
 * Supplies the BundleablePresenterConfig for the genres screen by combining an ItemClickListener
 * and a MenuHandler through GenresScreenModule.providePresenterConfig. It holds the module and two
 * providers from construction. On each get() it fetches the listener first, then the handler,
 * before calling the module.
 */
package org.talsario.music.ui3.gallery;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.music.ui3.common.BundleablePresenterConfig;
import org.talsario.music.ui3.common.ItemClickListener;
import org.talsario.music.ui3.common.MenuHandler;

public final class GenresScreenModule_ProvidePresenterConfigFactory implements Factory<BundleablePresenterConfig> {
  private final GenresScreenModule module;

  private final Provider<ItemClickListener> itemClickListenerProvider;

  /**
   * Provides the MenuHandler passed as the second argument to providePresenterConfig.
   */
  private final Provider<MenuHandler> menuConfigProvider;

  public GenresScreenModule_ProvidePresenterConfigFactory(
      GenresScreenModule module,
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
    // Each call invokes the module afresh; this factory keeps no earlier result.
    BundleablePresenterConfig provided = module.providePresenterConfig(itemClickListenerProvider.get(), menuConfigProvider.get());
    // A null config fails here with a NullPointerException instead of reaching callers.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BundleablePresenterConfig> create(
      GenresScreenModule module,
      Provider<ItemClickListener> itemClickListenerProvider,
      Provider<MenuHandler> menuConfigProvider) {
    return new GenresScreenModule_ProvidePresenterConfigFactory(module, itemClickListenerProvider, menuConfigProvider);
  }
}
