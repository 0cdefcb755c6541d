/*
 * Supplies Dagger with the artists page's BundleablePresenterConfig, which combines the page's
 * click listener and menu handler. Each get() obtains both from their providers and passes them to
 * ArtistsScreenModule.providePresenterConfig, rejecting a null result.
 */
package org.talsario.music.ui3.gallery;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.music.ui3.common.BundleablePresenterConfig;
import org.talsario.music.ui3.common.ItemClickListener;
import org.talsario.music.ui3.common.MenuHandler;

public final class ArtistsScreenModule_ProvidePresenterConfigFactory implements Factory<BundleablePresenterConfig> {
  private final ArtistsScreenModule module;

  private final Provider<ItemClickListener> itemClickListenerProvider;

  /**
   * Supplies the MenuHandler that is passed as the module's second argument.
   */
  private final Provider<MenuHandler> menuConfigProvider;

  public ArtistsScreenModule_ProvidePresenterConfigFactory(
      ArtistsScreenModule module,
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
    // Both providers are called on every get(), so the config receives whatever they return at
    // that moment: the same instances if they are scoped, new ones if not.
    BundleablePresenterConfig provided = module.providePresenterConfig(itemClickListenerProvider.get(), menuConfigProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BundleablePresenterConfig> create(
      ArtistsScreenModule module,
      Provider<ItemClickListener> itemClickListenerProvider,
      Provider<MenuHandler> menuConfigProvider) {
    return new ArtistsScreenModule_ProvidePresenterConfigFactory(module, itemClickListenerProvider, menuConfigProvider);
  }
}
