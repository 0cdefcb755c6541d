/*
 * Sets the three injected fields of PlaylistProviderSelectScreenFragment: the two library
 * authorities and the activity results controller. injectMembers first lets the supertype injector
 * fill inherited members, then assigns each field from its provider, so every call fetches new
 * values.
 */
package org.talsario.music.ui3.playlist;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActivityResultsController;

public final class PlaylistProviderSelectScreenFragment_MembersInjector implements MembersInjector<PlaylistProviderSelectScreenFragment> {
  private final MembersInjector<? super PlaylistProviderSelectScreenFragment> supertypeInjector;
  private final Provider<String> mIndexAuthorityProvider;
  private final Provider<String> mFoldersAuthorityProvider;
  private final Provider<ActivityResultsController> mActivityResultsControllerProvider;

  public PlaylistProviderSelectScreenFragment_MembersInjector(MembersInjector<? super PlaylistProviderSelectScreenFragment> supertypeInjector, Provider<String> mIndexAuthorityProvider, Provider<String> mFoldersAuthorityProvider, Provider<ActivityResultsController> mActivityResultsControllerProvider) {  
    // These asserts check only when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mIndexAuthorityProvider != null;
    this.mIndexAuthorityProvider = mIndexAuthorityProvider;
    assert mFoldersAuthorityProvider != null;
    this.mFoldersAuthorityProvider = mFoldersAuthorityProvider;
    assert mActivityResultsControllerProvider != null;
    this.mActivityResultsControllerProvider = mActivityResultsControllerProvider;
  }

  @Override
  public void injectMembers(PlaylistProviderSelectScreenFragment instance) {  
    // A null fragment is rejected with an explicit message instead of failing at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so inherited members are set before this class's own
    // fields.
    supertypeInjector.injectMembers(instance);
    // Both authority providers are plain Strings told apart only by position; swapping them here
    // or in create() would swap the index and folders libraries without any type error.
    instance.mIndexAuthority = mIndexAuthorityProvider.get();
    instance.mFoldersAuthority = mFoldersAuthorityProvider.get();
    instance.mActivityResultsController = mActivityResultsControllerProvider.get();
  }

  public static MembersInjector<PlaylistProviderSelectScreenFragment> create(MembersInjector<? super PlaylistProviderSelectScreenFragment> supertypeInjector, Provider<String> mIndexAuthorityProvider, Provider<String> mFoldersAuthorityProvider, Provider<ActivityResultsController> mActivityResultsControllerProvider) {  
      return new PlaylistProviderSelectScreenFragment_MembersInjector(supertypeInjector, mIndexAuthorityProvider, mFoldersAuthorityProvider, mActivityResultsControllerProvider);
  }
}
