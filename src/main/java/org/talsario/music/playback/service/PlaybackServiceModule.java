/*
 * Supplies the playback scope with the service proxy that the module was built with and a CPU-only
 * wake lock, one of each per scope.
 */
package org.talsario.music.playback.service;

import android.os.PowerManager;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the Android service (K or L) to the playback parts as a PlaybackServiceProxy.
 */
@Module
public class PlaybackServiceModule {

    private final PlaybackServiceProxy mService;

    public PlaybackServiceModule(PlaybackServiceProxy service) {
        mService = service;
    }

    @Provides @PlaybackServiceScope
    public PlaybackServiceProxy providePlaybackService() {
        return mService;
    }

    @Provides @PlaybackServiceScope
    public PowerManager.WakeLock provideWakeLock(PowerManager powerManager) {
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK, "org.talsario.music:playback");
        // Without reference counting, one release frees the lock however many times it was
        // acquired, so acquire and release calls need not be paired.
        wakeLock.setReferenceCounted(false);
        return wakeLock;
    }
}
