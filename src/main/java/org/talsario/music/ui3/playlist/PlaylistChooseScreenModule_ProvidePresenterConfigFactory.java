/*
 * Supplies the presenter config. It resolves an item click listener, a menu handler and an
 * application Context, then hands them to PlaylistChooseScreenModule.providePresenterConfig. The
 * field named menuConfigProvider holds the MenuHandler provider. Each get() calls every provider
 * and the module once, so whether requests share one config depends on whatever wraps this
 * factory.
 */
package org.talsario.music.ui3.playlist;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.music.ui3.common.BundleablePresenterConfig;
import org.talsario.music.ui3.common.ItemClickListener;
import org.talsario.music.ui3.common.MenuHandler;

public final class PlaylistChooseScreenModule_ProvidePresenterConfigFactory implements Factory<BundleablePresenterConfig> {
  private final PlaylistChooseScreenModule module;
  private final Provider<ItemClickListener> itemClickListenerProvider;
  private final Provider<MenuHandler> menuConfigProvider;
  private final Provider<Context> appContextProvider;

  public PlaylistChooseScreenModule_ProvidePresenterConfigFactory(PlaylistChooseScreenModule module, Provider<ItemClickListener> itemClickListenerProvider, Provider<MenuHandler> menuConfigProvider, Provider<Context> appContextProvider) {  
    assert module != null;
    this.module = module;
    assert itemClickListenerProvider != null;
    this.itemClickListenerProvider = itemClickListenerProvider;
    assert menuConfigProvider != null;
    this.menuConfigProvider = menuConfigProvider;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public BundleablePresenterConfig get() {  
    // All three providers run before the module method, in parameter order: listener, then menu
    // handler, then context. If any of them throws, no config is built.
    BundleablePresenterConfig provided = module.providePresenterConfig(itemClickListenerProvider.get(), menuConfigProvider.get(), appContextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * The providers are positional and must follow the constructor's order: module, listener, menu
   * handler, then context.
   */
  public static Factory<BundleablePresenterConfig> create(PlaylistChooseScreenModule module, Provider<ItemClickListener> itemClickListenerProvider, Provider<MenuHandler> menuConfigProvider, Provider<Context> appContextProvider) {  
    return new PlaylistChooseScreenModule_ProvidePresenterConfigFactory(module, itemClickListenerProvider, menuConfigProvider, appContextProvider);
  }
}
