/*
 * Creates and opens the SQLite file that holds the index. onConfigure turns on foreign key
 * enforcement for each connection. onCreate builds the tables and indexes that IndexDatabaseImpl
 * queries: tracks point at folders, artists, albums and genres; track_res and playlist_tracks
 * point at tracks; and deletes cascade from folders and from tracks.
 */
package org.talsario.music.index.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import javax.inject.Inject;

import org.talsario.common.core.dagger2.ForApplication;

/**
 * The index's SQLite schema: the indexed folders, the tracks with their resources, their albums,
 * artists and genres, and the playlists with their ordered tracks.
 */
public class IndexDatabaseHelper extends SQLiteOpenHelper {

    static final String DB_NAME = "index.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing files, and onUpgrade as
     * written leaves their tables as they are.
     */
    static final int DB_VERSION = 1;

    @Inject
    public IndexDatabaseHelper(@ForApplication Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // SQLite enforces foreign keys only when they are enabled on the connection. Without this,
        // ON DELETE CASCADE would not fire, and deleting a folder would leave its tracks,
        // resources and playlist entries behind.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // library folders the user chose; uri is the folder's Uri in its library
        db.execSQL("CREATE TABLE folders (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "uri TEXT NOT NULL UNIQUE, " +
                "name TEXT" +
                ")");
        // Names are unique under SQLite's default case-sensitive comparison, so "Abba" and "ABBA"
        // are two rows.
        db.execSQL("CREATE TABLE artists (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT NOT NULL UNIQUE" +
                ")");
        // an album is named with its album artist
        db.execSQL("CREATE TABLE albums (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT NOT NULL, " +
                "artist_id INTEGER REFERENCES artists(_id), " +
                "UNIQUE (name, artist_id)" +
                ")");
        db.execSQL("CREATE TABLE genres (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT NOT NULL UNIQUE" +
                ")");
        // artist_id, album_id and genre_id have no cascade, so with foreign keys on, an artist,
        // album or genre that is still referenced cannot be deleted. IndexDatabaseImpl.removeEmpty
        // deletes only unreferenced ones. The number columns default to 0 when no value is given.
        db.execSQL("CREATE TABLE tracks (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT NOT NULL, " +
                "artist_id INTEGER REFERENCES artists(_id), " +
                "album_id INTEGER REFERENCES albums(_id), " +
                "genre_id INTEGER REFERENCES genres(_id), " +
                "folder_id INTEGER REFERENCES folders(_id) ON DELETE CASCADE, " +
                "track_number INTEGER NOT NULL DEFAULT 0, " +
                "disc_number INTEGER NOT NULL DEFAULT 0, " +
                "year INTEGER NOT NULL DEFAULT 0, " +
                "duration INTEGER NOT NULL DEFAULT 0" +
                ")");
        // the files of a track; the first one (lowest _id) is where it plays from
        db.execSQL("CREATE TABLE track_res (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "track_id INTEGER NOT NULL REFERENCES tracks(_id) ON DELETE CASCADE, " +
                "uri TEXT NOT NULL UNIQUE, " +
                "mime_type TEXT, " +
                "size INTEGER NOT NULL DEFAULT 0, " +
                "last_mod INTEGER NOT NULL DEFAULT 0" +
                ")");
        // Names are not unique, so two playlists may share one.
        db.execSQL("CREATE TABLE playlists (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "name TEXT NOT NULL" +
                ")");
        // A track may appear many times in one playlist. position orders the entries but need not
        // be contiguous after tracks are deleted.
        db.execSQL("CREATE TABLE playlist_tracks (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "playlist_id INTEGER NOT NULL REFERENCES playlists(_id) ON DELETE CASCADE, " +
                "track_id INTEGER NOT NULL REFERENCES tracks(_id) ON DELETE CASCADE, " +
                "position INTEGER NOT NULL" +
                ")");
        db.execSQL("CREATE INDEX tracks_album ON tracks(album_id)");
        db.execSQL("CREATE INDEX tracks_artist ON tracks(artist_id)");
        db.execSQL("CREATE INDEX tracks_genre ON tracks(genre_id)");
        db.execSQL("CREATE INDEX tracks_folder ON tracks(folder_id)");
        db.execSQL("CREATE INDEX track_res_track ON track_res(track_id)");
        // Serves the playlist lookups that order by position.
        db.execSQL("CREATE INDEX playlist_tracks_playlist ON playlist_tracks(playlist_id, position)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // version 1 is the only one
    }
}
