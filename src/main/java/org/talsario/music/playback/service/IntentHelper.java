/*
 * Picks a platform-specific helper once, when the class is loaded, and routes every getComponent
 * call through it to name the playback service class to start.
 */
package org.talsario.music.playback.service;

import android.content.ComponentName;
import android.content.Context;

import org.talsario.common.core.util.VersionUtils;

/**
 * Picks the playback service component matching the running platform version.
 */
public class IntentHelper {

    static interface Impl {
        public ComponentName getComponent(Context context);
    }

    /**
     * Public and non-final, so reassigning it changes what every later getComponent call returns.
     */
    public static Impl INSTANCE;
    static {
        // True selects PlaybackServiceL via IntentHelperL; false selects PlaybackServiceK via
        // IntentHelperK.
        if (VersionUtils.hasLollipop()) {
            INSTANCE = new IntentHelperL();
        } else {
            INSTANCE = new IntentHelperK();
        }
    }

    public static ComponentName getComponent(Context context) {
        return INSTANCE.getComponent(context);
    }

}
