package org.talsario.music.playback.renderer.client;

import android.content.ComponentName;

/**
 * A renderer the picker lists: this device's (no service), or a renderer service of the app with
 * the activity (if any) that picks its device before it plays.
 */
public class RendererInfo {

    final ComponentName mService;
    final ComponentName mPickerActivity;
    final CharSequence mTitle;
    final CharSequence mDescription;

    public RendererInfo(ComponentName service, ComponentName pickerActivity,
                        CharSequence title, CharSequence description) {
        mService = service;
        mPickerActivity = pickerActivity;
        mTitle = title;
        mDescription = description;
    }

    /** The renderer service, or null for this device. */
    public ComponentName getService() {
        return mService;
    }

    /** The activity to start (for a result) before switching, or null. */
    public ComponentName getPickerActivity() {
        return mPickerActivity;
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    public CharSequence getDescription() {
        return mDescription;
    }
}
