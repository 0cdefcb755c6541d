/*
 * A playlist whose track count the builder keeps in the Model's Bundle. The getter answers 0 when
 * the count was never set.
 */
package org.talsario.music.model;

import android.os.Bundle;

/**
 * A playlist with the count of its tracks.
 */
public class Playlist extends Model {

    static final String TRACK_COUNT = "track_count";

    public Playlist(Bundle data) {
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
        public Playlist build() { return new Playlist(mData); }
    }
}
