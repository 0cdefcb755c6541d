/*
 * Posts the scanner's notification under one id, so each progress update and the final count
 * replace the one shown before. On Android O and later the constructor first creates a low
 * importance channel, which both kinds of notification use.
 */
package org.talsario.music.index.scanner;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import javax.inject.Inject;

import org.talsario.music.res.drawable.R.drawable;
import org.talsario.music.strings.R.string;

/**
 * The scanner's notification: its progress while it runs, and how many tracks the index holds
 * from the scanned folders when it ends.
 */
@ScannerScope
public class NotificationHelper {

    public static final int NOTIFICATION_ID = 0x5ca9;
    static final String CHANNEL_ID = "scanner";

    final ScannerService mService;
    final NotificationManager mNotificationManager;

    @Inject
    public NotificationHelper(ScannerService service) {
        mService = service;
        mNotificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    service.getString(string.scan_running), NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * A total of 0 shows an indeterminate bar instead of one with no maximum; ongoing keeps it
     * from being dismissed while the scan runs.
     */
    public void showProgress(int done, int total) {
        Notification n = builder()
                .setContentTitle(mService.getString(string.scan_running))
                .setContentText(mService.getString(string.scan_progress, done, total))
                .setProgress(total, done, total == 0)
                .setOngoing(true)
                .build();
        mNotificationManager.notify(NOTIFICATION_ID, n);
    }

    /**
     * Built from a fresh builder, so it carries no progress bar and no ongoing flag and the user
     * can dismiss it.
     */
    public void showFinished(int count) {
        Notification n = builder()
                .setContentTitle(mService.getString(string.scan_finished, count))
                .setAutoCancel(true)
                .build();
        mNotificationManager.notify(NOTIFICATION_ID, n);
    }

    /**
     * Only alert once keeps the repeated updates under the same id silent after the first.
     */
    NotificationCompat.Builder builder() {
        return new NotificationCompat.Builder(mService, CHANNEL_ID)
                .setSmallIcon(drawable.ic_sync_white_24dp)
                .setOnlyAlertOnce(true);
    }

}
