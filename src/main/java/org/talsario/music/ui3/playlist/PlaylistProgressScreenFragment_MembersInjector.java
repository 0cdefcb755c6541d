/*
 * Injects the progress dialog: the supertype injector runs on the fragment, then mPresenter is set
 * from its provider.
 */
package org.talsario.music.ui3.playlist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaylistProgressScreenFragment_MembersInjector implements MembersInjector<PlaylistProgressScreenFragment> {
  /**
   * Accepts an injector for any supertype of the fragment, so one written for a parent class fits.
   */
  private final MembersInjector<? super PlaylistProgressScreenFragment> supertypeInjector;
  private final Provider<PlaylistProgressScreenPresenter> mPresenterProvider;

  public PlaylistProgressScreenFragment_MembersInjector(MembersInjector<? super PlaylistProgressScreenFragment> supertypeInjector, Provider<PlaylistProgressScreenPresenter> mPresenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PlaylistProgressScreenFragment instance) {  
    // Refuses a null fragment with a NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get on each injection; because onCreate injects and the fragment is retained, this
    // runs once per fragment instance.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PlaylistProgressScreenFragment> create(MembersInjector<? super PlaylistProgressScreenFragment> supertypeInjector, Provider<PlaylistProgressScreenPresenter> mPresenterProvider) {  
      return new PlaylistProgressScreenFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
