/*
 * Stores the music index in the SQLite tables of IndexDatabaseHelper and returns it as model
 * objects. Writes go to the writable database, mostly in one transaction each. They resolve
 * artist, album and genre names to row ids as they go (nameId, albumId), and after deletions or
 * updates they prune rows that no track refers to (removeEmpty). Reads join a shared SELECT with a
 * WHERE/ORDER tail and map each cursor row through rows(). Item Uris carry the row id as their
 * second path segment, which idOf reads back, and changes notify the index root Uri after the
 * transaction ends.
 */
package org.talsario.music.index.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.talsario.common.core.dagger2.ForApplication;
import org.talsario.music.index.provider.LastFMHelper;
import org.talsario.music.library.provider.LibraryUris;
import org.talsario.music.model.Album;
import org.talsario.music.model.Artist;
import org.talsario.music.model.Folder;
import org.talsario.music.model.Genre;
import org.talsario.music.model.Metadata;
import org.talsario.music.model.Playlist;
import org.talsario.music.model.Track;

import rx.functions.Func1;
import timber.log.Timber;

import static org.talsario.music.library.provider.LibraryUris.ALBUMS;
import static org.talsario.music.library.provider.LibraryUris.ARTISTS;
import static org.talsario.music.library.provider.LibraryUris.FOLDERS;
import static org.talsario.music.library.provider.LibraryUris.GENRES;
import static org.talsario.music.library.provider.LibraryUris.PLAYLISTS;
import static org.talsario.music.library.provider.LibraryUris.TRACKS;

/**
 * The index in SQLite. Every change notifies the index provider's Uris.
 */
public class IndexDatabaseImpl implements IndexDatabase {

    /**
     * Column order is fixed, and queryTracks reads by these indexes: 0 id, 1 name, 2 track, 3
     * disc, 4 year, 5 duration, 6 artist id, 7 artist, 8 album id, 9 album, 10 album artist, 11
     * genre. artists is joined twice, once as the track's artist and once as the album's artist.
     * LEFT JOINs keep tracks that lack any of these, and the trailing space lets a WHERE or JOIN
     * tail be appended.
     */
    static final String TRACK_SELECT = "SELECT t._id, t.name, t.track_number, t.disc_number, t.year, t.duration, " +
            "t.artist_id, ar.name, t.album_id, al.name, aa.name, g.name " +
            "FROM tracks t " +
            "LEFT JOIN artists ar ON t.artist_id = ar._id " +
            "LEFT JOIN albums al ON t.album_id = al._id " +
            "LEFT JOIN artists aa ON al.artist_id = aa._id " +
            "LEFT JOIN genres g ON t.genre_id = g._id ";

    /**
     * Columns are 0 id, 1 name, 2 album artist, 3 track count and 4 newest track year. Example:
     * tracks from years 0 and 1999 give 1999.
     */
    static final String ALBUM_SELECT = "SELECT al._id, al.name, aa.name, " +
            "(SELECT COUNT(*) FROM tracks WHERE album_id = al._id), " +
            "(SELECT MAX(year) FROM tracks WHERE album_id = al._id) " +
            "FROM albums al LEFT JOIN artists aa ON al.artist_id = aa._id ";

    /**
     * Added to ORDER BY terms so that names sort without regard to ASCII letter case.
     */
    static final String COLLATE_NOCASE = " COLLATE NOCASE";

    final IndexDatabaseHelper mHelper;
    /**
     * Tells index Uris apart from other libraries' Uris by authority, and is the authority of
     * every Uri built by item.
     */
    final String mAuthority;
    final LastFMHelper mLastFMHelper;
    final Context mAppContext;

    @Inject
    public IndexDatabaseImpl(IndexDatabaseHelper helper,
                             @Named("IndexProviderAuthority") String indexAuthority,
                             LastFMHelper lastFMHelper,
                             @ForApplication Context context) {
        mHelper = helper;
        mAuthority = indexAuthority;
        mLastFMHelper = lastFMHelper;
        mAppContext = context;
    }

