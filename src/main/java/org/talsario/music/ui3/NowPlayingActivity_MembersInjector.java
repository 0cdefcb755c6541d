/*
 * Fills a NowPlayingActivity. After a null check, the MusicActivity injector sets the inherited
 * fields, then the settings field is read from its provider on each injection.
 */
package org.talsario.music.ui3;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.talsario.music.AppPreferences;

public final class NowPlayingActivity_MembersInjector
    implements MembersInjector<NowPlayingActivity> {
  private final MembersInjector<MusicActivity> supertypeInjector;
  private final Provider<AppPreferences> mSettingsProvider;

  public NowPlayingActivity_MembersInjector(
      MembersInjector<MusicActivity> supertypeInjector,
      Provider<AppPreferences> mSettingsProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSettingsProvider != null;
    this.mSettingsProvider = mSettingsProvider;
  }

  @Override
  public void injectMembers(NowPlayingActivity instance) {
    // Throws before the supertype injector runs, so a null never reaches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mSettings = mSettingsProvider.get();
  }

  public static MembersInjector<NowPlayingActivity> create(
      MembersInjector<MusicActivity> supertypeInjector,
      Provider<AppPreferences> mSettingsProvider) {
    return new NowPlayingActivity_MembersInjector(supertypeInjector, mSettingsProvider);
  }
}
