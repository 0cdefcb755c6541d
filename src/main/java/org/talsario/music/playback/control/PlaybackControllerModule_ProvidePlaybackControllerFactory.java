/*
 * Dagger factory for the PlaybackController binding: each get takes a PlaybackControllerImpl from
 * the provider, hands it to the module's providePlaybackController and passes on the return value.
 */
package org.talsario.music.playback.control;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackControllerModule_ProvidePlaybackControllerFactory implements Factory<PlaybackController> {
  private final PlaybackControllerModule module;
  private final Provider<PlaybackControllerImpl> implProvider;

  public PlaybackControllerModule_ProvidePlaybackControllerFactory(
      PlaybackControllerModule module, Provider<PlaybackControllerImpl> implProvider) {  
    assert module != null;
    this.module = module;
    assert implProvider != null;
    this.implProvider = implProvider;
  }

  @Override
  public PlaybackController get() {  
    PlaybackController provided = module.providePlaybackController(implProvider.get());
    // The provides method is not marked @Nullable, so a null result fails here with a
    // NullPointerException instead of reaching the object that asked for it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PlaybackController> create(
      PlaybackControllerModule module, Provider<PlaybackControllerImpl> implProvider) {  
    return new PlaybackControllerModule_ProvidePlaybackControllerFactory(module, implProvider);
  }
}
