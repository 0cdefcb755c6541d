package org.talsario.common.core.dagger2;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

/**
 * Exposes the six system service managers from a component, so that dependent components and
 * callers get them without looking them up from a Context.
 */
public interface SystemServicesComponent {
    NotificationManager notificationManager();
    AlarmManager alarmManager();
    AudioManager audioManager();
    PowerManager powerManager();
    WifiManager wifiManager();
    ConnectivityManager connectivityManager();
}
