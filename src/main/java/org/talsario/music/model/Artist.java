/*
 * An artist whose album and track counts live in the Model's Bundle, filled by the nested builder.
 * A count that was never set reads back as 0.
 */
package org.talsario.music.model;

import android.os.Bundle;

/**
 * An artist with the count of its albums and tracks.
 */
public class Artist extends Model {

    static final String ALBUM_COUNT = "album_count";
    static final String TRACK_COUNT = "track_count";

    public Artist(Bundle data) {
        super(data);
    }

    public int getAlbumCount() {
        return mData.getInt(ALBUM_COUNT);
    }

    public int getTrackCount() {
        return mData.getInt(TRACK_COUNT);
    }

    /**
     * No artwork Uri is passed, so artist art is found by name alone, under "artist:" followed by
     * the lowercased name.
     */
    public ArtInfo getArtInfo() {
        return ArtInfo.forArtist(getName(), null);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends Model.Builder<Builder> {
        public Builder setAlbumCount(int albumCount) { mData.putInt(ALBUM_COUNT, albumCount); return this; }
        public Builder setTrackCount(int trackCount) { mData.putInt(TRACK_COUNT, trackCount); return this; }
        public Artist build() { return new Artist(mData); }
    }
}
