/*
 * Supplies a BundleablePresenterConfig for the playlist details screen by passing the item click
 * listener and menu handler into PlaylistDetailsScreenModule. Each get reads both providers and
 * calls the module again, so no config is cached by this class.
 */
package org.talsario.music.ui3.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.music.ui3.common.BundleablePresenterConfig;
import org.talsario.music.ui3.common.ItemClickListener;
import org.talsario.music.ui3.common.MenuHandler;

public final class PlaylistDetailsScreenModule_ProvidePresenterConfigFactory implements Factory<BundleablePresenterConfig> {
  private final PlaylistDetailsScreenModule module;
  private final Provider<ItemClickListener> itemClickListenerProvider;
  private final Provider<MenuHandler> menuConfigProvider;

  public PlaylistDetailsScreenModule_ProvidePresenterConfigFactory(
      PlaylistDetailsScreenModule module,
      Provider<ItemClickListener> itemClickListenerProvider,
      Provider<MenuHandler> menuConfigProvider) {
    // These asserts are skipped unless assertions are enabled, so a null provider may be accepted
    // here and only fail on first use.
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
    // The module must never return null for this binding; a null becomes an immediate
    // NullPointerException with a stated reason.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BundleablePresenterConfig> create(
      PlaylistDetailsScreenModule module,
      Provider<ItemClickListener> itemClickListenerProvider,
      Provider<MenuHandler> menuConfigProvider) {
    return new PlaylistDetailsScreenModule_ProvidePresenterConfigFactory(module, itemClickListenerProvider, menuConfigProvider);
  }
}
