package org.talsario.music.library.mediastore.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import org.talsario.music.library.internal.LibraryException;
import org.talsario.music.library.provider.LibraryUris;

/**
 * The base of the loaders: queries the music rows of Android's MediaStore and makes the items of
 * this library, with Uris of its authority.
 */
public abstract class MediaStoreLoader<T> {

    /** MediaStore's music files. */
    public static final Uri MEDIA_URI = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    /** MediaStore's album art: append the album id. */
    public static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");

    static final String MUSIC_SELECTION = MediaStore.Audio.Media.IS_MUSIC + "!=0";

    final Context mContext;
    final String mAuthority;

    protected MediaStoreLoader(Context context, String authority) {
        mContext = context;
        mAuthority = authority;
    }

    /** Makes one item of a row of the cursor. */
    protected abstract T fromCursor(Cursor c);

    /**
     * The rows of MediaStore's music that match selection (ANDed with is_music), each made an
     * item. A missing permission ends in AUTH_FAILURE.
     */
    protected List<T> query(String[] projection, String selection, String[] selectionArgs) throws LibraryException {
        String where = selection != null ? MUSIC_SELECTION + " AND " + selection : MUSIC_SELECTION;
        return query(MEDIA_URI, projection, where, selectionArgs, null);
    }

    /** The rows of a MediaStore Uri (its playlists, a playlist's members) in sortOrder, each made an item. */
    protected List<T> query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                            String sortOrder) throws LibraryException {
        Cursor c = cursor(uri, projection, selection, selectionArgs, sortOrder);
        List<T> list = new ArrayList<>(c.getCount());
        try {
            while (c.moveToNext()) {
                list.add(fromCursor(c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    /** MediaStore's cursor for the query. A missing permission ends in AUTH_FAILURE. */
    Cursor cursor(Uri uri, String[] projection, String selection, String[] selectionArgs,
                  String sortOrder) throws LibraryException {
        Cursor c;
        try {
            c = mContext.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
        } catch (SecurityException e) {
            throw new LibraryException(LibraryException.Kind.AUTH_FAILURE, e);
        }
        if (c == null) {
            throw new LibraryException(LibraryException.Kind.UNKNOWN, "MediaStore answered no cursor");
        }
        return c;
    }

    protected Uri itemUri(String kind, long id) {
        return LibraryUris.item(mAuthority, kind, String.valueOf(id));
    }

    static String getString(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    static long getLong(Cursor c, String column) {
        return c.getLong(c.getColumnIndexOrThrow(column));
    }

    static int compareNames(String a, String b) {
        return String.CASE_INSENSITIVE_ORDER.compare(a != null ? a : "", b != null ? b : "");
    }
}
