/*
 * Turns MediaStore's music rows into Album items in two steps: the inherited query runs the
 * selection and fromCursor copies each cursor row into a Row, then group folds the rows into one
 * Album per album id. getAlbums groups every music row. getArtistAlbums first queries the artist's
 * tracks only to learn their album ids, then queries all tracks of those albums, so each album's
 * count and year cover the whole album and not just that artist's tracks. Each call builds its own
 * maps, so no state is kept between calls.
 */
package org.talsario.music.library.mediastore.loader;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Audio.AudioColumns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;

import org.talsario.music.library.internal.LibraryException;
import org.talsario.music.library.provider.LibraryUris;
import org.talsario.music.model.Album;

/**
 * The albums of MediaStore's music: its tracks grouped by album id, each album named with its
 * album artist (the artist of its first track where the tags name none), counting its tracks, with
 * the latest year of its tracks; sorted by name.
 */
@LoaderScope
public class AlbumsLoader extends MediaStoreLoader<AlbumsLoader.Row> {

    /**
     * The order of these columns does not matter, because fromCursor looks up each one by name.
     */
    static final String[] PROJECTION = {
            AudioColumns.ALBUM_ID,
            AudioColumns.ALBUM,
            AudioColumns.ALBUM_ARTIST,
            AudioColumns.ARTIST,
            AudioColumns.YEAR,
    };

    static final Comparator<Album> BY_NAME = new Comparator<Album>() {
        @Override
        public int compare(Album lhs, Album rhs) {
            int c = compareNames(lhs.getName(), rhs.getName());
            // Albums whose names tie are ordered by artist name, e.g. two albums named Greatest
            // Hits by different artists; both compares are case-insensitive and treat null as
            // empty.
            return c != 0 ? c : compareNames(lhs.getArtistName(), rhs.getArtistName());
        }
    };

    /** One track's album fields. */
    static class Row {
        long albumId;
        String album;
        String albumArtist;
        String artist;
        int year;
    }

    @Inject
    public AlbumsLoader(Context context, @Named("FoldersLibraryAuthority") String authority) {
        super(context, authority);
    }

    public List<Album> getAlbums() throws LibraryException {
        return group(query(PROJECTION, null, null));
    }

    /** The albums that hold a track of the artist. */
    public List<Album> getArtistAlbums(String artistId) throws LibraryException {
        // This query only collects album ids; its rows are not used for the counts.
        List<Row> rows = query(PROJECTION, AudioColumns.ARTIST_ID + "=?", new String[]{artistId});
        Set<String> albumIds = new LinkedHashSet<>();
        for (Row row : rows) {
            albumIds.add(String.valueOf(row.albumId));
        }
        // An artist with no music tracks gets an empty list here, before an IN list with no
        // placeholders would be built.
        if (albumIds.isEmpty()) {
            return new ArrayList<>();
        }
        // Ids are bound as arguments, one ? each, e.g. ids 4 and 9 give album_id IN (?,?) with
        // args {"4","9"}. The set keeps first-seen order and holds an album once however many of
        // the artist's tracks are on it.
        String in = AudioColumns.ALBUM_ID + " IN (" + placeholders(albumIds.size()) + ")";
        return group(query(PROJECTION, in, albumIds.toArray(new String[albumIds.size()])));
    }

    /**
     * Joins count question marks with commas: 3 gives ?,?,? and 0 gives the empty string.
     */
    static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int ii = 0; ii < count; ii++) {
            sb.append(ii == 0 ? "?" : ",?");
        }
        return sb.toString();
    }

    List<Album> group(List<Row> rows) {
        Map<Long, Row> first = new LinkedHashMap<>();
        Map<Long, Integer> counts = new LinkedHashMap<>();
        Map<Long, Integer> years = new LinkedHashMap<>();
        for (Row row : rows) {
            // The first row of an album seeds its entry and zero totals. A later row replaces it
            // only when it names an album artist and the kept row does not, so an album artist is
            // used wherever any of the album's tracks has one.
            if (!first.containsKey(row.albumId)) {
                first.put(row.albumId, row);
                counts.put(row.albumId, 0);
                years.put(row.albumId, 0);
            } else if (first.get(row.albumId).albumArtist == null && row.albumArtist != null) {
                first.put(row.albumId, row);
            }
            // Count and year are updated for every row, the first included; e.g. three tracks of
            // years 1999, 2003 and 2001 give a count of 3 and a year of 2003.
            counts.put(row.albumId, counts.get(row.albumId) + 1);
            years.put(row.albumId, Math.max(years.get(row.albumId), row.year));
        }
        List<Album> albums = new ArrayList<>(first.size());
        // The kept row also gives the album's name and, without an album artist, the track artist
        // shown for the album.
        for (Row row : first.values()) {
            albums.add(Album.builder()
                    .setUri(itemUri(LibraryUris.ALBUMS, row.albumId))
                    .setName(row.album)
                    .setArtistName(row.albumArtist != null ? row.albumArtist : row.artist)
                    .setTrackCount(counts.get(row.albumId))
                    .setYear(years.get(row.albumId))
                    .setArtworkUri(ContentUris.withAppendedId(ALBUM_ART_URI, row.albumId))
                    .build());
        }
        // Sorting here replaces the first-seen order that the LinkedHashMaps kept.
        Collections.sort(albums, BY_NAME);
        return albums;
    }

    @Override
    protected Row fromCursor(Cursor c) {
        Row row = new Row();
        row.albumId = getLong(c, AudioColumns.ALBUM_ID);
        row.album = getString(c, AudioColumns.ALBUM);
        row.albumArtist = getString(c, AudioColumns.ALBUM_ARTIST);
        row.artist = getString(c, AudioColumns.ARTIST);
        row.year = (int) getLong(c, AudioColumns.YEAR);
        return row;
    }
}
