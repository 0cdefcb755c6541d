/*
 * Builds Genre items from one query over the music rows that have a genre id. fromCursor reads the
 * genre id and name of each row, and getGenres tallies rows per id in two maps filled together.
 * The rows counted are the ones the tracks loader selects for that genre id, so a genre's count
 * matches the length of its track list.
 */
package org.talsario.music.library.mediastore.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore.Audio.AudioColumns;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.talsario.music.library.internal.LibraryException;
import org.talsario.music.library.provider.LibraryUris;
import org.talsario.music.model.Genre;

/**
 * The genres of MediaStore's music: its tracks that have a genre, grouped by genre id, each genre
 * counting its members; sorted by name. A genre's members are {@link TracksLoader#getGenreTracks}.
 */
@LoaderScope
public class GenresLoader extends MediaStoreLoader<GenresLoader.Row> {

    static final String[] PROJECTION = {
            AudioColumns.GENRE_ID,
            AudioColumns.GENRE,
    };

    static final Comparator<Genre> BY_NAME = new Comparator<Genre>() {
        @Override
        public int compare(Genre lhs, Genre rhs) {
            return compareNames(lhs.getName(), rhs.getName());
        }
    };

    /** One track's genre fields. */
    static class Row {
        long genreId;
        String genre;
    }

    @Inject
    public GenresLoader(Context context, @Named("FoldersLibraryAuthority") String authority) {
        super(context, authority);
    }

    public List<Genre> getGenres() throws LibraryException {
        Map<Long, String> names = new LinkedHashMap<>();
        Map<Long, Integer> counts = new LinkedHashMap<>();
        // Tracks without a genre id are left out by the query itself, so no entry is keyed by a
        // missing id.
        for (Row row : query(PROJECTION, AudioColumns.GENRE_ID + " IS NOT NULL", null)) {
            // The first row of a genre gives its name; later rows with the same id only raise its
            // count.
            if (!names.containsKey(row.genreId)) {
                names.put(row.genreId, row.genre);
                counts.put(row.genreId, 0);
            }
            counts.put(row.genreId, counts.get(row.genreId) + 1);
        }
        List<Genre> genres = new ArrayList<>(names.size());
        for (Map.Entry<Long, String> e : names.entrySet()) {
            genres.add(Genre.builder()
                    .setUri(itemUri(LibraryUris.GENRES, e.getKey()))
                    .setName(e.getValue())
                    .setTrackCount(counts.get(e.getKey()))
                    .build());
        }
        // Sorting replaces the first-seen order of the maps.
        Collections.sort(genres, BY_NAME);
        return genres;
    }

    @Override
    protected Row fromCursor(Cursor c) {
        Row row = new Row();
        row.genreId = getLong(c, AudioColumns.GENRE_ID);
        row.genre = getString(c, AudioColumns.GENRE);
        return row;
    }
}
