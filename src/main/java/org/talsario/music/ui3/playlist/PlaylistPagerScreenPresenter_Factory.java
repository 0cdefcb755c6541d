/*
 * Builds the pager presenter on each get. It pulls the action mode presenter, the two library
 * authorities and the preferences from their providers, calls the constructor, then runs the
 * members injector on the new instance. The providers are kept and reused for every later get.
 */
package org.talsario.music.ui3.playlist;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActionModePresenter;
import org.talsario.music.AppPreferences;

public final class PlaylistPagerScreenPresenter_Factory implements Factory<PlaylistPagerScreenPresenter> {
  private final MembersInjector<PlaylistPagerScreenPresenter> membersInjector;
  private final Provider<ActionModePresenter> actionModePresenterProvider;
  /**
   * The index and folders authorities are both Strings, so only their position tells them apart;
   * get passes the index one first, which matches the constructor's parameter order.
   */
  private final Provider<String> indexAuthorityProvider;
  private final Provider<String> foldersAuthorityProvider;
  private final Provider<AppPreferences> preferencesProvider;

  public PlaylistPagerScreenPresenter_Factory(MembersInjector<PlaylistPagerScreenPresenter> membersInjector, Provider<ActionModePresenter> actionModePresenterProvider, Provider<String> indexAuthorityProvider, Provider<String> foldersAuthorityProvider, Provider<AppPreferences> preferencesProvider) {  
    // Asserts only run when assertions are enabled; otherwise a null provider fails on the first
    // get instead of here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert actionModePresenterProvider != null;
    this.actionModePresenterProvider = actionModePresenterProvider;
    assert indexAuthorityProvider != null;
    this.indexAuthorityProvider = indexAuthorityProvider;
    assert foldersAuthorityProvider != null;
    this.foldersAuthorityProvider = foldersAuthorityProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PlaylistPagerScreenPresenter get() {  
    PlaylistPagerScreenPresenter instance = new PlaylistPagerScreenPresenter(actionModePresenterProvider.get(), indexAuthorityProvider.get(), foldersAuthorityProvider.get(), preferencesProvider.get());
    // Members injection runs after construction, so no injected field is set while the constructor
    // runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only wraps the constructor; the returned factory caches nothing and builds a new presenter on
   * every get.
   */
  public static Factory<PlaylistPagerScreenPresenter> create(MembersInjector<PlaylistPagerScreenPresenter> membersInjector, Provider<ActionModePresenter> actionModePresenterProvider, Provider<String> indexAuthorityProvider, Provider<String> foldersAuthorityProvider, Provider<AppPreferences> preferencesProvider) {  
    return new PlaylistPagerScreenPresenter_Factory(membersInjector, actionModePresenterProvider, indexAuthorityProvider, foldersAuthorityProvider, preferencesProvider);
  }
}
