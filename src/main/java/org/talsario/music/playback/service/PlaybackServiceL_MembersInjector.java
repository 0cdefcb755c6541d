/*
 * Fills a PlaybackServiceL's injected state: first whatever MediaBrowserService itself needs,
 * through the supertype injector, then the mPlaybackService field from its provider.
 */
package org.talsario.music.playback.service;

import android.service.media.MediaBrowserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaybackServiceL_MembersInjector implements MembersInjector<PlaybackServiceL> {
  private final MembersInjector<MediaBrowserService> supertypeInjector;
  private final Provider<PlaybackService> mPlaybackServiceProvider;

  public PlaybackServiceL_MembersInjector(
      MembersInjector<MediaBrowserService> supertypeInjector,
      Provider<PlaybackService> mPlaybackServiceProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPlaybackServiceProvider != null;
    this.mPlaybackServiceProvider = mPlaybackServiceProvider;
  }

  @Override
  public void injectMembers(PlaybackServiceL instance) {  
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

  public static MembersInjector<PlaybackServiceL> create(
      MembersInjector<MediaBrowserService> supertypeInjector,
      Provider<PlaybackService> mPlaybackServiceProvider) {  
    return new PlaybackServiceL_MembersInjector(supertypeInjector, mPlaybackServiceProvider);
  }
}
