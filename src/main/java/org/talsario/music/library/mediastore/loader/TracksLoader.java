/*
 * Makes Track items from MediaStore rows. Each get method narrows the music rows with a selection
 * through the inherited query, fromCursor turns each row into a Track, and sorted orders a copy
 * with one of the comparators, which fall back on one another for ties. Folder tracks are also
 * filtered after the query by parent directory. Playlist tracks come from the playlist's members
 * Uri instead and keep the play order that query sorts by, with no later sort.
 */
package org.talsario.music.library.mediastore.loader;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Audio.AudioColumns;
import android.provider.MediaStore.Audio.Playlists;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.talsario.music.library.internal.LibraryException;
import org.talsario.music.library.mediastore.provider.StorageLookup;
import org.talsario.music.library.provider.LibraryUris;
import org.talsario.music.model.Track;

/**
 * The tracks of MediaStore: all of them by title, those of a folder by file name, of an album by
 * disc and number, of an artist by album then disc and number, of a genre by title, of a playlist
 * in its play order.
 */
@LoaderScope
public class TracksLoader extends MediaStoreLoader<Track> {

    /**
     * getPlaylistTracks replaces the first entry with AUDIO_ID, so _ID must stay first; the other
     * columns are read by name.
     */
    static final String[] PROJECTION = {
            AudioColumns._ID,
            AudioColumns.DATA,
            AudioColumns.TITLE,
            AudioColumns.ARTIST,
            AudioColumns.ALBUM,
            AudioColumns.ALBUM_ID,
            AudioColumns.ALBUM_ARTIST,
            AudioColumns.GENRE,
            AudioColumns.TRACK,
            AudioColumns.YEAR,
            AudioColumns.DURATION,
            AudioColumns.MIME_TYPE,
            AudioColumns.SIZE,
            AudioColumns.DATE_MODIFIED,
    };

    static final Comparator<Track> BY_TITLE = new Comparator<Track>() {
        @Override
        public int compare(Track lhs, Track rhs) {
            return compareNames(lhs.getName(), rhs.getName());
        }
    };

    static final Comparator<Track> BY_FILE_NAME = new Comparator<Track>() {
        @Override
        public int compare(Track lhs, Track rhs) {
            // Compares the last segment of each file Uri, that is the file name, as text, so
            // 10.mp3 sorts before 2.mp3.
            return compareNames(lhs.getResource().getUri().getLastPathSegment(),
                    rhs.getResource().getUri().getLastPathSegment());
        }
    };

    static final Comparator<Track> BY_DISC_AND_NUMBER = new Comparator<Track>() {
        @Override
        public int compare(Track lhs, Track rhs) {
            // Disc decides first, then track number, then title; e.g. disc 1 track 12 comes before
            // disc 2 track 1.
            int c = Integer.compare(lhs.getDiscNumber(), rhs.getDiscNumber());
            if (c == 0) {
                c = Integer.compare(lhs.getTrackNumber(), rhs.getTrackNumber());
            }
            return c != 0 ? c : BY_TITLE.compare(lhs, rhs);
        }
    };

    static final Comparator<Track> BY_ALBUM_DISC_AND_NUMBER = new Comparator<Track>() {
        @Override
        public int compare(Track lhs, Track rhs) {
            // An artist's tracks are grouped by album name, then ordered by disc and number inside
            // each album.
            int c = compareNames(lhs.getAlbumName(), rhs.getAlbumName());
            return c != 0 ? c : BY_DISC_AND_NUMBER.compare(lhs, rhs);
        }
    };

    final StorageLookup mStorageLookup;

    @Inject
    public TracksLoader(Context context, @Named("FoldersLibraryAuthority") String authority, StorageLookup storageLookup) {
        super(context, authority);
        mStorageLookup = storageLookup;
    }

    public List<Track> getTracks() throws LibraryException {
        return sorted(query(PROJECTION, null, null), BY_TITLE);
    }

