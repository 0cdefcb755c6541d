/*
 * Stand-in for com.google.android.gms.cast.CastDevice of Google Play services (a Cast device needs
 * Play services on a phone, which no registry serves here). The members that the program calls
 * (its name, reading it from a route's extras), and the host's side of a device: a test or
 * the start example makes one and puts it in a MediaRouter route's extras (putInBundle); what the
 * device is told by a RemoteMediaPlayer is kept here for the host to see. Written for this project
 * from its callers.
 */
package com.google.android.gms.cast;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class CastDevice {

    private static final String EXTRA_DEVICE_ID = "com.google.android.gms.cast.EXTRA_CAST_DEVICE_ID";
    private static final Map<String, CastDevice> sDevices = new HashMap<>();

    private final String mDeviceId;
    private final String mFriendlyName;

    /** The host's side: what the device was told last. */
    MediaInfo mLoadedMedia;
    int mPlayerState = MediaStatus.PLAYER_STATE_IDLE;
    int mIdleReason = MediaStatus.IDLE_REASON_NONE;
    long mPosition;
    RemoteMediaPlayer mPlayer;

    public CastDevice(String deviceId, String friendlyName) {
        mDeviceId = deviceId;
        mFriendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return mFriendlyName;
    }

    public void putInBundle(Bundle bundle) {
        synchronized (sDevices) {
            sDevices.put(mDeviceId, this);
        }
        bundle.putString(EXTRA_DEVICE_ID, mDeviceId);
    }

    public static CastDevice getFromBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        synchronized (sDevices) {
            return sDevices.get(bundle.getString(EXTRA_DEVICE_ID));
        }
    }

    /** The host's side: the media the device was handed last, or null. */
    public MediaInfo getLoadedMedia() {
        return mLoadedMedia;
    }

    /** The host's side: the device played its media to the end. */
    public void finishPlaying() {
        mPlayerState = MediaStatus.PLAYER_STATE_IDLE;
        mIdleReason = MediaStatus.IDLE_REASON_FINISHED;
        if (mPlayer != null) {
            mPlayer.statusUpdated();
        }
    }
}
