package org.talsario.music.index.client;

import android.net.Uri;

import java.util.List;

import org.talsario.music.index.model.BioSummary;
import org.talsario.music.model.Artist;
import org.talsario.music.model.Folder;
import org.talsario.music.model.Model;
import org.talsario.music.model.Track;

import rx.Observable;

/**
 * What the screens and playback ask of the index. The list Uris are read with the library
 * client's loaders (BundleableLoader); the Observables do their work on an io thread when
 * subscribed.
 */
public interface IndexClient {

    /*
     * The gallery's lists (GalleryMethods) and the playlists
     */

    Uri getAlbumsUri();

    Uri getArtistsUri();

    Uri getGenresUri();

    Uri getTracksUri();

    /** The indexed folders; each one's Uri lists its tracks. */
    Uri getIndexedFoldersUri();

    Uri getPlaylistsUri();

    /*
     * Tracks
     */

    /**
     * The tracks of an album, artist, genre, playlist or indexed folder of the index (an album's
     * in track order, a playlist's in its order), or the track itself.
     */
    Observable<List<Track>> getTracks(Model model);

    /** The tracks of each model, one after the other. */
    Observable<List<Track>> getTracks(List<? extends Model> models);

    /*
     * The library folders of the index
     */

    /** Adds a folder of a library (its Uri there, and its name); gives its Uri in the index. */
    Observable<Uri> addFolder(Folder folder);

    /**
     * Removes the folder (a library folder, or an indexed folder of the index) and its tracks from
     * the index; false if it wasn't indexed.
     */
    Observable<Boolean> removeFolder(Folder folder);

    /*
     * Playlists: of the index, or of the library whose Uri they have (the device's folders library)
     */

    /** Gives the new playlist's Uri. */
    Observable<Uri> createPlaylist(String name);

    /** Makes the playlist in the library whose playlists are at playlistsUri; gives its Uri. */
    Observable<Uri> createPlaylist(Uri playlistsUri, String name);

    /**
     * Appends the tracks to the playlist; a track of another library than the playlist's goes as its
     * file (its Track.Res Uri). Gives how many were added.
     */
    Observable<Integer> addToPlaylist(Uri playlistUri, List<Track> tracks);

    /** Moves the playlist's track at position from to position to. */
    Observable<Boolean> movePlaylistTrack(Uri playlistUri, int from, int to);

    Observable<Boolean> removePlaylistTrack(Uri playlistUri, int position);

    /*
     * Last.fm
     */

    /** The artist's bio from Last.fm; errors with an IOException when it can't be had. */
    Observable<BioSummary> getArtistBio(Artist artist);
}
