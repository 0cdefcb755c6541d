/*
 * Builds FooterScreenPresenter objects from an app context, a playback controller and app
 * preferences. Each get fetches all three from their providers, calls the constructor in that
 * order, then applies the members injector, so field injection always happens after construction.
 * create is a static shorthand for the constructor.
 */
package org.talsario.music.ui3.main;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.music.AppPreferences;
import org.talsario.music.playback.control.PlaybackController;

public final class FooterScreenPresenter_Factory implements Factory<FooterScreenPresenter> {
  private final MembersInjector<FooterScreenPresenter> membersInjector;
  private final Provider<Context> contextProvider;
  private final Provider<PlaybackController> playbackControllerProvider;
  private final Provider<AppPreferences> settingsProvider;

  public FooterScreenPresenter_Factory(
      MembersInjector<FooterScreenPresenter> membersInjector, Provider<Context> contextProvider, Provider<PlaybackController> playbackControllerProvider, Provider<AppPreferences> settingsProvider) {  
    // The null checks are asserts and only take effect when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert playbackControllerProvider != null;
    this.playbackControllerProvider = playbackControllerProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FooterScreenPresenter get() {  
    // Every call yields a new presenter; the footer component wraps this factory in a
    // ScopedProvider so its views share one.
    FooterScreenPresenter instance = new FooterScreenPresenter(contextProvider.get(), playbackControllerProvider.get(), settingsProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FooterScreenPresenter> create(MembersInjector<FooterScreenPresenter> membersInjector, Provider<Context> contextProvider, Provider<PlaybackController> playbackControllerProvider, Provider<AppPreferences> settingsProvider) {  
    return new FooterScreenPresenter_Factory(membersInjector, contextProvider, playbackControllerProvider, settingsProvider);
  }
}
