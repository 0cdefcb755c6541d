package org.talsario.music.library.mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio.AudioColumns;
import android.provider.MediaStore.Audio.Playlists;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;

/**
 * Test stand-in for the host's MediaStore: a provider at MediaStore's authority ("media") whose
 * audio media rows (content://media/external/audio/media) live in an in-memory SQLite table and
 * honour the projection, selection and sort order of a query. Tests lay files in the emulated
 * storage with {@link #addTrack} and it adds their rows, giving album, artist and genre ids by
 * name as MediaStore does. Its playlists (content://media/external/audio/playlists) and their
 * members (.../playlists/ID/members, each one joined with its audio row as MediaStore answers) are
 * made, read, moved (Members.moveItem) and deleted through the ContentResolver. Call
 * {@link #shutdown()} after the test.
 */
public class MediaStoreStandIn extends ContentProvider {

    static final String TABLE = "audio";
    static final String PLAYLISTS = "playlists";
    static final String MEMBERS = "members";

    SQLiteDatabase mDb;
    /** When set, queries fail as MediaStore's do for an app without the storage permission. */
    public boolean mDenied;
    final Map<String, Long> mIds = new HashMap<>();

    /** Registers a new stand-in for MediaStore's authority. */
    public static MediaStoreStandIn register() {
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        return Robolectric.buildContentProvider(MediaStoreStandIn.class).create(info).get();
    }

    @Override
    public boolean onCreate() {
        mDb = SQLiteDatabase.create(null);
        mDb.execSQL("CREATE TABLE " + TABLE + " (" + AudioColumns._ID + " INTEGER PRIMARY KEY, "
                + AudioColumns.DATA + " TEXT, " + AudioColumns.TITLE + " TEXT, "
                + AudioColumns.ARTIST + " TEXT, " + AudioColumns.ARTIST_ID + " INTEGER, "
                + AudioColumns.ALBUM + " TEXT, " + AudioColumns.ALBUM_ID + " INTEGER, "
                + AudioColumns.ALBUM_ARTIST + " TEXT, " + AudioColumns.GENRE + " TEXT, "
                + AudioColumns.GENRE_ID + " INTEGER, " + AudioColumns.TRACK + " INTEGER, "
                + AudioColumns.YEAR + " INTEGER, " + AudioColumns.DURATION + " INTEGER, "
                + AudioColumns.MIME_TYPE + " TEXT, " + AudioColumns.SIZE + " INTEGER, "
                + AudioColumns.DATE_MODIFIED + " INTEGER, " + AudioColumns.IS_MUSIC + " INTEGER)");
        mDb.execSQL("CREATE TABLE " + PLAYLISTS + " (" + Playlists._ID + " INTEGER PRIMARY KEY, "
                + Playlists.NAME + " TEXT)");
        mDb.execSQL("CREATE TABLE " + MEMBERS + " (" + Playlists.Members._ID + " INTEGER PRIMARY KEY, "
                + Playlists.Members.PLAYLIST_ID + " INTEGER, " + Playlists.Members.AUDIO_ID + " INTEGER, "
                + Playlists.Members.PLAY_ORDER + " INTEGER)");
        return true;
    }

    long id(String kind, String name) {
        if (name == null) {
            return 0;
        }
        String key = kind + ":" + name;
        if (!mIds.containsKey(key)) {
            mIds.put(key, (long) mIds.size() + 1);
        }
        return mIds.get(key);
    }

