/*
 * Fills a ThemePickerActivity's fields: injectMembers() rejects null, runs the MusicActivity
 * injector first, then stores a fresh AppPreferences from its provider into mSettings.
 */
package org.talsario.music.settings.themepicker;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.talsario.music.AppPreferences;
import org.talsario.music.ui3.MusicActivity;

public final class ThemePickerActivity_MembersInjector
    implements MembersInjector<ThemePickerActivity> {
  private final Provider<AppPreferences> mSettingsProvider;

  private final MembersInjector<MusicActivity> supertypeInjector;

  public ThemePickerActivity_MembersInjector(
      MembersInjector<MusicActivity> supertypeInjector,
      Provider<AppPreferences> mSettingsProvider) {
    // These asserts only check when assertions are enabled. Otherwise a null argument surfaces
    // later, inside injectMembers().
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSettingsProvider != null;
    this.mSettingsProvider = mSettingsProvider;
  }

  @Override
  public void injectMembers(ThemePickerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first. By the time mSettings is set, everything the
    // MusicActivity injector handles is in place.
    supertypeInjector.injectMembers(instance);
    instance.mSettings = mSettingsProvider.get();
  }

  public static MembersInjector<ThemePickerActivity> create(
      MembersInjector<MusicActivity> supertypeInjector,
      Provider<AppPreferences> mSettingsProvider) {
    return new ThemePickerActivity_MembersInjector(supertypeInjector, mSettingsProvider);
  }
}
