/*
 * Points a ComponentName at PlaybackServiceL in the given Context's package; chosen when
 * hasLollipop() is true.
 */
package org.talsario.music.playback.service;

import android.content.ComponentName;
import android.content.Context;

public class IntentHelperL implements IntentHelper.Impl {
    @Override
    public ComponentName getComponent(Context context) {
        return new ComponentName(context, PlaybackServiceL.class);
    }
}
