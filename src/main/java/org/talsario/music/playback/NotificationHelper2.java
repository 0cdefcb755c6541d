/*
 * Builds and posts the playback notification from the session's metadata and state, with buttons
 * that send action intents to the playback service. showNotification picks between foreground mode
 * while playing and a plain dismissible notification otherwise, and cancelNotification removes
 * both. Each build first ensures the notification channel exists on Android O and later. The
 * notification id, the channel id and the channel-made flag are shared by every path, so they all
 * address the same single notification.
 */
package org.talsario.music.playback;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import javax.inject.Inject;

import org.talsario.common.core.dagger2.ForApplication;
import org.talsario.music.R;
import org.talsario.music.index.client.IndexClient;
import org.talsario.music.playback.service.IntentHelper;
import org.talsario.music.playback.service.PlaybackService;
import org.talsario.music.playback.service.PlaybackServiceProxy;

/**
 * The media notification of the playback service: the playing track with previous, play/pause and
 * next buttons. It keeps the service in the foreground while playing.
 */
public class NotificationHelper2 {

    /**
     * startForeground, notify and cancel all use this one id, so each call replaces or removes the
     * same notification.
     */
    public static final int NOTIFICATION_ID = 1;
    /**
     * The builder and makeChannel must use the same id, or on Android O and later the notification
     * is posted to a channel that was never created.
     */
    static final String CHANNEL_ID = "playback";

    final Context mContext;
    final NotificationManager mNotificationManager;
    final PlaybackServiceProxy mService;
    final IndexClient mIndexClient;
    /**
     * Set once the channel is created, so later builds skip creating it again; it belongs to this
     * instance only.
     */
    boolean mChannelMade;

    @Inject
    public NotificationHelper2(@ForApplication Context context,
                               NotificationManager notificationManager,
                               PlaybackServiceProxy service,
                               IndexClient indexClient) {
        mContext = context;
        mNotificationManager = notificationManager;
        mService = service;
        mIndexClient = indexClient;
    }

    /**
     * Shows the notification for the track and state: in the foreground while playing, left to
     * be swiped away when not.
     */
    public void showNotification(MediaMetadataCompat metadata, PlaybackStateCompat state,
                                 MediaSessionCompat.Token token) {
        // With no metadata nothing is posted or changed. The state argument must not be null,
        // since it is read right after this check.
        if (metadata == null) {
            return;
        }
        // Only STATE_PLAYING counts; buffering, paused and stopped all take the non-foreground
        // path.
        boolean playing = state.getState() == PlaybackStateCompat.STATE_PLAYING;
        Notification notification = buildNotification(metadata, playing, token);
        if (playing) {
            mService.startForeground(NOTIFICATION_ID, notification);
        } else {
            // false keeps the notification on screen while leaving the foreground, and notify then
            // replaces it with the non-ongoing version so it can be swiped away.
            mService.stopForeground(false);
            mNotificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    public void cancelNotification() {
        // true removes the notification tied to the foreground state; cancel also clears one
        // posted with notify after the service left the foreground.
        mService.stopForeground(true);
        mNotificationManager.cancel(NOTIFICATION_ID);
    }

    Notification buildNotification(MediaMetadataCompat metadata, boolean playing,
                                   MediaSessionCompat.Token token) {
        // The channel has to exist before a notification is built for it on Android O and later.
        makeChannel();
        // setOngoing(playing) blocks swiping only while playing. Swiping away a paused
        // notification fires the delete intent, which asks the service to stop.
        // setShowActionsInCompactView(0, 1, 2) refers to the three actions in the order they are
        // added: previous, play/pause, next.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.stat_notify_music)
                .setContentTitle(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
                .setContentText(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST))
                .setSubText(metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setShowWhen(false)
                .setOngoing(playing)
                .setDeleteIntent(serviceIntent(PlaybackService.ACTION_STOP))
                .addAction(android.R.drawable.ic_media_previous,
                        mContext.getString(R.string.notification_previous),
                        serviceIntent(PlaybackService.ACTION_PREVIOUS))
                .addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                        mContext.getString(playing ? R.string.notification_pause : R.string.notification_play),
                        serviceIntent(PlaybackService.ACTION_TOGGLE_PLAYBACK))
                .addAction(android.R.drawable.ic_media_next,
                        mContext.getString(R.string.notification_next),
                        serviceIntent(PlaybackService.ACTION_NEXT))
                .setStyle(new android.support.v4.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(token)
                        .setShowActionsInCompactView(0, 1, 2));
        // Album art is optional; without it the notification shows no large icon.
        Bitmap art = metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART);
        if (art != null) {
            builder.setLargeIcon(art);
        }
        // This can be null when the package has no launcher activity; the notification then simply
        // opens nothing on tap.
        Intent launch = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(mContext, 0, launch,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        return builder.build();
    }

    PendingIntent serviceIntent(String action) {
        // Each action string gives its own request code, so the previous, toggle, next and stop
        // intents stay separate PendingIntents. FLAG_UPDATE_CURRENT refreshes an existing one when
        // the same action is requested again.
        Intent intent = new Intent(action).setComponent(IntentHelper.getComponent(mContext));
        return PendingIntent.getService(mContext, action.hashCode(), intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @TargetApi(Build.VERSION_CODES.O)
    void makeChannel() {
        // Channels exist only from Android O. Below it, this returns every time and mChannelMade
        // stays false.
        if (mChannelMade || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                mContext.getString(R.string.notification_channel_playback),
                NotificationManager.IMPORTANCE_LOW);
        channel.setShowBadge(false);
        mNotificationManager.createNotificationChannel(channel);
        mChannelMade = true;
    }
}
