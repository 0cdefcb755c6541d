package org.talsario.music.library.mediastore.loader;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Audio.Playlists;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.talsario.music.library.internal.LibraryException;
import org.talsario.music.library.provider.LibraryUris;
import org.talsario.music.model.Playlist;

/**
 * The playlists of MediaStore by name, each counting its music members; a playlist's members are
 * {@link TracksLoader#getPlaylistTracks}. Playlists are made, added to, reordered and trimmed here
 * too.
 */
@LoaderScope
public class PlaylistsLoader extends MediaStoreLoader<PlaylistsLoader.Row> {

    static final String[] PROJECTION = {
            Playlists._ID,
            Playlists.NAME,
    };

    /** One playlist's fields. */
    static class Row {
        long id;
        String name;
    }

    @Inject
    public PlaylistsLoader(Context context, @Named("FoldersLibraryAuthority") String authority) {
        super(context, authority);
    }

    public List<Playlist> getPlaylists() throws LibraryException {
        List<Playlist> playlists = new ArrayList<>();
        for (Row row : query(Playlists.EXTERNAL_CONTENT_URI, PROJECTION, null, null, Playlists.DEFAULT_SORT_ORDER)) {
            Cursor c = cursor(membersUri(String.valueOf(row.id)), new String[]{Playlists.Members.AUDIO_ID},
                    MUSIC_SELECTION, null, null);
            playlists.add(Playlist.builder()
                    .setUri(itemUri(LibraryUris.PLAYLISTS, row.id))
                    .setName(row.name)
                    .setTrackCount(c.getCount())
                    .build());
            c.close();
        }
        return playlists;
    }

    /** Makes a playlist of that name; gives its Uri. */
    public Uri createPlaylist(String name) {
        ContentValues cv = new ContentValues(1);
        cv.put(Playlists.NAME, name);
        return itemUri(LibraryUris.PLAYLISTS, ContentUris.parseId(
                mContext.getContentResolver().insert(Playlists.EXTERNAL_CONTENT_URI, cv)));
    }

    /**
     * Appends the tracks of this library (those of others are left out) to the playlist, after its
     * last member; gives how many were added.
     */
    public int addToPlaylist(Uri playlistUri, List<Uri> trackUris) {
        Uri members = membersUri(playlistUri.getLastPathSegment());
        Cursor c = mContext.getContentResolver().query(members, new String[]{Playlists.Members.PLAY_ORDER},
                null, null, Playlists.Members.PLAY_ORDER);
        int order = c.moveToLast() ? c.getInt(0) + 1 : 0;
        c.close();
        int added = 0;
        for (Uri trackUri : trackUris) {
            if (mAuthority.equals(trackUri.getAuthority())) {
                ContentValues cv = new ContentValues(2);
                cv.put(Playlists.Members.AUDIO_ID, Long.parseLong(trackUri.getLastPathSegment()));
                cv.put(Playlists.Members.PLAY_ORDER, order + added++);
                mContext.getContentResolver().insert(members, cv);
            }
        }
        return added;
    }

    /**
     * Moves the member at position from (in play order, of the music members that the tracks list)
     * to position to, as MediaStore does it (whose positions count every member).
     */
    public boolean movePlaylistTrack(Uri playlistUri, int from, int to) {
        Cursor c = mContext.getContentResolver().query(membersUri(playlistUri.getLastPathSegment()),
                new String[]{Playlists.Members.IS_MUSIC}, null, null, Playlists.Members.PLAY_ORDER);
        int allFrom = -1;
        int allTo = -1;
        for (int music = 0; c.moveToNext(); ) {
            if (c.getInt(0) != 0) {
                allFrom = music == from ? c.getPosition() : allFrom;
                allTo = music++ == to ? c.getPosition() : allTo;
            }
        }
        c.close();
        return allFrom >= 0 && allTo >= 0 && Playlists.Members.moveItem(mContext.getContentResolver(),
                Long.parseLong(playlistUri.getLastPathSegment()), allFrom, allTo);
    }

    /** Removes the member at that position of the playlist's tracks (in play order). */
    public boolean removePlaylistTrack(Uri playlistUri, int position) {
        Uri members = membersUri(playlistUri.getLastPathSegment());
        Cursor c = mContext.getContentResolver().query(members, new String[]{Playlists.Members.PLAY_ORDER},
                MUSIC_SELECTION, null, Playlists.Members.PLAY_ORDER);
        String order = c.moveToPosition(position) ? c.getString(0) : null;
        c.close();
        return order != null && mContext.getContentResolver().delete(members,
                Playlists.Members.PLAY_ORDER + " = ?", new String[]{order}) > 0;
    }

    /** The members of a MediaStore playlist (Playlists.Members' Uri). */
    static Uri membersUri(String playlistId) {
        return Playlists.EXTERNAL_CONTENT_URI.buildUpon().appendPath(playlistId).appendPath("members").build();
    }

    @Override
    protected Row fromCursor(Cursor c) {
        Row row = new Row();
        row.id = getLong(c, Playlists._ID);
        row.name = getString(c, Playlists.NAME);
        return row;
    }
}
