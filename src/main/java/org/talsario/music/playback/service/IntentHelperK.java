/*
 * Points a ComponentName at PlaybackServiceK in the given Context's package; chosen when
 * hasLollipop() is false.
 */
package org.talsario.music.playback.service;

import android.content.ComponentName;
import android.content.Context;

public class IntentHelperK implements IntentHelper.Impl {
    @Override
    public ComponentName getComponent(Context context) {
        return new ComponentName(context, PlaybackServiceK.class);
    }
}
