/*
 * Sets the new-playlist dialog's injected field. It runs the given supertype injector on the
 * fragment, then assigns mFm from its provider.
 */
package org.talsario.music.ui3.playlist;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.talsario.common.ui.mortarfragment.FragmentManagerOwner;

public final class PlaylistCreateScreenFragment_MembersInjector implements MembersInjector<PlaylistCreateScreenFragment> {
  /**
   * Typed as an injector of any supertype, so one written for a parent class of the fragment can
   * be passed in.
   */
  private final MembersInjector<? super PlaylistCreateScreenFragment> supertypeInjector;
  private final Provider<FragmentManagerOwner> mFmProvider;

  public PlaylistCreateScreenFragment_MembersInjector(MembersInjector<? super PlaylistCreateScreenFragment> supertypeInjector, Provider<FragmentManagerOwner> mFmProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mFmProvider != null;
    this.mFmProvider = mFmProvider;
  }

  @Override
  public void injectMembers(PlaylistCreateScreenFragment instance) {  
    // A null fragment is refused before any injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Calls get on each injection; whether the same owner comes back each time depends on the
    // provider.
    instance.mFm = mFmProvider.get();
  }

  public static MembersInjector<PlaylistCreateScreenFragment> create(MembersInjector<? super PlaylistCreateScreenFragment> supertypeInjector, Provider<FragmentManagerOwner> mFmProvider) {  
      return new PlaylistCreateScreenFragment_MembersInjector(supertypeInjector, mFmProvider);
  }
}
