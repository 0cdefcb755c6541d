package org.talsario.music.index.database;

import android.net.Uri;

import java.util.List;

import org.talsario.music.model.Album;
import org.talsario.music.model.Artist;
import org.talsario.music.model.Folder;
import org.talsario.music.model.Genre;
import org.talsario.music.model.Metadata;
import org.talsario.music.model.Playlist;
import org.talsario.music.model.Track;

/**
 * The index of the music that the user chose. Models that it gives carry the index provider's
 * Uris (see {@link org.talsario.music.library.provider.LibraryUris}); a track's resources keep the
 * Uris of its files in their library.
 */
public interface IndexDatabase {

    /*
     * Indexed folders: library folders, named by their Uri in their library.
     */

    /** Adds the library folder to the index (once); gives its Uri in the index. */
    Uri insertFolder(Uri folderUri, String name);

    /**
     * Removes the library folder (its Uri in its library, or its Uri in the index) and all its
     * tracks from the index; false if it wasn't there.
     */
    boolean removeFolder(Uri folderUri);

    List<Folder> getFolders();

    /*
     * Tracks
     */

    /**
     * Indexes a track of the library folder (added before with {@link #insertFolder}): the
     * track as its library gives it (name, resources, any tags it knows) with the tags read from
     * its file, or null when it has none. Gives the track's Uri in the index, or null when the
     * folder isn't indexed.
     */
    Uri insertTrack(Uri folderUri, Track track, Metadata meta);

    /** Writes the track (an index Uri) again from its library track and tags. */
    boolean updateTrack(Uri trackUri, Track track, Metadata meta);

    /** Removes the track (an index Uri); an album, artist or genre left empty goes with it. */
    boolean removeTrack(Uri trackUri);

    /** The index's tracks of the library folder, to compare with what the folder holds now. */
    List<Track> getFolderTracks(Uri folderUri);

    /*
     * Lists
     */

    List<Album> getAlbums();

    List<Artist> getArtists();

    List<Genre> getGenres();

    List<Track> getTracks();

    List<Playlist> getPlaylists();

    /** The albums of the artist: those it is the album artist of or has tracks on, by year. */
    List<Album> getArtistAlbums(long artistId);

    List<Album> getGenreAlbums(long genreId);

    /** By disc and track number. */
    List<Track> getAlbumTracks(long albumId);

    List<Track> getArtistTracks(long artistId);

    List<Track> getGenreTracks(long genreId);

    /** The tracks of an indexed folder (its id in the index). */
    List<Track> getFolderTracks(long folderId);

    /** In the playlist's order. */
    List<Track> getPlaylistTracks(long playlistId);

    /*
     * Playlists
     */

    Uri createPlaylist(String name);

    /**
     * Appends the tracks (index Uris, or the file Uris of another library's tracks: the index's
     * tracks of those files, those it doesn't hold left out) to the playlist; gives how many were added.
     */
    int addToPlaylist(Uri playlistUri, List<Uri> trackUris);

    /** Moves the playlist's track at position from to position to. */
    boolean movePlaylistTrack(Uri playlistUri, int from, int to);

    /** Removes the playlist's track at the position. */
    boolean removePlaylistTrack(Uri playlistUri, int position);
}
