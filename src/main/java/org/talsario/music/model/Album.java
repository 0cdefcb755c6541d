/*
 * Album fields sit in the Model's Bundle under the keys below. The getters read them back, and the
 * nested builder fills a fresh Bundle that build() wraps without copying.
 */
package org.talsario.music.model;

import android.net.Uri;
import android.os.Bundle;

/**
 * An album, named with its artist.
 */
public class Album extends Model {

    static final String ARTIST_NAME = "artist_name";
    /**
     * A key left unset reads as 0 from getInt, so an album built without a count or year reports
     * 0.
     */
    static final String TRACK_COUNT = "track_count";
    static final String YEAR = "year";
    static final String ARTWORK_URI = "artwork_uri";

    public Album(Bundle data) {
        super(data);
    }

    public String getArtistName() {
        return mData.getString(ARTIST_NAME);
    }

    public int getTrackCount() {
        return mData.getInt(TRACK_COUNT);
    }

    public int getYear() {
        return mData.getInt(YEAR);
    }

    public Uri getArtworkUri() {
        return mData.getParcelable(ARTWORK_URI);
    }

    /**
     * Art is looked up by artist name and album name, plus any artwork Uri the library already
     * knows; see ArtInfo.cacheKey for how the key is formed.
     */
    public ArtInfo getArtInfo() {
        return ArtInfo.forAlbum(getArtistName(), getName(), getArtworkUri());
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends Model.Builder<Builder> {
        public Builder setArtistName(String artistName) { mData.putString(ARTIST_NAME, artistName); return this; }
        public Builder setTrackCount(int trackCount) { mData.putInt(TRACK_COUNT, trackCount); return this; }
        public Builder setYear(int year) { mData.putInt(YEAR, year); return this; }
        public Builder setArtworkUri(Uri artworkUri) { mData.putParcelable(ARTWORK_URI, artworkUri); return this; }
        public Album build() { return new Album(mData); }
    }
}