    /**
     * The tracks whose files lie right in the folder at path (see {@link StorageLookup#getFolder}),
     * not in its subfolders. A folder outside the storage ends in ILLEGAL_URI.
     */
    public List<Track> getFolderTracks(String path) throws LibraryException {
        // The same lookup backs the provider's folder listing, so both accept the same paths.
        File dir = mStorageLookup.getFolder(path);
        if (dir == null) {
            throw new LibraryException(LibraryException.Kind.ILLEGAL_URI, "Unknown folder " + path);
        }
        String dirPath = dir.getAbsolutePath();
        // The pattern matches files under the folder at any depth. The loop below keeps only those
        // whose parent is the folder itself; e.g. for /sdcard/Music, /sdcard/Music/a.mp3 stays and
        // /sdcard/Music/Live/b.mp3 is removed.
        List<Track> tracks = query(PROJECTION, AudioColumns.DATA + " LIKE ?", new String[]{dirPath + "/%"});
        for (Iterator<Track> it = tracks.iterator(); it.hasNext(); ) {
            // The resource Uri was made with Uri.fromFile from the DATA column, so its path is the
            // file's path.
            File file = new File(it.next().getResource().getUri().getPath());
            if (!dirPath.equals(file.getParent())) {
                it.remove();
            }
        }
        return sorted(tracks, BY_FILE_NAME);
    }

    public List<Track> getAlbumTracks(String albumId) throws LibraryException {
        // Album tracks are ordered by disc, then number, then title.
        return sorted(query(PROJECTION, AudioColumns.ALBUM_ID + "=?", new String[]{albumId}), BY_DISC_AND_NUMBER);
    }

    public List<Track> getArtistTracks(String artistId) throws LibraryException {
        return sorted(query(PROJECTION, AudioColumns.ARTIST_ID + "=?", new String[]{artistId}), BY_ALBUM_DISC_AND_NUMBER);
    }

    /** The members of a genre. */
    public List<Track> getGenreTracks(String genreId) throws LibraryException {
        // Genre tracks are ordered by title, not by album.
        return sorted(query(PROJECTION, AudioColumns.GENRE_ID + "=?", new String[]{genreId}), BY_TITLE);
    }

    /** The members of a playlist (see {@link PlaylistsLoader}): their audio rows by play order. */
    public List<Track> getPlaylistTracks(String playlistId) throws LibraryException {
        // Cloning keeps the shared PROJECTION unchanged for the other queries; only this one reads
        // AUDIO_ID in place of _ID.
        String[] projection = PROJECTION.clone();
        projection[0] = Playlists.Members.AUDIO_ID;
        // There is no sorted call here: MediaStore returns the members in play order, the order in
        // which playlist moves and removals count positions.
        return query(PlaylistsLoader.membersUri(playlistId), projection, MUSIC_SELECTION, null,
                Playlists.Members.PLAY_ORDER);
    }

    /**
     * Sorts a new list, so the list passed in keeps its order.
     */
    static List<Track> sorted(List<Track> tracks, Comparator<Track> comparator) {
        List<Track> list = new ArrayList<>(tracks);
        Collections.sort(list, comparator);
        return list;
    }

    /**
     * MediaStore's track column holds the disc number times 1000 plus the track number. A playlist
     * member's track is its AUDIO_ID (its _ID is the member's).
     */
    @Override
    protected Track fromCursor(Cursor c) {
        // The album id is read once and used for both the album Uri and the artwork Uri.
        long albumId = getLong(c, AudioColumns.ALBUM_ID);
        // Example: a stored 2005 splits into disc 2, track 5, and a value below 1000 gives disc 0.
        int track = (int) getLong(c, AudioColumns.TRACK);
        // getColumnIndex gives -1 for an absent column instead of throwing, so it can test which
        // query made the cursor; this lets one fromCursor serve both the library and the members
        // queries.
        String idColumn = c.getColumnIndex(Playlists.Members.AUDIO_ID) >= 0 ? Playlists.Members.AUDIO_ID : AudioColumns._ID;
        return Track.builder()
                .setUri(itemUri(LibraryUris.TRACKS, getLong(c, idColumn)))
                .setName(getString(c, AudioColumns.TITLE))
                .setArtistName(getString(c, AudioColumns.ARTIST))
                .setAlbumName(getString(c, AudioColumns.ALBUM))
                .setAlbumUri(itemUri(LibraryUris.ALBUMS, albumId))
                .setAlbumArtistName(getString(c, AudioColumns.ALBUM_ARTIST))
                .setGenre(getString(c, AudioColumns.GENRE))
                .setDiscNumber(track / 1000)
                .setTrackNumber(track % 1000)
                .setYear((int) getLong(c, AudioColumns.YEAR))
                .setDuration(getLong(c, AudioColumns.DURATION))
                .setArtworkUri(ContentUris.withAppendedId(ALBUM_ART_URI, albumId))
                .addRes(new Track.Res(Uri.fromFile(new File(getString(c, AudioColumns.DATA))),
                        getString(c, AudioColumns.MIME_TYPE),
                        getLong(c, AudioColumns.SIZE),
                        getLong(c, AudioColumns.DATE_MODIFIED)))
                .build();
    }
}
