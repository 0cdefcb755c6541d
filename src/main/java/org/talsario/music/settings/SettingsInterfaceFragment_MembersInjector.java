/*
 * Fills the injectable fields of a SettingsInterfaceFragment. It runs the SettingsFragment
 * superclass injector first, then assigns the app preferences and the activity-results controller
 * from their providers, one get() each per call.
 */
package org.talsario.music.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.music.AppPreferences;

public final class SettingsInterfaceFragment_MembersInjector implements MembersInjector<SettingsInterfaceFragment> {
  private final MembersInjector<SettingsFragment> supertypeInjector;
  private final Provider<AppPreferences> mSettingsProvider;
  private final Provider<ActivityResultsController> mActivityResultsControllerProvider;

  /**
   * Asserts only run with assertions enabled, so null providers are otherwise caught later, during
   * injection.
   */
  public SettingsInterfaceFragment_MembersInjector(MembersInjector<SettingsFragment> supertypeInjector, Provider<AppPreferences> mSettingsProvider, Provider<ActivityResultsController> mActivityResultsControllerProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mSettingsProvider != null;
    this.mSettingsProvider = mSettingsProvider;
    assert mActivityResultsControllerProvider != null;
    this.mActivityResultsControllerProvider = mActivityResultsControllerProvider;
  }

  @Override
  public void injectMembers(SettingsInterfaceFragment instance) {  
    // A null instance throws before the supertype injector or any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // With DaggerSettingsActivityComponent, preferences come from the parent on each call, while
    // the controller is the component's shared cached instance.
    instance.mSettings = mSettingsProvider.get();
    instance.mActivityResultsController = mActivityResultsControllerProvider.get();
  }

  public static MembersInjector<SettingsInterfaceFragment> create(MembersInjector<SettingsFragment> supertypeInjector, Provider<AppPreferences> mSettingsProvider, Provider<ActivityResultsController> mActivityResultsControllerProvider) {  
      return new SettingsInterfaceFragment_MembersInjector(supertypeInjector, mSettingsProvider, mActivityResultsControllerProvider);
  }
}
