/*
 * Supplies a BundleablePresenterConfig to the Dagger graph: each get() pulls an ItemClickListener
 * and a MenuHandler from their providers and passes them to
 * TrackListScreenModule.providePresenterConfig. No instance is kept, so each call builds a new
 * config through the module, and a null result is rejected.
 */
package org.talsario.music.ui3.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.music.ui3.common.BundleablePresenterConfig;
import org.talsario.music.ui3.common.ItemClickListener;
import org.talsario.music.ui3.common.MenuHandler;

public final class TrackListScreenModule_ProvidePresenterConfigFactory implements Factory<BundleablePresenterConfig> {
  private final TrackListScreenModule module;
  private final Provider<ItemClickListener> itemClickListenerProvider;
  /**
   * Despite its name, this provider yields the MenuHandler, which is passed as the module method's
   * second argument.
   */
  private final Provider<MenuHandler> menuConfigProvider;

  public TrackListScreenModule_ProvidePresenterConfigFactory(
      TrackListScreenModule module,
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
    // Java evaluates arguments left to right, so the click listener is obtained before the menu
    // handler.
    BundleablePresenterConfig result =
        module.providePresenterConfig(itemClickListenerProvider.get(), menuConfigProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<BundleablePresenterConfig> create(
      TrackListScreenModule module,
      Provider<ItemClickListener> itemClickListenerProvider,
      Provider<MenuHandler> menuConfigProvider) {
    return new TrackListScreenModule_ProvidePresenterConfigFactory(
        module, itemClickListenerProvider, menuConfigProvider);
  }
}
