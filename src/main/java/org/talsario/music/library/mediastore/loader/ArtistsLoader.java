/*
 * Builds Artist items from one query over every music row. fromCursor copies the artist id, name
 * and album id of each track into a Row, and getArtists folds those rows into per-artist totals
 * keyed by artist id. Three maps share that key and are filled together, so every id in names also
 * has a track count and an album set.
 */
package org.talsario.music.library.mediastore.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Audio.AudioColumns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import org.talsario.music.library.internal.LibraryException;
import org.talsario.music.library.provider.LibraryUris;
import org.talsario.music.model.Artist;

/**
 * The artists of MediaStore's music: its tracks grouped by artist id, each artist counting its
 * tracks and the albums they are on; sorted by name.
 */
@LoaderScope
public class ArtistsLoader extends MediaStoreLoader<ArtistsLoader.Row> {

    /**
     * fromCursor reads these by name, so their order does not matter.
     */
    static final String[] PROJECTION = {
            AudioColumns.ARTIST_ID,
            AudioColumns.ARTIST,
            AudioColumns.ALBUM_ID,
    };

    static final Comparator<Artist> BY_NAME = new Comparator<Artist>() {
        @Override
        public int compare(Artist lhs, Artist rhs) {
            return compareNames(lhs.getName(), rhs.getName());
        }
    };

    /** One track's artist fields. */
    static class Row {
        long artistId;
        String artist;
        long albumId;
    }

    @Inject
    public ArtistsLoader(Context context, @Named("FoldersLibraryAuthority") String authority) {
        super(context, authority);
    }

    public List<Artist> getArtists() throws LibraryException {
        Map<Long, String> names = new LinkedHashMap<>();
        Map<Long, Integer> tracks = new LinkedHashMap<>();
        Map<Long, Set<Long>> albums = new LinkedHashMap<>();
        for (Row row : query(PROJECTION, null, null)) {
            // An artist's name comes from its first row; later rows with the same id only add to
            // its totals.
            if (!names.containsKey(row.artistId)) {
                names.put(row.artistId, row.artist);
                tracks.put(row.artistId, 0);
                albums.put(row.artistId, new HashSet<Long>());
            }
            tracks.put(row.artistId, tracks.get(row.artistId) + 1);
            // A set holds each album once, so three tracks on albums 5, 5 and 8 count 3 tracks and
            // 2 albums.
            albums.get(row.artistId).add(row.albumId);
        }
        List<Artist> artists = new ArrayList<>(names.size());
        for (Map.Entry<Long, String> e : names.entrySet()) {
            artists.add(Artist.builder()
                    .setUri(itemUri(LibraryUris.ARTISTS, e.getKey()))
                    .setName(e.getValue())
                    .setTrackCount(tracks.get(e.getKey()))
                    .setAlbumCount(albums.get(e.getKey()).size())
                    .build());
        }
        // Sorting by name, case-insensitive with null as empty, replaces the first-seen order of
        // the maps.
        Collections.sort(artists, BY_NAME);
        return artists;
    }

    @Override
    protected Row fromCursor(Cursor c) {
        Row row = new Row();
        row.artistId = getLong(c, AudioColumns.ARTIST_ID);
        row.artist = getString(c, AudioColumns.ARTIST);
        row.albumId = getLong(c, AudioColumns.ALBUM_ID);
        return row;
    }
}
