/*
 * Dagger factory for LocalRenderer: it holds providers for the context, the audio manager and the
 * player factory, and each get draws one value from each and calls the LocalRenderer constructor.
 */
package org.talsario.music.playback.renderer;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalRenderer_Factory implements Factory<LocalRenderer> {
  private final Provider<Context> mContextProvider;
  private final Provider<AudioManager> mAudioManagerProvider;
  private final Provider<DefaultMediaPlayer.Factory> mPlayerFactoryProvider;

  public LocalRenderer_Factory(
      Provider<Context> mContextProvider,
      Provider<AudioManager> mAudioManagerProvider,
      Provider<DefaultMediaPlayer.Factory> mPlayerFactoryProvider) {  
    // These asserts only check when assertions are enabled.
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert mAudioManagerProvider != null;
    this.mAudioManagerProvider = mAudioManagerProvider;
    assert mPlayerFactoryProvider != null;
    this.mPlayerFactoryProvider = mPlayerFactoryProvider;
  }

  @Override
  public LocalRenderer get() {  
    // Arguments follow the constructor's order: context, audio manager, player factory. Each get
    // builds a new LocalRenderer, since this factory keeps no instance.
    return new LocalRenderer(
        mContextProvider.get(), mAudioManagerProvider.get(), mPlayerFactoryProvider.get());
  }

  public static Factory<LocalRenderer> create(
      Provider<Context> mContextProvider,
      Provider<AudioManager> mAudioManagerProvider,
      Provider<DefaultMediaPlayer.Factory> mPlayerFactoryProvider) {  
    return new LocalRenderer_Factory(mContextProvider, mAudioManagerProvider, mPlayerFactoryProvider);
  }
}
