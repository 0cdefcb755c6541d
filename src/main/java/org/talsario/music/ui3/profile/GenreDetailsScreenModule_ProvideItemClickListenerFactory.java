/*
 * Adapts GenreDetailsScreenModule.provideItemClickListener to a Factory. Each get reads the
 * current ActivityResultsController from the injected provider, asks the module for a listener,
 * and rejects a null result with a NullPointerException. No instance is cached, so a caller that
 * wants one shared listener has to wrap this factory, for example in a ScopedProvider.
 */
package org.talsario.music.ui3.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.music.ui3.common.ItemClickListener;

public final class GenreDetailsScreenModule_ProvideItemClickListenerFactory
    implements Factory<ItemClickListener> {
  private final GenreDetailsScreenModule module;

  private final Provider<ActivityResultsController> activityResultsControllerProvider;

  public GenreDetailsScreenModule_ProvideItemClickListenerFactory(
      GenreDetailsScreenModule module,
      Provider<ActivityResultsController> activityResultsControllerProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument surfaces on
    // the first get.
    assert module != null;
    this.module = module;
    assert activityResultsControllerProvider != null;
    this.activityResultsControllerProvider = activityResultsControllerProvider;
  }

  @Override
  public ItemClickListener get() {
    ItemClickListener provided =
        module.provideItemClickListener(activityResultsControllerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * The static create adds nothing over the constructor.
   */
  public static Factory<ItemClickListener> create(
      GenreDetailsScreenModule module,
      Provider<ActivityResultsController> activityResultsControllerProvider) {
    return new GenreDetailsScreenModule_ProvideItemClickListenerFactory(
        module, activityResultsControllerProvider);
  }
}