    /**
     * Lays an mp3 file at path (relative to the emulated storage) and adds its row. track is
     * MediaStore's: disc * 1000 + number. albumArtist and genre may be null.
     */
    public File addTrack(String path, String title, String artist, String albumArtist,
                         String album, String genre, int track, int year) throws IOException {
        File file = new File(android.os.Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{'I', 'D', '3'});
        }
        ContentValues v = new ContentValues();
        v.put(AudioColumns.DATA, file.getAbsolutePath());
        v.put(AudioColumns.TITLE, title);
        v.put(AudioColumns.ARTIST, artist);
        v.put(AudioColumns.ARTIST_ID, id("artist", artist));
        v.put(AudioColumns.ALBUM, album);
        v.put(AudioColumns.ALBUM_ID, id("album", album));
        v.put(AudioColumns.ALBUM_ARTIST, albumArtist);
        v.put(AudioColumns.GENRE, genre);
        if (genre != null) {
            v.put(AudioColumns.GENRE_ID, id("genre", genre));
        }
        v.put(AudioColumns.TRACK, track);
        v.put(AudioColumns.YEAR, year);
        v.put(AudioColumns.DURATION, 180000);
        v.put(AudioColumns.MIME_TYPE, "audio/mpeg");
        v.put(AudioColumns.SIZE, file.length());
        v.put(AudioColumns.DATE_MODIFIED, file.lastModified() / 1000);
        v.put(AudioColumns.IS_MUSIC, 1);
        mDb.insert(TABLE, null, v);
        return file;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (mDenied) {
            throw new SecurityException("Permission denial: reading " + uri);
        }
        if (Playlists.EXTERNAL_CONTENT_URI.equals(uri)) {
            return mDb.query(PLAYLISTS, projection, selection, selectionArgs, null, null, sortOrder);
        }
        if (playlistOf(uri) != null) {
            String where = Playlists.Members.PLAYLIST_ID + " = " + playlistOf(uri)
                    + (selection != null ? " AND (" + selection + ")" : "");
            return mDb.query(MEMBERS + " JOIN " + TABLE + " ON " + TABLE + "." + AudioColumns._ID + " = "
                    + Playlists.Members.AUDIO_ID, projection, where, selectionArgs, null, null, sortOrder);
        }
        if (!MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.equals(uri)) {
            return null;
        }
        return mDb.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    /** The playlist id of a members Uri (content://media/external/audio/playlists/ID/members), or null. */
    static Long playlistOf(Uri uri) {
        String path = uri.getPath();
        return path.matches(Playlists.EXTERNAL_CONTENT_URI.getPath() + "/\\d+/members")
                ? Long.parseLong(uri.getPathSegments().get(3)) : null;
    }

    @Override
    public void shutdown() {
        mDb.close();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (Playlists.EXTERNAL_CONTENT_URI.equals(uri)) {
            return ContentUris.withAppendedId(uri, mDb.insert(PLAYLISTS, null, values));
        }
        if (playlistOf(uri) != null) {
            ContentValues v = new ContentValues(values);
            v.put(Playlists.Members.PLAYLIST_ID, playlistOf(uri));
            return ContentUris.withAppendedId(uri, mDb.insert(MEMBERS, null, v));
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (playlistOf(uri) != null) {
            return mDb.delete(MEMBERS, Playlists.Members.PLAYLIST_ID + " = " + playlistOf(uri)
                    + (selection != null ? " AND (" + selection + ")" : ""), selectionArgs);
        }
        return mDb.delete(TABLE, selection, selectionArgs);
    }

    /** A move (Members.moveItem's .../members/FROM?move=true) puts the member at FROM at PLAY_ORDER. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if ("true".equals(uri.getQueryParameter("move"))) {
            Cursor c = mDb.query(MEMBERS, new String[]{Playlists.Members._ID}, Playlists.Members.PLAYLIST_ID + " = ?",
                    new String[]{uri.getPathSegments().get(3)}, null, null, Playlists.Members.PLAY_ORDER);
            List<Long> ids = new ArrayList<>();
            while (c.moveToNext()) {
                ids.add(c.getLong(0));
            }
            c.close();
            ids.add(values.getAsInteger(Playlists.Members.PLAY_ORDER), ids.remove(Integer.parseInt(uri.getLastPathSegment())));
            for (int i = 0; i < ids.size(); i++) {
                ContentValues v = new ContentValues();
                v.put(Playlists.Members.PLAY_ORDER, i);
                mDb.update(MEMBERS, v, Playlists.Members._ID + " = " + ids.get(i), null);
            }
            return 1;
        }
        return mDb.update(TABLE, values, selection, selectionArgs);
    }
}
