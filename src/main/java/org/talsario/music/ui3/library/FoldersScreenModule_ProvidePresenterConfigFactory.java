/*
 * Assembles the Folders screen's BundleablePresenterConfig from three providers: an item click
 * listener, a MenuHandler and the floating-action callback. On each get it resolves all three and
 * passes them to FoldersScreenModule.providePresenterConfig, rejecting a null config with
 * NullPointerException. Nothing is cached here, so each get makes a new call into the module and
 * into each provider.
 */
package org.talsario.music.ui3.library;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.music.ui3.common.BundleablePresenter;
import org.talsario.music.ui3.common.BundleablePresenterConfig;
import org.talsario.music.ui3.common.ItemClickListener;
import org.talsario.music.ui3.common.MenuHandler;

import rx.functions.Action2;

public final class FoldersScreenModule_ProvidePresenterConfigFactory implements Factory<BundleablePresenterConfig> {
  private final FoldersScreenModule module;
  private final Provider<ItemClickListener> itemClickListenerProvider;
  private final Provider<MenuHandler> menuConfigProvider;
  private final Provider<Action2<Context, BundleablePresenter>> fabActionProvider;

  public FoldersScreenModule_ProvidePresenterConfigFactory(FoldersScreenModule module, Provider<ItemClickListener> itemClickListenerProvider, Provider<MenuHandler> menuConfigProvider, Provider<Action2<Context, BundleablePresenter>> fabActionProvider) {  
    assert module != null;
    this.module = module;
    assert itemClickListenerProvider != null;
    this.itemClickListenerProvider = itemClickListenerProvider;
    assert menuConfigProvider != null;
    this.menuConfigProvider = menuConfigProvider;
    assert fabActionProvider != null;
    this.fabActionProvider = fabActionProvider;
  }

  @Override
  public BundleablePresenterConfig get() {  
    // The three providers are asked in argument order. Any of them that is unscoped builds a fresh
    // object on this call, so two gets can produce configs with different handlers.
    BundleablePresenterConfig result = module.providePresenterConfig(itemClickListenerProvider.get(), menuConfigProvider.get(), fabActionProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<BundleablePresenterConfig> create(FoldersScreenModule module, Provider<ItemClickListener> itemClickListenerProvider, Provider<MenuHandler> menuConfigProvider, Provider<Action2<Context, BundleablePresenter>> fabActionProvider) {    
    return new FoldersScreenModule_ProvidePresenterConfigFactory(module, itemClickListenerProvider, menuConfigProvider, fabActionProvider);
  }
}
