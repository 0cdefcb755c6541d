/*
 * Fills a LauncherActivity's fields. injectMembers first delegates to the MusicActivity injector
 * for the inherited fields, then sets the settings, fragment manager owner and two library
 * authority strings from their providers. The providers are fixed at construction through create
 * and read on every injectMembers call, so each injection pulls new values unless a provider
 * caches.
 */
package org.talsario.music.ui3;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.talsario.common.ui.mortarfragment.FragmentManagerOwner;
import org.talsario.music.AppPreferences;

public final class LauncherActivity_MembersInjector
    implements MembersInjector<LauncherActivity> {
  private final MembersInjector<MusicActivity> supertypeInjector;
  private final Provider<AppPreferences> mSettingsProvider;
  private final Provider<FragmentManagerOwner> mFmProvider;
  private final Provider<String> mIndexLibraryAuthorityProvider;
  private final Provider<String> mFoldersLibraryAuthorityProvider;

  public LauncherActivity_MembersInjector(
      MembersInjector<MusicActivity> supertypeInjector,
      Provider<AppPreferences> mSettingsProvider,
      Provider<FragmentManagerOwner> mFmProvider,
      Provider<String> mIndexLibraryAuthorityProvider,
      Provider<String> mFoldersLibraryAuthorityProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSettingsProvider != null;
    this.mSettingsProvider = mSettingsProvider;
    assert mFmProvider != null;
    this.mFmProvider = mFmProvider;
    assert mIndexLibraryAuthorityProvider != null;
    this.mIndexLibraryAuthorityProvider = mIndexLibraryAuthorityProvider;
    assert mFoldersLibraryAuthorityProvider != null;
    this.mFoldersLibraryAuthorityProvider = mFoldersLibraryAuthorityProvider;
  }

  @Override
  public void injectMembers(LauncherActivity instance) {
    // Null is rejected before any provider is read, so a bad call triggers no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype step runs first, so the MusicActivity and MortarFragmentActivity fields are
    // already set when the launcher's own fields are assigned.
    supertypeInjector.injectMembers(instance);
    instance.mSettings = mSettingsProvider.get();
    instance.mFm = mFmProvider.get();
    // The two String providers are distinguished only by position. Passing them to create in the
    // wrong order would swap the index and folders authorities with no type error.
    instance.mIndexLibraryAuthority = mIndexLibraryAuthorityProvider.get();
    instance.mFoldersLibraryAuthority = mFoldersLibraryAuthorityProvider.get();
  }

  public static MembersInjector<LauncherActivity> create(
      MembersInjector<MusicActivity> supertypeInjector,
      Provider<AppPreferences> mSettingsProvider,
      Provider<FragmentManagerOwner> mFmProvider,
      Provider<String> mIndexLibraryAuthorityProvider,
      Provider<String> mFoldersLibraryAuthorityProvider) {
    return new LauncherActivity_MembersInjector(
        supertypeInjector,
        mSettingsProvider,
        mFmProvider,
        mIndexLibraryAuthorityProvider,
        mFoldersLibraryAuthorityProvider);
  }
}
