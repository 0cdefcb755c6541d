/*
 * Enum-singleton factory that returns a new CastDeviceHolder on every get(); DaggerCastComponent
 * wraps it in a ScopedProvider to keep one instance.
 */
package org.talsario.music.renderer.googlecast;

import dagger.internal.Factory;

public enum CastDeviceHolder_Factory implements Factory<CastDeviceHolder> {
    INSTANCE;

    @Override
    public CastDeviceHolder get() {
        return new CastDeviceHolder();
    }

    public static Factory<CastDeviceHolder> create() {
        return INSTANCE;
    }
}
