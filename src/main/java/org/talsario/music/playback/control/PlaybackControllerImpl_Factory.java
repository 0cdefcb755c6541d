/*
 * Dagger factory for PlaybackControllerImpl: create wraps a Context provider, and each get asks
 * that provider for a Context and builds a new PlaybackControllerImpl from it.
 */
package org.talsario.music.playback.control;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackControllerImpl_Factory implements Factory<PlaybackControllerImpl> {
  private final Provider<Context> mContextProvider;

  public PlaybackControllerImpl_Factory(Provider<Context> mContextProvider) {  
    // Checked only when the VM runs with assertions enabled.
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public PlaybackControllerImpl get() {  
    return new PlaybackControllerImpl(mContextProvider.get());
  }

  public static Factory<PlaybackControllerImpl> create(Provider<Context> mContextProvider) {  
    return new PlaybackControllerImpl_Factory(mContextProvider);
  }
}
