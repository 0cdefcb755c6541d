/*
 * Supplies Android system service managers to Dagger, each looked up through the application
 * context marked @ForApplication and cast to its type. The @Singleton scope means each provider
 * runs at most once per component, and that instance is then shared.
 */
package org.talsario.common.core.dagger2;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class SystemServicesModule {

    @Provides @Singleton
    public NotificationManager provideNotificationManager(@ForApplication Context appContext) {
        // getSystemService returns Object. A service name paired with the wrong cast would
        // compile, then fail at injection with a ClassCastException.
        return (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Provides @Singleton
    public AlarmManager provideAlarmManager(@ForApplication Context appContext) {
        return (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
    }

    @Provides @Singleton
    public AudioManager provideAudioManager(@ForApplication Context appContext) {
        return (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
    }

    @Provides @Singleton
    public PowerManager providePowerManager(@ForApplication Context appContext) {
        return (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
    }

    @Provides @Singleton
    public WifiManager provideWifiManager(@ForApplication Context appContext) {
        // Dagger throws when a provider not marked @Nullable returns null, so a device without
        // this service would fail at injection.
        return (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
    }

    @Provides @Singleton
    public ConnectivityManager provideConnectivityManager(@ForApplication Context appContext) {
        return (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

}
