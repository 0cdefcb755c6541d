/*
 * A genre whose track count the builder puts in the Model's Bundle. A genre built without a count
 * reports 0, because getInt falls back to 0.
 */
package org.talsario.music.model;

import android.os.Bundle;

/**
 * A genre with the count of its tracks.
 */
public class Genre extends Model {

    static final String TRACK_COUNT = "track_count";

    public Genre(Bundle data) {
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
        public Genre build() { return new Genre(mData); }
    }
}
