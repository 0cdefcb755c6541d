/*
 * Stores a track's tags and the files it can be played from in the Model's Bundle. The nested
 * builder fills that Bundle, including a list of Res entries appended one by one, and build()
 * wraps it. Readers get the tag values, art info keyed on album artist and album, and the
 * resources, with the first one taken as the play source. Res keeps its own Bundle, so it can
 * cross a provider call or a Parcel on its own.
 */
package org.talsario.music.model;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.talsario.bundleable.Bundleable;

/**
 * The keys below share one Bundle with the Model's "uri" and "name" keys, so a new key must not
 * reuse those strings.
 */
public class Track extends Model {

    static final String ARTIST_NAME = "artist_name";
    static final String ALBUM_NAME = "album_name";
    static final String ALBUM_ARTIST_NAME = "album_artist_name";
    static final String ALBUM_URI = "album_uri";
    static final String GENRE = "genre";
    static final String TRACK_NUMBER = "track_number";
    static final String DISC_NUMBER = "disc_number";
    static final String YEAR = "year";
    static final String DURATION = "duration";
    static final String ARTWORK_URI = "artwork_uri";
    static final String RESOURCES = "resources";

    public Track(Bundle data) {
        super(data);
    }

    public String getArtistName() {
        return mData.getString(ARTIST_NAME);
    }

    public String getAlbumName() {
        return mData.getString(ALBUM_NAME);
    }

    /**
     * The album's artist, or the track's artist where the tags name none.
     */
    public String getAlbumArtistName() {
        // Bundle.getString with a default falls back when the key is absent or holds null. A track
        // with no album artist tag therefore reports its own artist.
        return mData.getString(ALBUM_ARTIST_NAME, getArtistName());
    }

    public Uri getAlbumUri() {
        return mData.getParcelable(ALBUM_URI);
    }

    public String getGenre() {
        return mData.getString(GENRE);
    }

    public int getTrackNumber() {
        return mData.getInt(TRACK_NUMBER);
    }

    public int getDiscNumber() {
        return mData.getInt(DISC_NUMBER);
    }

    public int getYear() {
        return mData.getInt(YEAR);
    }

    /** Milliseconds, 0 when unknown. */
    public long getDuration() {
        return mData.getLong(DURATION);
    }

    public ArtInfo getArtInfo() {
        // Keying on the album artist keeps an album's tracks by several artists on the same art
        // key, as long as they share one album artist tag.
        return ArtInfo.forAlbum(getAlbumArtistName(), getAlbumName(), mData.getParcelable(ARTWORK_URI));
    }

    public List<Res> getResources() {
        // The list may come from a Parcel, so the class loader is set first to let the Bundle
        // rebuild the Res entries.
        mData.setClassLoader(Res.class.getClassLoader());
        ArrayList<Res> list = mData.getParcelableArrayList(RESOURCES);
        // When no resources were added, a new empty list is returned without being stored, so
        // adding to that list does not change the track.
        return list != null ? list : new ArrayList<Res>();
    }

    /** The first resource, where the track is played from. */
    public Res getResource() {
        List<Res> resources = getResources();
        // Null when the track has no resources.
        return resources.isEmpty() ? null : resources.get(0);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends Model.Builder<Builder> {
        public Builder setArtistName(String artistName) { mData.putString(ARTIST_NAME, artistName); return this; }
        public Builder setAlbumName(String albumName) { mData.putString(ALBUM_NAME, albumName); return this; }
        public Builder setAlbumArtistName(String name) { mData.putString(ALBUM_ARTIST_NAME, name); return this; }
        public Builder setAlbumUri(Uri uri) { mData.putParcelable(ALBUM_URI, uri); return this; }
        public Builder setGenre(String genre) { mData.putString(GENRE, genre); return this; }
        public Builder setTrackNumber(int number) { mData.putInt(TRACK_NUMBER, number); return this; }
        public Builder setDiscNumber(int number) { mData.putInt(DISC_NUMBER, number); return this; }
        public Builder setYear(int year) { mData.putInt(YEAR, year); return this; }
        public Builder setDuration(long millis) { mData.putLong(DURATION, millis); return this; }
        public Builder setArtworkUri(Uri uri) { mData.putParcelable(ARTWORK_URI, uri); return this; }
        public Builder addRes(Res res) {
            // The list is put into the Bundle before the first add, so every later call appends to
            // the same list object that the Bundle holds.
            ArrayList<Res> list = mData.getParcelableArrayList(RESOURCES);
            if (list == null) {
                list = new ArrayList<>();
                mData.putParcelableArrayList(RESOURCES, list);
            }
            list.add(res);
            return this;
        }
        public Track build() { return new Track(mData); }
    }

    /**
     * One file (or stream) of a track: where it is, its type, size and when it last changed.
     */
    public static class Res implements Bundleable, Parcelable {
        static final String MIME_TYPE = "mime_type";
        static final String SIZE = "size";
        static final String BITRATE = "bitrate";
        static final String LAST_MOD = "last_mod";

        private final Bundle mData;

        public Res(Bundle data) {
            mData = data;
        }

        public Res(Uri uri, String mimeType, long size, long lastMod) {
            mData = new Bundle();
            // Uses the same "uri" key as Model, so a Res and a Track read their Uri the same way.
            mData.putParcelable(URI, uri);
            mData.putString(MIME_TYPE, mimeType);
            mData.putLong(SIZE, size);
            mData.putLong(LAST_MOD, lastMod);
        }

        public Uri getUri() { return mData.getParcelable(URI); }
        public String getMimeType() { return mData.getString(MIME_TYPE); }
        public long getSize() { return mData.getLong(SIZE); }
        /** Seconds since the epoch. */
        public long getLastMod() { return mData.getLong(LAST_MOD); }

        @Override
        public Bundle toBundle() {
            return mData;
        }

        @Override
        public boolean equals(Object o) {
            // Two resources count as the same when their Uris match, whatever their type, size or
            // time.
            return o instanceof Res && getUri().equals(((Res) o).getUri());
        }

        @Override
        public int hashCode() {
            return getUri().hashCode();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the Bundle is written, without the class name that Model writes, so CREATOR
            // rebuilds a Res from the Bundle alone.
            dest.writeBundle(mData);
        }

        public static final Creator<Res> CREATOR = new Creator<Res>() {
            @Override
            public Res createFromParcel(Parcel source) {
                return new Res(source.readBundle(Res.class.getClassLoader()));
            }

            @Override
            public Res[] newArray(int size) {
                return new Res[size];
            }
        };
    }
}
