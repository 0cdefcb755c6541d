/*
 * Hands Dagger the ItemClickListener for the album details screen: get fetches an
 * ActivityResultsController from its provider and passes it to
 * AlbumDetailsScreenModule.provideItemClickListener. The module and provider are fixed at
 * construction, and the module is called again on every get.
 */
package org.talsario.music.ui3.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.music.ui3.common.ItemClickListener;

public final class AlbumDetailsScreenModule_ProvideItemClickListenerFactory implements Factory<ItemClickListener> {
  private final AlbumDetailsScreenModule module;
  private final Provider<ActivityResultsController> activityResultsControllerProvider;

  /**
   * The asserts reject null arguments only when the JVM runs with assertions enabled; otherwise
   * the arguments are stored as given.
   */
  public AlbumDetailsScreenModule_ProvideItemClickListenerFactory(AlbumDetailsScreenModule module, Provider<ActivityResultsController> activityResultsControllerProvider) {
    assert module != null;
    this.module = module;
    assert activityResultsControllerProvider != null;
    this.activityResultsControllerProvider = activityResultsControllerProvider;
  }

  @Override
  public ItemClickListener get() {
    ItemClickListener provided = module.provideItemClickListener(activityResultsControllerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ItemClickListener> create(AlbumDetailsScreenModule module, Provider<ActivityResultsController> activityResultsControllerProvider) {
    return new AlbumDetailsScreenModule_ProvideItemClickListenerFactory(module, activityResultsControllerProvider);
  }
}
