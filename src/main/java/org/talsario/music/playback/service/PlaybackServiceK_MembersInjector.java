/*
 * Fills a PlaybackServiceK's injected state: first whatever MediaBrowserServiceCompat itself
 * needs, through the supertype injector, then the mPlaybackService field from its provider.
 */
package org.talsario.music.playback.service;

import android.support.v4.media.MediaBrowserServiceCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaybackServiceK_MembersInjector implements MembersInjector<PlaybackServiceK> {
  private final MembersInjector<MediaBrowserServiceCompat> supertypeInjector;
  private final Provider<PlaybackService> mPlaybackServiceProvider;

  public PlaybackServiceK_MembersInjector(
      MembersInjector<MediaBrowserServiceCompat> supertypeInjector,
      Provider<PlaybackService> mPlaybackServiceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPlaybackServiceProvider != null;
    this.mPlaybackServiceProvider = mPlaybackServiceProvider;
  }

  @Override
  public void injectMembers(PlaybackServiceK instance) {  
    // A null instance fails at once with a NullPointerException instead of partway through
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are injected first, so inherited state is set before the subclass
    // field. mPlaybackService is fetched on every call, so the provider's scope decides whether
    // services share one PlaybackService.
    supertypeInjector.injectMembers(instance);
    instance.mPlaybackService = mPlaybackServiceProvider.get();
  }

  public static MembersInjector<PlaybackServiceK> create(
      MembersInjector<MediaBrowserServiceCompat> supertypeInjector,
      Provider<PlaybackService> mPlaybackServiceProvider) {  
    return new PlaybackServiceK_MembersInjector(supertypeInjector, mPlaybackServiceProvider);
  }
}
