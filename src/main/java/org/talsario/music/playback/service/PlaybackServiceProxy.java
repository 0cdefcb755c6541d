package org.talsario.music.playback.service;

import android.app.Notification;
import android.os.Handler;

import rx.Scheduler;

/**
 * Just a way to share some methods which live on the Service class
 */
public interface PlaybackServiceProxy {
    /**
     * Lets helpers such as DelayedShutdownHandler use the service without depending on
     * PlaybackServiceK or PlaybackServiceL.
     */
    Handler getHandler();
    Scheduler getScheduler();
    MediaSessionHolder getSessionHolder();
    void setSessionToken(Object token);
    void startSelf();
    void stopSelf();
    void startForeground(int id, Notification notification);
    void stopForeground(boolean keepNotification);
}
