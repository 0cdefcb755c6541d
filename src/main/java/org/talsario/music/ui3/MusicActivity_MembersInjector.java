/*
 * Fills the fields a MusicActivity declares. injectMembers rejects null, passes the instance to
 * the MortarFragmentActivity injector for the inherited fields, then assigns the results owner,
 * playback controller, toolbar, drawer, action mode and dialog presenter from their providers. The
 * LauncherActivity and NowPlayingActivity injectors accept a MusicActivity injector as their
 * supertype step, and the profile component passes this one straight through for ProfileActivity.
 */
package org.talsario.music.ui3;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActionModePresenter;
import org.talsario.common.ui.mortar.ActivityResultsOwner;
import org.talsario.common.ui.mortar.DialogPresenter;
import org.talsario.common.ui.mortar.DrawerOwner;
import org.talsario.common.ui.mortar.ToolbarOwner;
import org.talsario.common.ui.mortarfragment.MortarFragmentActivity;
import org.talsario.music.playback.control.PlaybackController;

public final class MusicActivity_MembersInjector
    implements MembersInjector<MusicActivity> {
  private final MembersInjector<MortarFragmentActivity> supertypeInjector;
  private final Provider<ActivityResultsOwner> mActivityResultsOwnerProvider;
  private final Provider<PlaybackController> mPlaybackControllerProvider;
  private final Provider<ToolbarOwner> mToolbarOwnerProvider;
  private final Provider<DrawerOwner> mDrawerOwnerProvider;
  private final Provider<ActionModePresenter> mActionModePresenterProvider;
  private final Provider<DialogPresenter> mDialogPresenterProvider;

  public MusicActivity_MembersInjector(
      MembersInjector<MortarFragmentActivity> supertypeInjector,
      Provider<ActivityResultsOwner> mActivityResultsOwnerProvider,
      Provider<PlaybackController> mPlaybackControllerProvider,
      Provider<ToolbarOwner> mToolbarOwnerProvider,
      Provider<DrawerOwner> mDrawerOwnerProvider,
      Provider<ActionModePresenter> mActionModePresenterProvider,
      Provider<DialogPresenter> mDialogPresenterProvider) {
    // These asserts fire only when assertions are enabled. With them off, a null provider is
    // stored and fails later inside injectMembers with a NullPointerException.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mActivityResultsOwnerProvider != null;
    this.mActivityResultsOwnerProvider = mActivityResultsOwnerProvider;
    assert mPlaybackControllerProvider != null;
    this.mPlaybackControllerProvider = mPlaybackControllerProvider;
    assert mToolbarOwnerProvider != null;
    this.mToolbarOwnerProvider = mToolbarOwnerProvider;
    assert mDrawerOwnerProvider != null;
    this.mDrawerOwnerProvider = mDrawerOwnerProvider;
    assert mActionModePresenterProvider != null;
    this.mActionModePresenterProvider = mActionModePresenterProvider;
    assert mDialogPresenterProvider != null;
    this.mDialogPresenterProvider = mDialogPresenterProvider;
  }

  @Override
  public void injectMembers(MusicActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base step runs before the MusicActivity fields are set, following inheritance from base
    // class to subclass.
    supertypeInjector.injectMembers(instance);
    // Each get() runs on every injection, so whether two injections see the same object depends on
    // the provider. For example, a memoizing scoped provider returns one instance, while a
    // pass-through one queries its source again.
    instance.mActivityResultsOwner = mActivityResultsOwnerProvider.get();
    instance.mPlaybackController = mPlaybackControllerProvider.get();
    instance.mToolbarOwner = mToolbarOwnerProvider.get();
    instance.mDrawerOwner = mDrawerOwnerProvider.get();
    instance.mActionModePresenter = mActionModePresenterProvider.get();
    instance.mDialogPresenter = mDialogPresenterProvider.get();
  }

  /**
   * Static entry point for components building this injector; it adds no checks beyond the
   * constructor's assertions.
   */
  public static MembersInjector<MusicActivity> create(
      MembersInjector<MortarFragmentActivity> supertypeInjector,
      Provider<ActivityResultsOwner> mActivityResultsOwnerProvider,
      Provider<PlaybackController> mPlaybackControllerProvider,
      Provider<ToolbarOwner> mToolbarOwnerProvider,
      Provider<DrawerOwner> mDrawerOwnerProvider,
      Provider<ActionModePresenter> mActionModePresenterProvider,
      Provider<DialogPresenter> mDialogPresenterProvider) {
    return new MusicActivity_MembersInjector(
        supertypeInjector,
        mActivityResultsOwnerProvider,
        mPlaybackControllerProvider,
        mToolbarOwnerProvider,
        mDrawerOwnerProvider,
        mActionModePresenterProvider,
        mDialogPresenterProvider);
  }
}
