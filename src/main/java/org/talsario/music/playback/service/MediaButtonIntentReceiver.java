package org.talsario.music.playback.service;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import timber.log.Timber;

/**
 * Simple broadcast receiver that receives media button intents and forwards
 * them to the playback service.
 */
public class MediaButtonIntentReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.v("Received intent: " + intent);
        String intentAction = intent.getAction();
        if (Intent.ACTION_MEDIA_BUTTON.equals(intentAction)) {
            // The received intent itself is redirected to the service matching the platform
            // version; other actions are ignored.
            intent.setComponent(IntentHelper.getComponent(context));
            intent.putExtra("frommediabutton", true);
            // Holds a wake lock until the service calls completeWakefulIntent with this intent.
            startWakefulService(context, intent);
        }
    }
}
