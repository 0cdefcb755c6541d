package org.talsario.music.library.provider;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * The Uris of the lists that a {@link LibraryProvider} answers. Every library provider shares
 * this shape; the ids are the provider's own.
 *
 * <pre>
 * content://AUTHORITY/                        the roots (the folders a library starts from)
 * content://AUTHORITY/folders/SEG/SEG/...     the folders and tracks inside a folder
 * content://AUTHORITY/tracks                  all tracks
 * content://AUTHORITY/albums                  all albums
 * content://AUTHORITY/albums/ID/tracks        the tracks of an album
 * content://AUTHORITY/artists                 all artists
 * content://AUTHORITY/artists/ID/albums       the albums of an artist
 * content://AUTHORITY/artists/ID/tracks       the tracks of an artist
 * content://AUTHORITY/genres                  all genres
 * content://AUTHORITY/genres/ID/tracks        the tracks of a genre
 * content://AUTHORITY/playlists               all playlists
 * content://AUTHORITY/playlists/ID/tracks     the tracks of a playlist
 * </pre>
 * An item's own Uri is its list's Uri with its id appended (content://AUTHORITY/albums/ID).
 */
public final class LibraryUris {

    public static final String FOLDERS = "folders";
    public static final String TRACKS = "tracks";
    public static final String ALBUMS = "albums";
    public static final String ARTISTS = "artists";
    public static final String GENRES = "genres";
    public static final String PLAYLISTS = "playlists";

    private LibraryUris() {
    }

    public static Uri.Builder base(String authority) {
        return new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT).authority(authority);
    }

    public static Uri root(String authority) {
        return base(authority).path("/").build();
    }

    /**
     * A folder; each segment of path (split on '/') is one segment of the Uri.
     */
    public static Uri folder(String authority, String path) {
        Uri.Builder b = base(authority).appendPath(FOLDERS);
        for (String seg : path.split("/")) {
            if (!seg.isEmpty()) {
                b.appendPath(seg);
            }
        }
        return b.build();
    }

    /** The list of a kind: {@link #TRACKS}, {@link #ALBUMS}, ... */
    public static Uri list(String authority, String kind) {
        return base(authority).appendPath(kind).build();
    }

    /** An item of a kind: content://AUTHORITY/KIND/ID */
    public static Uri item(String authority, String kind, String id) {
        return base(authority).appendPath(kind).appendPath(id).build();
    }

    /** The list of tracks in an album, artist, genre or playlist Uri (content://AUTHORITY/KIND/ID). */
    public static Uri tracksOf(Uri itemUri) {
        return itemUri.buildUpon().appendPath(TRACKS).build();
    }

    /** The list of albums of an artist Uri (content://AUTHORITY/artists/ID). */
    public static Uri albumsOf(Uri artistUri) {
        return artistUri.buildUpon().appendPath(ALBUMS).build();
    }
}
