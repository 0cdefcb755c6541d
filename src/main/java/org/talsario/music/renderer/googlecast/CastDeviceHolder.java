/*
 * Singleton holder for the current CastDevice, null until set; synchronized accessors let threads
 * read and replace it consistently.
 */
package org.talsario.music.renderer.googlecast;

import com.google.android.gms.cast.CastDevice;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CastDeviceHolder {
    private CastDevice mCastDevice;

    @Inject
    public CastDeviceHolder() {
    }

    public synchronized CastDevice getCastDevice() {
        return mCastDevice;
    }

    public synchronized void setCastDevice(CastDevice castDevice) {
        mCastDevice = castDevice;
    }

}