    /*
     * Folders
     */

    @Override
    public Uri insertFolder(Uri folderUri, String name) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // A folder that is already indexed keeps its row and name; its existing Uri is returned
        // without a notification.
        long id = findFolder(db, folderUri);
        if (id < 0) {
            ContentValues cv = new ContentValues(2);
            cv.put("uri", folderUri.toString());
            cv.put("name", name);
            // The lookup before the insert avoids the UNIQUE uri constraint, which would make
            // insertOrThrow throw.
            id = db.insertOrThrow("folders", null, cv);
            notifyChange();
        }
        return item(FOLDERS, id);
    }

    @Override
    public boolean removeFolder(Uri folderUri) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        int num;
        // An index folder Uri is deleted by the id in its path, and any other Uri by the library
        // Uri stored in uri. Both cases run in one transaction with the pruning, and the cascade
        // also removes the tracks' resources and playlist entries.
        db.beginTransaction();
        try {
            // its tracks go with it (ON DELETE CASCADE)
            num = mAuthority.equals(folderUri.getAuthority())
                    ? db.delete("folders", "_id = ?", args(idOf(folderUri)))
                    : db.delete("folders", "uri = ?", new String[]{folderUri.toString()});
            // Pruning runs only when a folder row was deleted, since otherwise no track was
            // removed.
            if (num > 0) {
                removeEmpty(db);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Observers are told only after the transaction has ended, and only if a row was deleted.
        return notifyIf(num > 0);
    }

    @Override
    public List<Folder> getFolders() {
        // Each folder's track count comes from a subquery on tracks.folder_id, and the list sorts
        // by name ignoring case.
        return rows(mHelper.getReadableDatabase(), "SELECT f._id, f.name, " +
                "(SELECT COUNT(*) FROM tracks WHERE folder_id = f._id) " +
                "FROM folders f ORDER BY f.name" + COLLATE_NOCASE, null, new Func1<Cursor, Folder>() {
            @Override
            public Folder call(Cursor c) {
                return Folder.builder()
                        .setUri(item(FOLDERS, c.getLong(0)))
                        .setName(c.getString(1))
                        .setTrackCount(c.getInt(2))
                        .build();
            }
        });
    }

    static long findFolder(SQLiteDatabase db, Uri folderUri) {
        return findId(db, "SELECT _id FROM folders WHERE uri = ?", folderUri.toString());
    }

    /** The indexed track that plays from the file, or -1. */
    static long findTrackOfFile(SQLiteDatabase db, Uri fileUri) {
        // track_res.uri is unique, so at most one track holds a given file.
        return findId(db, "SELECT track_id FROM track_res WHERE uri = ?", fileUri.toString());
    }

    /*
     * Tracks
     */

    @Override
    public Uri insertTrack(Uri folderUri, Track track, Metadata meta) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        long id;
        db.beginTransaction();
        try {
            long folderId = findFolder(db, folderUri);
            // Returning inside try still runs endTransaction, and with no setTransactionSuccessful
            // nothing is committed.
            if (folderId < 0) {
                Timber.w("insertTrack: folder %s is not indexed", folderUri);
                return null;
            }
            // a file that an overlapping folder indexed already stays the track it is
            long held = findTrackOfFile(db, track.getResource().getUri());
            // That track's Uri is returned without writing anything or notifying.
            if (held >= 0) {
                return item(TRACKS, held);
            }
            // trackValues may create artist, album and genre rows; because this is inside the
            // transaction, they roll back with the track on failure.
            ContentValues cv = trackValues(db, track, meta);
            cv.put("folder_id", folderId);
            id = db.insertOrThrow("tracks", null, cv);
            // Only the main resource was checked above. If another resource's file is already in
            // track_res, the UNIQUE uri makes insertOrThrow throw and the whole track rolls back.
            insertResources(db, id, track);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Notifies after the transaction ends; the early returns above skip this.
        notifyChange();
        return item(TRACKS, id);
    }

    @Override
    public boolean updateTrack(Uri trackUri, Track track, Metadata meta) {
        long id = idOf(trackUri);
        SQLiteDatabase db = mHelper.getWritableDatabase();
        int num;
        db.beginTransaction();
        try {
            // The values are resolved before the update, so any artist, album or genre the track
            // now names exists when the row points to it.
            num = db.update("tracks", trackValues(db, track, meta), "_id = ?", args(id));
            if (num > 0) {
                // Old resources are deleted before the new ones are inserted, since the same files
                // inserted first would clash with the UNIQUE uri.
                db.delete("track_res", "track_id = ?", args(id));
                insertResources(db, id, track);
                // the album, artist or genre it had may be empty now
                removeEmpty(db);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return notifyIf(num > 0);
    }

    @Override
    public boolean removeTrack(Uri trackUri) {
        long id = idOf(trackUri);
        SQLiteDatabase db = mHelper.getWritableDatabase();
        int num;
        db.beginTransaction();
        try {
            // Cascades remove the track's track_res rows and its playlist entries, which leaves
            // gaps in those playlists' positions.
            num = db.delete("tracks", "_id = ?", args(id));
            if (num > 0) {
                removeEmpty(db);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return notifyIf(num > 0);
    }

    @Override
    public List<Track> getFolderTracks(Uri folderUri) {
        // Matched through the folder's library Uri and ordered by row id, which AUTOINCREMENT
        // makes insertion order.
        return queryTracks("WHERE t.folder_id IN (SELECT _id FROM folders WHERE uri = ?) ORDER BY t._id",
                folderUri.toString());
    }

    /**
     * The track's values: its tags where the file has them, else what its library gave.
     */
    ContentValues trackValues(SQLiteDatabase db, Track track, Metadata meta) {
        String name = track.getName();
        String artist = track.getArtistName();
        String album = track.getAlbumName();
        String albumArtist = track.getAlbumArtistName();
        String genre = track.getGenre();
        int trackNumber = track.getTrackNumber();
        int discNumber = track.getDiscNumber();
        int year = track.getYear();
        long duration = track.getDuration();
        // A tag wins only when present, meaning non-empty text or a number above 0; otherwise the
        // library's value stays. Example: meta.year 0 with a library year of 2004 keeps 2004.
        if (meta != null) {
            name = or(meta.title, name);
            artist = or(meta.artistName, artist);
            album = or(meta.albumName, album);
            albumArtist = or(meta.albumArtistName, albumArtist);
            genre = or(meta.genre, genre);
            trackNumber = meta.trackNumber > 0 ? meta.trackNumber : trackNumber;
            discNumber = meta.discNumber > 0 ? meta.discNumber : discNumber;
            year = meta.year > 0 ? meta.year : year;
            duration = meta.duration > 0 ? meta.duration : duration;
        }
        // With no album artist, the track artist stands in, so an untagged album groups under its
        // track artist.
        albumArtist = or(albumArtist, artist);
        // An empty name falls back to the last path segment of the main resource Uri, or to an
        // empty string when there is no resource. Example: .../Music/a.mp3 gives a.mp3.
        if (TextUtils.isEmpty(name)) {
            Uri uri = track.getResource() != null ? track.getResource().getUri() : null;
            name = uri != null ? uri.getLastPathSegment() : "";
        }
        ContentValues cv = new ContentValues(9);
        cv.put("name", name);
        // Names become row ids here, creating artists, albums and genres the first time they are
        // seen; a null name stores NULL.
        cv.put("artist_id", artist != null ? nameId(db, "artists", artist) : null);
        if (album != null) {
            Long albumArtistId = albumArtist != null ? nameId(db, "artists", albumArtist) : null;
            // Albums are keyed by name plus album artist, so albums with the same title by two
            // artists stay separate rows.
            cv.put("album_id", albumId(db, album, albumArtistId));
        } else {
            cv.putNull("album_id");
        }
        cv.put("genre_id", genre != null ? nameId(db, "genres", genre) : null);
        cv.put("track_number", trackNumber);
        cv.put("disc_number", discNumber);
        cv.put("year", year);
        cv.put("duration", duration);
        return cv;
    }

    static void insertResources(SQLiteDatabase db, long trackId, Track track) {
        // Rows are inserted in the resources' list order, so the first resource gets the lowest
        // _id and addResources reads it back first.
        for (Track.Res res : track.getResources()) {
            ContentValues cv = new ContentValues(5);
            cv.put("track_id", trackId);
            cv.put("uri", res.getUri().toString());
            cv.put("mime_type", res.getMimeType());
            cv.put("size", res.getSize());
            cv.put("last_mod", res.getLastMod());
            // A resource Uri already in track_res makes this throw, which ends the caller's
            // transaction without a commit.
            db.insertOrThrow("track_res", null, cv);
        }
    }

    /** The id of the artist or genre of that name, added when new. */
    static long nameId(SQLiteDatabase db, String table, String name) {
        // The match is exact and case-sensitive, so names that differ only in case get separate
        // rows. table is concatenated into the SQL and must name a table with a name column.
        long id = findId(db, "SELECT _id FROM " + table + " WHERE name = ?", name);
        if (id < 0) {
            ContentValues cv = new ContentValues(1);
            cv.put("name", name);
            id = db.insertOrThrow(table, null, cv);
        }
        return id;
    }

    static long albumId(SQLiteDatabase db, String name, Long artistId) {
        // Two queries are needed because artist_id = ? never matches NULL. SQLite also treats
        // NULLs as distinct under UNIQUE (name, artist_id), so only this IS NULL lookup keeps one
        // row per album name that has no artist.
        long id = artistId != null
                ? findId(db, "SELECT _id FROM albums WHERE name = ? AND artist_id = ?", name, String.valueOf(artistId))
                : findId(db, "SELECT _id FROM albums WHERE name = ? AND artist_id IS NULL", name);
        if (id < 0) {
            ContentValues cv = new ContentValues(2);
            cv.put("name", name);
            cv.put("artist_id", artistId);
            id = db.insertOrThrow("albums", null, cv);
        }
        return id;
    }

    /** Removes the albums, artists and genres that no track holds any more. */
    static void removeEmpty(SQLiteDatabase db) {
        // Albums go first, so an album artist they no longer use is removed by the next statement
        // in the same pass. Example: deleting the last track of album X by Y drops X, then drops Y
        // if no other track or album refers to it.
        db.execSQL("DELETE FROM albums WHERE _id NOT IN " +
                "(SELECT album_id FROM tracks WHERE album_id IS NOT NULL)");
        // An artist stays while it is the artist of a track or the album artist of an album.
        db.execSQL("DELETE FROM artists WHERE _id NOT IN " +
                "(SELECT artist_id FROM tracks WHERE artist_id IS NOT NULL) " +
                "AND _id NOT IN (SELECT artist_id FROM albums WHERE artist_id IS NOT NULL)");
        db.execSQL("DELETE FROM genres WHERE _id NOT IN " +
                "(SELECT genre_id FROM tracks WHERE genre_id IS NOT NULL)");
    }

    /*
     * Lists
     */

    @Override
    public List<Album> getAlbums() {
        return queryAlbums("ORDER BY al.name" + COLLATE_NOCASE);
    }

    @Override
    public List<Artist> getArtists() {
        // The album count covers albums the artist is album artist of or has a track on, so a
        // compilation counts once for each of its track artists. The track count covers only the
        // tracks it is the track artist of.
        return rows(mHelper.getReadableDatabase(), "SELECT ar._id, ar.name, " +
                "(SELECT COUNT(*) FROM albums WHERE artist_id = ar._id OR _id IN " +
                "(SELECT album_id FROM tracks WHERE artist_id = ar._id)), " +
                "(SELECT COUNT(*) FROM tracks WHERE artist_id = ar._id) " +
                "FROM artists ar ORDER BY ar.name" + COLLATE_NOCASE, null, new Func1<Cursor, Artist>() {
            @Override
            public Artist call(Cursor c) {
                return Artist.builder()
                        .setUri(item(ARTISTS, c.getLong(0)))
                        .setName(c.getString(1))
                        .setAlbumCount(c.getInt(2))
                        .setTrackCount(c.getInt(3))
                        .build();
            }
        });
    }

    @Override
    public List<Genre> getGenres() {
        return rows(mHelper.getReadableDatabase(), "SELECT g._id, g.name, " +
                "(SELECT COUNT(*) FROM tracks WHERE genre_id = g._id) " +
                "FROM genres g ORDER BY g.name" + COLLATE_NOCASE, null, new Func1<Cursor, Genre>() {
            @Override
            public Genre call(Cursor c) {
                return Genre.builder()
                        .setUri(item(GENRES, c.getLong(0)))
                        .setName(c.getString(1))
                        .setTrackCount(c.getInt(2))
                        .build();
            }
        });
    }

    @Override
    public List<Track> getTracks() {
        return queryTracks("ORDER BY t.name" + COLLATE_NOCASE);
    }

    @Override
    public List<Playlist> getPlaylists() {
        return rows(mHelper.getReadableDatabase(), "SELECT p._id, p.name, " +
                "(SELECT COUNT(*) FROM playlist_tracks WHERE playlist_id = p._id) " +
                "FROM playlists p ORDER BY p.name" + COLLATE_NOCASE, null, new Func1<Cursor, Playlist>() {
            @Override
            public Playlist call(Cursor c) {
                return Playlist.builder()
                        .setUri(item(PLAYLISTS, c.getLong(0)))
                        .setName(c.getString(1))
                        .setTrackCount(c.getInt(2))
                        .build();
            }
        });
    }

    @Override
    public List<Album> getArtistAlbums(long artistId) {
        String id = String.valueOf(artistId);
        // ORDER BY 5 refers to the fifth column of ALBUM_SELECT, the newest year, with the name as
        // the tie-breaker.
        return queryAlbums("WHERE al.artist_id = ? OR al._id IN " +
                "(SELECT album_id FROM tracks WHERE artist_id = ?) ORDER BY 5, al.name" + COLLATE_NOCASE, id, id);
    }

    @Override
    public List<Album> getGenreAlbums(long genreId) {
        return queryAlbums("WHERE al._id IN (SELECT album_id FROM tracks WHERE genre_id = ?) " +
                "ORDER BY al.name" + COLLATE_NOCASE, String.valueOf(genreId));
    }

    @Override
    public List<Track> getAlbumTracks(long albumId) {
        return queryTracks("WHERE t.album_id = ? ORDER BY t.disc_number, t.track_number, t.name" + COLLATE_NOCASE,
                String.valueOf(albumId));
    }

    @Override
    public List<Track> getArtistTracks(long artistId) {
        // Includes the tracks of albums the artist is album artist of. Tracks without an album
        // have a NULL al.name and sort first.
        return queryTracks("WHERE t.artist_id = ? OR al.artist_id = ? ORDER BY al.name" + COLLATE_NOCASE +
                ", t.disc_number, t.track_number, t.name" + COLLATE_NOCASE, String.valueOf(artistId), String.valueOf(artistId));
    }

    @Override
    public List<Track> getGenreTracks(long genreId) {
        return queryTracks("WHERE t.genre_id = ? ORDER BY t.name" + COLLATE_NOCASE, String.valueOf(genreId));
    }

    @Override
    public List<Track> getFolderTracks(long folderId) {
        return queryTracks("WHERE t.folder_id = ? ORDER BY t.name" + COLLATE_NOCASE, String.valueOf(folderId));
    }

    @Override
    public List<Track> getPlaylistTracks(long playlistId) {
        // The JOIN is appended after TRACK_SELECT's LEFT JOINs, and a track added twice to the
        // playlist comes back twice.
        return queryTracks("JOIN playlist_tracks pt ON pt.track_id = t._id " +
                "WHERE pt.playlist_id = ? ORDER BY pt.position", String.valueOf(playlistId));
    }

    List<Album> queryAlbums(String where, String... args) {
        return rows(mHelper.getReadableDatabase(), ALBUM_SELECT + where, args, new Func1<Cursor, Album>() {
            @Override
            public Album call(Cursor c) {
                return Album.builder()
                        .setUri(item(ALBUMS, c.getLong(0)))
                        .setName(c.getString(1))
                        .setArtistName(c.getString(2))
                        .setTrackCount(c.getInt(3))
                        .setYear(c.getInt(4))
                        .build();
            }
        });
    }

    List<Track> queryTracks(String where, String... args) {
        final SQLiteDatabase db = mHelper.getReadableDatabase();
        // Resources are read by a separate query for each row while this cursor is still open.
        return rows(db, TRACK_SELECT + where, args, new Func1<Cursor, Track>() {
            @Override
            public Track call(Cursor c) {
                long id = c.getLong(0);
                Track.Builder b = Track.builder()
                        .setUri(item(TRACKS, id))
                        .setName(c.getString(1))
                        .setTrackNumber(c.getInt(2))
                        .setDiscNumber(c.getInt(3))
                        .setYear(c.getInt(4))
                        .setDuration(c.getLong(5));
                // Checks the id column and reads the name column beside it; the album artist is
                // read only when there is an album.
                if (!c.isNull(6)) {
                    b.setArtistName(c.getString(7));
                }
                if (!c.isNull(8)) {
                    b.setAlbumUri(item(ALBUMS, c.getLong(8))).setAlbumName(c.getString(9));
                    if (!c.isNull(10)) {
                        b.setAlbumArtistName(c.getString(10));
                    }
                }
                if (!c.isNull(11)) {
                    b.setGenre(c.getString(11));
                }
                addResources(db, id, b);
                return b.build();
            }
        });
    }

    static void addResources(SQLiteDatabase db, long trackId, Track.Builder b) {
        Cursor c = db.rawQuery("SELECT uri, mime_type, size, last_mod FROM track_res " +
                "WHERE track_id = ? ORDER BY _id", args(trackId));
        try {
            while (c.moveToNext()) {
                b.addRes(new Track.Res(Uri.parse(c.getString(0)), c.getString(1), c.getLong(2), c.getLong(3)));
            }
        } finally {
            c.close();
        }
    }

    /*
     * Playlists
     */

    @Override
    public Uri createPlaylist(String name) {
        // Runs without a transaction, and duplicate names are allowed.
        ContentValues cv = new ContentValues(1);
        cv.put("name", name);
        long id = mHelper.getWritableDatabase().insertOrThrow("playlists", null, cv);
        notifyChange();
        return item(PLAYLISTS, id);
    }

    @Override
    public int addToPlaylist(Uri playlistUri, List<Uri> trackUris) {
        long playlistId = idOf(playlistUri);
        SQLiteDatabase db = mHelper.getWritableDatabase();
        int added = 0;
        db.beginTransaction();
        try {
            // The next position is one past the largest, or 0 for an empty playlist. Example:
            // positions 0, 1 and 4 give 5, so two added tracks get 5 and 6.
            long next = findId(db, "SELECT IFNULL(MAX(position) + 1, 0) FROM playlist_tracks " +
                    "WHERE playlist_id = ?", String.valueOf(playlistId));
            for (Uri trackUri : trackUris) {
                // another library's track comes as its file: the index's track of that file, if any
                long trackId = mAuthority.equals(trackUri.getAuthority()) ? idOf(trackUri)
                        : findTrackOfFile(db, trackUri);
                // Files the index does not hold give -1 and are skipped without being counted. An
                // index Uri's id is taken as it is; an id that names no track, or a playlist that
                // does not exist, breaks the foreign key, so insertOrThrow throws and nothing is
                // added.
                if (trackId < 0) {
                    continue;
                }
                ContentValues cv = new ContentValues(3);
                cv.put("playlist_id", playlistId);
                cv.put("track_id", trackId);
                cv.put("position", next++);
                db.insertOrThrow("playlist_tracks", null, cv);
                added++;
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Notifies even when nothing was added.
        notifyChange();
        return added;
    }

    @Override
    public boolean movePlaylistTrack(Uri playlistUri, int from, int to) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // Entries are addressed by their rank in position order, not by the stored position
            // values.
            List<Long> entries = playlistEntries(db, idOf(playlistUri));
            // Out-of-range indexes return before setTransactionSuccessful, so nothing changes and
            // no notification is sent.
            if (from < 0 || from >= entries.size() || to < 0 || to >= entries.size()) {
                return false;
            }
            // Example: entries [e0, e1, e2, e3] with from 0 and to 2. Removing e0 gives [e1, e2,
            // e3], and inserting it at 2 gives [e1, e2, e0, e3].
            entries.add(to, entries.remove(from));
            writePositions(db, entries);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        notifyChange();
        return true;
    }

    @Override
    public boolean removePlaylistTrack(Uri playlistUri, int position) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            List<Long> entries = playlistEntries(db, idOf(playlistUri));
            if (position < 0 || position >= entries.size()) {
                return false;
            }
            // remove(int) takes the entry out by rank and hands its row id to the delete. Example:
            // [e0, e1, e2] with position 1 deletes e1 and renumbers e0 and e2 to 0 and 1.
            db.delete("playlist_tracks", "_id = ?", args(entries.remove(position)));
            writePositions(db, entries);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        notifyChange();
        return true;
    }

    /** The playlist's entries (playlist_tracks ids) in order. */
    static List<Long> playlistEntries(SQLiteDatabase db, long playlistId) {
        return rows(db, "SELECT _id FROM playlist_tracks WHERE playlist_id = ? ORDER BY position",
                args(playlistId), new Func1<Cursor, Long>() {
            @Override
            public Long call(Cursor c) {
                return c.getLong(0);
            }
        });
    }

    static void writePositions(SQLiteDatabase db, List<Long> entries) {
        ContentValues cv = new ContentValues(1);
        // Rewrites every entry, so positions end up contiguous from 0 whatever gaps deletions
        // left.
        for (int ii = 0; ii < entries.size(); ii++) {
            cv.put("position", ii);
            db.update("playlist_tracks", cv, "_id = ?", args(entries.get(ii)));
        }
    }

    /*
     * Util
     */

    Uri item(String kind, long id) {
        return LibraryUris.item(mAuthority, kind, String.valueOf(id));
    }

    /** The id in an item's Uri (content://AUTHORITY/KIND/ID). */
    static long idOf(Uri uri) {
        return Long.parseLong(uri.getPathSegments().get(1));
    }

    void notifyChange() {
        // Only the root Uri is notified, whatever kind of row changed.
        mAppContext.getContentResolver().notifyChange(LibraryUris.root(mAuthority), null);
    }

    boolean notifyIf(boolean changed) {
        if (changed) {
            notifyChange();
        }
        return changed;
    }

    /** Every row of the query, each read by the mapper. */
    static <T> List<T> rows(SQLiteDatabase db, String sql, String[] args, Func1<Cursor, T> mapper) {
        Cursor c = db.rawQuery(sql, args);
        // getCount runs the query, so the list is sized to the row count before any row is read.
        List<T> list = new ArrayList<>(c.getCount());
        try {
            while (c.moveToNext()) {
                list.add(mapper.call(c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    /** The first column of the first row, or -1. */
    static long findId(SQLiteDatabase db, String sql, String... args) {
        Cursor c = db.rawQuery(sql, args);
        try {
            // -1 covers both an empty result and a NULL first column. AUTOINCREMENT ids start at
            // 1, so -1 is never a real id.
            return c.moveToFirst() && !c.isNull(0) ? c.getLong(0) : -1;
        } finally {
            c.close();
        }
    }

    static String[] args(long id) {
        return new String[]{String.valueOf(id)};
    }

    static String or(String value, String fallback) {
        // An empty string counts as missing, just like null.
        return !TextUtils.isEmpty(value) ? value : fallback;
    }
}
