/*
 * Creates ControlsScreenPresenter objects from a playback controller and a drawer owner. Both are
 * pulled from their providers on every get call, and field injection then runs on the new
 * presenter. create is a static shorthand for the constructor.
 */
package org.talsario.music.ui3.main;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.DrawerOwner;
import org.talsario.music.playback.control.PlaybackController;

public final class ControlsScreenPresenter_Factory implements Factory<ControlsScreenPresenter> {
  private final MembersInjector<ControlsScreenPresenter> membersInjector;
  private final Provider<PlaybackController> playbackControllerProvider;
  private final Provider<DrawerOwner> drawerOwnerProvider;

  public ControlsScreenPresenter_Factory(
      MembersInjector<ControlsScreenPresenter> membersInjector, Provider<PlaybackController> playbackControllerProvider, Provider<DrawerOwner> drawerOwnerProvider) {  
    // These checks are assert statements and do nothing unless assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert playbackControllerProvider != null;
    this.playbackControllerProvider = playbackControllerProvider;
    assert drawerOwnerProvider != null;
    this.drawerOwnerProvider = drawerOwnerProvider;
  }

  @Override
  public ControlsScreenPresenter get() {  
    // Nothing is cached: each get builds a new presenter, so sharing one per screen is left to a
    // scoped wrapper such as the one the controls component uses.
    ControlsScreenPresenter instance = new ControlsScreenPresenter(playbackControllerProvider.get(), drawerOwnerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ControlsScreenPresenter> create(MembersInjector<ControlsScreenPresenter> membersInjector, Provider<PlaybackController> playbackControllerProvider, Provider<DrawerOwner> drawerOwnerProvider) {  
    return new ControlsScreenPresenter_Factory(membersInjector, playbackControllerProvider, drawerOwnerProvider);
  }
}
