/*
 * Builds BundleablePresenter instances for Dagger. Each get() pulls one value from every held
 * provider and passes the ten values to the constructor in a fixed order. It then runs the members
 * injector on the new object before returning it. The providers and injector are set once at
 * construction and never reassigned, so the factory keeps no other state. A new presenter is
 * created on every call; whether its dependencies are shared depends only on what each provider
 * returns.
 */
package org.talsario.music.ui3.common;

import android.net.Uri;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActionModePresenter;
import org.talsario.common.ui.mortar.DialogPresenter;
import org.talsario.common.ui.mortarfragment.FragmentManagerOwner;
import org.talsario.music.AppPreferences;
import org.talsario.music.artwork.requestor.ArtworkRequestManager;
import org.talsario.music.index.client.IndexClient;
import org.talsario.music.library.client.BundleableLoader;
import org.talsario.music.playback.control.PlaybackController;

public final class BundleablePresenter_Factory implements Factory<BundleablePresenter> {
  /**
   * Fills the presenter's injectable fields and methods after construction, while the constructor
   * arguments come from the ten providers below.
   */
  private final MembersInjector<BundleablePresenter> membersInjector;
  private final Provider<AppPreferences> preferencesProvider;
  private final Provider<ArtworkRequestManager> requestorProvider;
  private final Provider<BundleableLoader> loaderProvider;
  private final Provider<FragmentManagerOwner> fmProvider;
  private final Provider<BundleablePresenterConfig> configProvider;
  private final Provider<Uri> uriProvider;
  private final Provider<ActionModePresenter> actionModePresenterProvider;
  private final Provider<PlaybackController> playbackControllerProvider;
  private final Provider<IndexClient> indexClientProvider;
  private final Provider<DialogPresenter> dialogPresenterProvider;

  public BundleablePresenter_Factory(
      MembersInjector<BundleablePresenter> membersInjector,
      Provider<AppPreferences> preferencesProvider,
      Provider<ArtworkRequestManager> requestorProvider,
      Provider<BundleableLoader> loaderProvider,
      Provider<FragmentManagerOwner> fmProvider,
      Provider<BundleablePresenterConfig> configProvider,
      Provider<Uri> uriProvider,
      Provider<ActionModePresenter> actionModePresenterProvider,
      Provider<PlaybackController> playbackControllerProvider,
      Provider<IndexClient> indexClientProvider,
      Provider<DialogPresenter> dialogPresenterProvider) {
    // These null checks are Java assert statements, so they run only when assertions are enabled;
    // otherwise a null provider is stored and the NullPointerException surfaces on the first
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert requestorProvider != null;
    this.requestorProvider = requestorProvider;
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
    assert fmProvider != null;
    this.fmProvider = fmProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert uriProvider != null;
    this.uriProvider = uriProvider;
    assert actionModePresenterProvider != null;
    this.actionModePresenterProvider = actionModePresenterProvider;
    assert playbackControllerProvider != null;
    this.playbackControllerProvider = playbackControllerProvider;
    assert indexClientProvider != null;
    this.indexClientProvider = indexClientProvider;
    assert dialogPresenterProvider != null;
    this.dialogPresenterProvider = dialogPresenterProvider;
  }

  @Override
  public BundleablePresenter get() {
    // Each provider is called exactly once per get(), left to right in argument order, and the
    // values must line up with the BundleablePresenter constructor's parameter order.
    BundleablePresenter instance = new BundleablePresenter(
        preferencesProvider.get(), requestorProvider.get(), loaderProvider.get(), fmProvider.get(), configProvider.get(), uriProvider.get(), actionModePresenterProvider.get(), playbackControllerProvider.get(), indexClientProvider.get(), dialogPresenterProvider.get());
    // Member injection happens only after the constructor returns, so injected members are still
    // unset while the constructor runs and must not be used there.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static equivalent of the constructor that returns the factory typed as Factory, so callers
   * depend only on that interface.
   */
  public static Factory<BundleablePresenter> create(
      MembersInjector<BundleablePresenter> membersInjector,
      Provider<AppPreferences> preferencesProvider,
      Provider<ArtworkRequestManager> requestorProvider,
      Provider<BundleableLoader> loaderProvider,
      Provider<FragmentManagerOwner> fmProvider,
      Provider<BundleablePresenterConfig> configProvider,
      Provider<Uri> uriProvider,
      Provider<ActionModePresenter> actionModePresenterProvider,
      Provider<PlaybackController> playbackControllerProvider,
      Provider<IndexClient> indexClientProvider,
      Provider<DialogPresenter> dialogPresenterProvider) {
    return new BundleablePresenter_Factory(
        membersInjector, preferencesProvider, requestorProvider, loaderProvider, fmProvider, configProvider, uriProvider, actionModePresenterProvider, playbackControllerProvider, indexClientProvider, dialogPresenterProvider);
  }
}
