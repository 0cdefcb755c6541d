/*
 * Carries the names and optional Uri that locate art, and crosses processes as a Parcelable. A
 * null or empty album name turns it into artist art, which changes both forAlbum() and the cache
 * key.
 */
package org.talsario.music.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * What the artwork provider needs to find art: an album (artist and album name) or an artist
 * (artist name alone), and the Uri of art that the library already knows, if any.
 */
public class ArtInfo implements Parcelable {

    private final String artistName;
    private final String albumName;
    private final Uri artworkUri;

    public ArtInfo(String artistName, String albumName, Uri artworkUri) {
        this.artistName = artistName;
        this.albumName = albumName;
        this.artworkUri = artworkUri;
    }

    public static ArtInfo forAlbum(String artistName, String albumName, Uri artworkUri) {
        return new ArtInfo(artistName, albumName, artworkUri);
    }

    public static ArtInfo forArtist(String artistName, Uri artworkUri) {
        return new ArtInfo(artistName, null, artworkUri);
    }

    public String getArtistName() {
        return artistName;
    }

    public String getAlbumName() {
        return albumName;
    }

    public Uri getArtworkUri() {
        return artworkUri;
    }

    /**
     * TextUtils.isEmpty treats null and empty names alike, so an ArtInfo made by forArtist answers
     * false here, and so does one made by forAlbum without an album name.
     */
    public boolean forAlbum() {
        return !TextUtils.isEmpty(albumName);
    }

    /**
     * Names this art in the caches: an album's and an artist's art never share a key.
     */
    public String cacheKey() {
        // Example: artist "Nina" with album "Blue" gives "album:nina/blue", while the artist alone
        // gives "artist:nina". Lowercasing makes names that differ only in case share a key.
        return (forAlbum() ? "album:" + artistName + "/" + albumName : "artist:" + artistName).toLowerCase();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ArtInfo)) return false;
        ArtInfo other = (ArtInfo) o;
        return TextUtils.equals(artistName, other.artistName) && TextUtils.equals(albumName, other.albumName)
                && (artworkUri == null ? other.artworkUri == null : artworkUri.equals(other.artworkUri));
    }

    @Override
    public int hashCode() {
        // Equal objects have the same names and so the same hash. Objects that differ only in case
        // or in Uri may collide, which hashing allows.
        return cacheKey().hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in CREATOR must match this write order: artist, then album, then Uri.
        dest.writeString(artistName);
        dest.writeString(albumName);
        dest.writeParcelable(artworkUri, flags);
    }

    public static final Creator<ArtInfo> CREATOR = new Creator<ArtInfo>() {
        @Override
        public ArtInfo createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first readString takes the artist and
            // the second takes the album.
            return new ArtInfo(source.readString(), source.readString(),
                    source.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public ArtInfo[] newArray(int size) {
            return new ArtInfo[size];
        }
    };
}
