/*
 * Supplies a BundleablePresenterConfig by passing the current item click listener and menu handler
 * to GenreDetailsScreenModule. Each get call reads both providers afresh and calls the module
 * again, so nothing is cached here, and a null result is refused.
 */
package org.talsario.music.ui3.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.music.ui3.common.BundleablePresenterConfig;
import org.talsario.music.ui3.common.ItemClickListener;
import org.talsario.music.ui3.common.MenuHandler;

public final class GenreDetailsScreenModule_ProvidePresenterConfigFactory implements Factory<BundleablePresenterConfig> {
  private final GenreDetailsScreenModule module;
  private final Provider<ItemClickListener> itemClickListenerProvider;
  private final Provider<MenuHandler> menuConfigProvider;

  public GenreDetailsScreenModule_ProvidePresenterConfigFactory(
      GenreDetailsScreenModule module,
      Provider<ItemClickListener> itemClickListenerProvider,
      Provider<MenuHandler> menuConfigProvider) {
    // These checks run only when the JVM has assertions enabled; with them off, a null provider is
    // stored anyway and fails later, inside get.
    assert module != null;
    this.module = module;
    assert itemClickListenerProvider != null;
    this.itemClickListenerProvider = itemClickListenerProvider;
    assert menuConfigProvider != null;
    this.menuConfigProvider = menuConfigProvider;
  }

  @Override
  public BundleablePresenterConfig get() {
    BundleablePresenterConfig provided = module.providePresenterConfig(itemClickListenerProvider.get(), menuConfigProvider.get());
    // A null here would break the non-null binding, so it fails at once instead of reaching the
    // place being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BundleablePresenterConfig> create(
      GenreDetailsScreenModule module,
      Provider<ItemClickListener> itemClickListenerProvider,
      Provider<MenuHandler> menuConfigProvider) {
    return new GenreDetailsScreenModule_ProvidePresenterConfigFactory(module, itemClickListenerProvider, menuConfigProvider);
  }
}
