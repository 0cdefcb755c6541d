/*
 * A library folder whose track count the builder stores in the Model's Bundle. getInt returns 0
 * when the count was never set.
 */
package org.talsario.music.model;

import android.os.Bundle;

/**
 * A folder of a library; its Uri opens its contents.
 */
public class Folder extends Model {

    static final String TRACK_COUNT = "track_count";

    public Folder(Bundle data) {
        super(data);
    }

    public int getTrackCount() {
        return mData.getInt(TRACK_COUNT);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends Model.Builder<Builder> {
        public Builder setTrackCount(int trackCount) { mData.putInt(TRACK_COUNT, trackCount); return this; }
        public Folder build() { return new Folder(mData); }
    }
}
