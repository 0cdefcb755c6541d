/*
 * Lets the dependency graph obtain the PlaybackServiceProxy: each get call asks the module's
 * provide method again and returns what it gives.
 */
package org.talsario.music.playback.service;

import dagger.internal.Factory;

public final class PlaybackServiceModule_ProvidePlaybackServiceFactory implements Factory<PlaybackServiceProxy> {
  private final PlaybackServiceModule module;

  public PlaybackServiceModule_ProvidePlaybackServiceFactory(PlaybackServiceModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PlaybackServiceProxy get() {  
    PlaybackServiceProxy provided = module.providePlaybackService();
    // The provide method is not @Nullable, so a null result fails here with NullPointerException
    // rather than later in whatever consumes it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PlaybackServiceProxy> create(PlaybackServiceModule module) {  
    return new PlaybackServiceModule_ProvidePlaybackServiceFactory(module);
  }
}
