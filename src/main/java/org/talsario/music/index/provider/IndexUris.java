package org.talsario.music.index.provider;

import android.content.ContentUris;
import android.content.UriMatcher;
import android.net.Uri;

/**
 * The Uris of the index's lists and items. Listing an item's Uri gives its contents: an album's,
 * a playlist's or a folder's tracks, an artist's or a genre's albums; its Uri with "/tracks"
 * gives its tracks.
 */
public class IndexUris {

    public static final String ALBUMS = "albums";
    public static final String ARTISTS = "artists";
    public static final String GENRES = "genres";
    public static final String TRACKS = "tracks";
    public static final String FOLDERS = "folders";
    public static final String PLAYLISTS = "playlists";

    public static final int M_ALBUMS = 1;
    public static final int M_ALBUM = 2;
    public static final int M_ALBUM_TRACKS = 3;
    public static final int M_ARTISTS = 4;
    public static final int M_ARTIST = 5;
    public static final int M_ARTIST_TRACKS = 6;
    public static final int M_GENRES = 7;
    public static final int M_GENRE = 8;
    public static final int M_GENRE_TRACKS = 9;
    public static final int M_TRACKS = 10;
    public static final int M_TRACK = 11;
    public static final int M_FOLDERS = 12;
    public static final int M_FOLDER = 13;
    public static final int M_FOLDER_TRACKS = 14;
    public static final int M_PLAYLISTS = 15;
    public static final int M_PLAYLIST = 16;
    public static final int M_PLAYLIST_TRACKS = 17;

    private final String mAuthority;
    private final UriMatcher mMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    public IndexUris(String authority) {
        mAuthority = authority;
        mMatcher.addURI(authority, ALBUMS, M_ALBUMS);
        mMatcher.addURI(authority, ALBUMS + "/#", M_ALBUM);
        mMatcher.addURI(authority, ALBUMS + "/#/" + TRACKS, M_ALBUM_TRACKS);
        mMatcher.addURI(authority, ARTISTS, M_ARTISTS);
        mMatcher.addURI(authority, ARTISTS + "/#", M_ARTIST);
        mMatcher.addURI(authority, ARTISTS + "/#/" + TRACKS, M_ARTIST_TRACKS);
        mMatcher.addURI(authority, GENRES, M_GENRES);
        mMatcher.addURI(authority, GENRES + "/#", M_GENRE);
        mMatcher.addURI(authority, GENRES + "/#/" + TRACKS, M_GENRE_TRACKS);
        mMatcher.addURI(authority, TRACKS, M_TRACKS);
        mMatcher.addURI(authority, TRACKS + "/#", M_TRACK);
        mMatcher.addURI(authority, FOLDERS, M_FOLDERS);
        mMatcher.addURI(authority, FOLDERS + "/#", M_FOLDER);
        mMatcher.addURI(authority, FOLDERS + "/#/" + TRACKS, M_FOLDER_TRACKS);
        mMatcher.addURI(authority, PLAYLISTS, M_PLAYLISTS);
        mMatcher.addURI(authority, PLAYLISTS + "/#", M_PLAYLIST);
        mMatcher.addURI(authority, PLAYLISTS + "/#/" + TRACKS, M_PLAYLIST_TRACKS);
    }

    public String getAuthority() {
        return mAuthority;
    }

    /** The root, under which every list of the index changes. */
    public Uri root() {
        return new Uri.Builder().scheme("content").authority(mAuthority).build();
    }

    public Uri list(String path) {
        return root().buildUpon().appendPath(path).build();
    }

    public Uri item(String path, long id) {
        return ContentUris.withAppendedId(list(path), id);
    }

    /** An item's tracks. */
    public Uri tracksOf(Uri itemUri) {
        return itemUri.buildUpon().appendPath(TRACKS).build();
    }

    /** One of the M_ codes, or UriMatcher.NO_MATCH. */
    public int match(Uri uri) {
        return mMatcher.match(uri);
    }

    /** The id of the item that the Uri names (an item or its tracks). */
    public static long idOf(Uri uri) {
        return Long.parseLong(uri.getPathSegments().get(1));
    }
}
