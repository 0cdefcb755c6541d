package org.talsario.music.playback.service;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Keeps the playback service started while it plays, and stops it a while after playback has
 * stopped or paused, unless playback starts again before then.
 */
@PlaybackServiceScope
public class DelayedShutdownHandler {

    /** How long the service stays after playback stops, in milliseconds. */
    public static final long SHUTDOWN_DELAY = 5 * 60 * 1000;

    final PlaybackServiceProxy mService;
    final Runnable mShutdown = new Runnable() {
        @Override
        public void run() {
            Timber.d("Idle for %d ms, stopping", SHUTDOWN_DELAY);
            mService.stopSelf();
        }
    };

    @Inject
    public DelayedShutdownHandler(PlaybackServiceProxy service) {
        mService = service;
    }

    /**
     * Stops the service after SHUTDOWN_DELAY, counting again from now.
     */
    public void scheduleDelayedShutdown() {
        mService.getHandler().removeCallbacks(mShutdown);
        mService.getHandler().postDelayed(mShutdown, SHUTDOWN_DELAY);
    }

    /**
     * Playback goes on: no shutdown is pending, and the service is started so that it outlives
     * its clients.
     */
    public void cancelDelayedShutdown() {
        mService.getHandler().removeCallbacks(mShutdown);
        mService.startSelf();
    }

    /** The service is going away: drops the pending shutdown. */
    public void release() {
        mService.getHandler().removeCallbacks(mShutdown);
    }
}
