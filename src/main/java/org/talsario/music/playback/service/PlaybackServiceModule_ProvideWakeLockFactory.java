/*
 * Supplies a PowerManager.WakeLock by passing the PowerManager from its provider to
 * PlaybackServiceModule.provideWakeLock on every get() call, and rejects a null result.
 */
package org.talsario.music.playback.service;

import android.os.PowerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaybackServiceModule_ProvideWakeLockFactory implements Factory<PowerManager.WakeLock> {
  private final PlaybackServiceModule module;
  private final Provider<PowerManager> powerManagerProvider;

  public PlaybackServiceModule_ProvideWakeLockFactory(
      PlaybackServiceModule module,
      Provider<PowerManager> powerManagerProvider) {  
    assert module != null;
    this.module = module;
    assert powerManagerProvider != null;
    this.powerManagerProvider = powerManagerProvider;
  }

  @Override
  public PowerManager.WakeLock get() {  
    PowerManager.WakeLock provided = module.provideWakeLock(powerManagerProvider.get());
    // A null result is rejected because the provides method is not marked @Nullable. Throwing here
    // surfaces the problem at this binding, not later at whatever first uses the wake lock.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PowerManager.WakeLock> create(
      PlaybackServiceModule module,
      Provider<PowerManager> powerManagerProvider) {  
    return new PlaybackServiceModule_ProvideWakeLockFactory(module, powerManagerProvider);
  }
}
