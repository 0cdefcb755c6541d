/*
 * Builds a PlaylistProgressScreenPresenter on each get(). The four constructor arguments come from
 * their providers, and then the members injector fills the new instance's injected members.
 * Nothing is cached here, so every get() returns a new presenter. create() builds the same factory
 * from the same five dependencies.
 */
package org.talsario.music.ui3.playlist;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.common.ui.mortarfragment.FragmentManagerOwner;

public final class PlaylistProgressScreenPresenter_Factory implements Factory<PlaylistProgressScreenPresenter> {
  private final MembersInjector<PlaylistProgressScreenPresenter> membersInjector;
  private final Provider<Context> appContextProvider;
  private final Provider<PlaylistProgressScreen> screenProvider;
  private final Provider<ActivityResultsController> activityResultsControllerProvider;
  private final Provider<FragmentManagerOwner> fmProvider;

  public PlaylistProgressScreenPresenter_Factory(MembersInjector<PlaylistProgressScreenPresenter> membersInjector, Provider<Context> appContextProvider, Provider<PlaylistProgressScreen> screenProvider, Provider<ActivityResultsController> activityResultsControllerProvider, Provider<FragmentManagerOwner> fmProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and first fails with NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
    assert screenProvider != null;
    this.screenProvider = screenProvider;
    assert activityResultsControllerProvider != null;
    this.activityResultsControllerProvider = activityResultsControllerProvider;
    assert fmProvider != null;
    this.fmProvider = fmProvider;
  }

  @Override
  public PlaylistProgressScreenPresenter get() {  
    // The providers are read in constructor-argument order (context, screen, results controller,
    // fragment manager owner), and they are read again on every call.
    PlaylistProgressScreenPresenter instance = new PlaylistProgressScreenPresenter(appContextProvider.get(), screenProvider.get(), activityResultsControllerProvider.get(), fmProvider.get());
    // Members injection comes after construction, so injected fields are still unset while the
    // constructor runs; returning before this line would hand out a partly injected presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Takes the same arguments as the constructor and returns the factory through its Factory
   * interface.
   */
  public static Factory<PlaylistProgressScreenPresenter> create(MembersInjector<PlaylistProgressScreenPresenter> membersInjector, Provider<Context> appContextProvider, Provider<PlaylistProgressScreen> screenProvider, Provider<ActivityResultsController> activityResultsControllerProvider, Provider<FragmentManagerOwner> fmProvider) {  
    return new PlaylistProgressScreenPresenter_Factory(membersInjector, appContextProvider, screenProvider, activityResultsControllerProvider, fmProvider);
  }
}
