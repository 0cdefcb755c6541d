/*
 * Serves the music index as a library provider. Lists come from IndexDatabase through
 * LibraryProvider's list dispatch, and call answers named methods with a reply Bundle. call and
 * list both run ensureInjected first, which fills the four injected fields from the application's
 * IndexComponent on first use. call maps gallery requests to list Uris under the injected
 * authority. It passes folder and playlist edits to the database, using arg as the target Uri or
 * name. It fetches artist bios from the Last.fm helper and reports an IOException in EXTRA_ERROR
 * instead of throwing. Path ids go through id, which turns a non-number into an ILLEGAL_URI
 * LibraryException.
 */
package org.talsario.music.index.provider;

import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.talsario.bundleable.Bundleable;
import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.index.IndexComponent;
import org.talsario.music.index.database.IndexDatabase;
import org.talsario.music.library.client.LibraryProviderInfoLoader;
import org.talsario.music.library.gallery.provider.GalleryMethods;
import org.talsario.music.library.internal.LibraryException;
import org.talsario.music.library.provider.LibraryProvider;
import org.talsario.music.library.provider.LibraryUris;

import timber.log.Timber;

/**
 * The index as a library provider. Its lists (see {@link LibraryUris}): the indexed folders are
 * its roots, an indexed folder (folders/ID) lists its tracks; tracks, albums, artists, genres and
 * playlists with their tracks, an artist's albums, and a genre's albums (genres/ID/albums).
 *
 * Its calls besides the list: one per {@link GalleryMethods} constant, answering the Uri of that
 * list in {@link #EXTRA_URI}, and the METHOD_* below, which {@link
 * org.talsario.music.index.client.IndexClientImpl} makes.
 */
public class IndexProvider extends LibraryProvider {

    public static final String METHOD_ADD_FOLDER = "org.talsario.music.index.method.ADD_FOLDER";
    public static final String METHOD_REMOVE_FOLDER = "org.talsario.music.index.method.REMOVE_FOLDER";
    public static final String METHOD_CREATE_PLAYLIST = "org.talsario.music.index.method.CREATE_PLAYLIST";
    public static final String METHOD_ADD_TO_PLAYLIST = "org.talsario.music.index.method.ADD_TO_PLAYLIST";
    public static final String METHOD_MOVE_PLAYLIST_TRACK = "org.talsario.music.index.method.MOVE_PLAYLIST_TRACK";
    public static final String METHOD_REMOVE_PLAYLIST_TRACK = "org.talsario.music.index.method.REMOVE_PLAYLIST_TRACK";
    public static final String METHOD_GET_ARTIST_BIO = "org.talsario.music.index.method.GET_ARTIST_BIO";

    public static final String EXTRA_URI = "uri";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_URIS = "uris";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_TO = "to";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_RESULT = "result";
    public static final String EXTRA_BIO = "bio";
    public static final String EXTRA_ERROR = "error";

    /**
     * These are filled by inject, not by a constructor, and stay null until ensureInjected has
     * run.
     */
    @Inject @Named("IndexProviderAuthority") String mAuthority;
    @Inject IndexDatabase mDataBase;
    @Inject LastFMHelper mLastFmH;
    @Inject LibraryProviderInfoLoader mLibraryLoader;

    @Override
    public boolean onCreate() {
        // Returns without touching the graph; injection waits for the first call or list.
        return true;
    }

    /**
     * Joins the provider to the app's index graph (App's component).
     * Done at the first call: Android makes providers before the application's onCreate.
     */
    synchronized void ensureInjected() {
        // mDataBase doubles as the injected flag. inject sets all four fields, and its factories
        // never yield null, so a non-null database means injection has happened. synchronized
        // keeps two binder threads from injecting at once.
        if (mDataBase != null) {
            return;
        }
        // Takes the IndexComponent held by the application context and passes it to
        // IndexProviderComponent.FACTORY, whose result injects this provider.
        IndexComponent indexComponent = DaggerService.getDaggerComponent(getContext().getApplicationContext());
        IndexProviderComponent.FACTORY.call(indexComponent).inject(this);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        ensureInjected();
        Bundle reply = new Bundle();
        // Any method not listed falls through to LibraryProvider.call. A null method throws here,
        // since a switch on a String calls hashCode.
        switch (method) {
            case GalleryMethods.GET_INDEXT_FOLDERS_URI:
                reply.putParcelable(EXTRA_URI, LibraryUris.root(mAuthority));
                return reply;
            case GalleryMethods.GET_ARTISTS_URI:
                reply.putParcelable(EXTRA_URI, LibraryUris.list(mAuthority, LibraryUris.ARTISTS));
                return reply;
            case GalleryMethods.GET_ALBUMS_URI:
                reply.putParcelable(EXTRA_URI, LibraryUris.list(mAuthority, LibraryUris.ALBUMS));
                return reply;
            case GalleryMethods.GET_TRACKS_URI:
                reply.putParcelable(EXTRA_URI, LibraryUris.list(mAuthority, LibraryUris.TRACKS));
                return reply;
            case GalleryMethods.GET_GENRES_URI:
                reply.putParcelable(EXTRA_URI, LibraryUris.list(mAuthority, LibraryUris.GENRES));
                return reply;
            case METHOD_ADD_FOLDER:
                // arg is parsed as the folder Uri, and the name comes from EXTRA_NAME, so extras
                // must not be null. The reply carries the Uri that insertFolder returns.
                reply.putParcelable(EXTRA_URI, mDataBase.insertFolder(Uri.parse(arg), extras.getString(EXTRA_NAME)));
                return reply;
            case METHOD_REMOVE_FOLDER:
                // arg is the folder Uri; EXTRA_RESULT carries the boolean that removeFolder
                // returns.
                reply.putBoolean(EXTRA_RESULT, mDataBase.removeFolder(Uri.parse(arg)));
                return reply;
            case METHOD_CREATE_PLAYLIST:
                // Here arg is used as given, as the playlist name, not parsed as a Uri.
                reply.putParcelable(EXTRA_URI, mDataBase.createPlaylist(arg));
                return reply;
            case METHOD_ADD_TO_PLAYLIST: {
                // The class loader is set so the Uri objects can be rebuilt when the parcelable
                // list is read. EXTRA_RESULT gets the int that addToPlaylist returns.
                extras.setClassLoader(Uri.class.getClassLoader());
                ArrayList<Uri> uris = extras.getParcelableArrayList(EXTRA_URIS);
                reply.putInt(EXTRA_RESULT, mDataBase.addToPlaylist(Uri.parse(arg), uris));
                return reply;
            }
            case METHOD_MOVE_PLAYLIST_TRACK:
                // getInt gives 0 for a missing key, so an absent EXTRA_FROM or EXTRA_TO is passed
                // on as position 0.
                reply.putBoolean(EXTRA_RESULT, mDataBase.movePlaylistTrack(Uri.parse(arg),
                        extras.getInt(EXTRA_FROM), extras.getInt(EXTRA_TO)));
                return reply;
            case METHOD_REMOVE_PLAYLIST_TRACK:
                // As above, a missing EXTRA_POSITION reaches removePlaylistTrack as 0.
                reply.putBoolean(EXTRA_RESULT, mDataBase.removePlaylistTrack(Uri.parse(arg),
                        extras.getInt(EXTRA_POSITION)));
                return reply;
            case METHOD_GET_ARTIST_BIO:
                // arg goes to getArtistBio as is. On IOException the reply has no EXTRA_BIO, only
                // EXTRA_ERROR. String.valueOf turns a null message into the text "null". Other
                // exceptions are not caught here.
                try {
                    reply.putParcelable(EXTRA_BIO, mLastFmH.getArtistBio(arg));
                } catch (IOException e) {
                    Timber.w("No bio for %s: %s", arg, e.getMessage());
                    reply.putString(EXTRA_ERROR, String.valueOf(e.getMessage()));
                }
                return reply;
            default:
                return super.call(method, arg, extras);
        }
    }

    @Override
    protected List<? extends Bundleable> list(Uri uri) throws LibraryException {
        // Handles the one extra path shape, genres/ID/albums, itself; every other path goes to
        // LibraryProvider's dispatch. For example, segments genres, 12, albums give
        // getGenreAlbums(12), while genres, x, albums throws ILLEGAL_URI from id.
        ensureInjected();
        List<String> segs = uri.getPathSegments();
        if (segs.size() == 3 && LibraryUris.GENRES.equals(segs.get(0)) && LibraryUris.ALBUMS.equals(segs.get(2))) {
            return mDataBase.getGenreAlbums(id(segs.get(1)));
        }
        return super.list(uri);
    }

    /** The indexed folders. */
    @Override
    protected List<? extends Bundleable> getRoots() {
        return mDataBase.getFolders();
    }

    /** An indexed folder's tracks; path is the folder's id. */
    @Override
    protected List<? extends Bundleable> getFolder(String path) throws LibraryException {
        return mDataBase.getFolderTracks(id(path));
    }

    @Override
    protected List<? extends Bundleable> getTracks() {
        return mDataBase.getTracks();
    }

    @Override
    protected List<? extends Bundleable> getAlbums() {
        return mDataBase.getAlbums();
    }

    @Override
    protected List<? extends Bundleable> getArtists() {
        return mDataBase.getArtists();
    }

    @Override
    protected List<? extends Bundleable> getGenres() {
        return mDataBase.getGenres();
    }

    @Override
    protected List<? extends Bundleable> getPlaylists() {
        return mDataBase.getPlaylists();
    }

    @Override
    protected List<? extends Bundleable> getAlbumTracks(String albumId) throws LibraryException {
        // As in the other per-item lists, a bad id throws ILLEGAL_URI before the database is
        // asked.
        return mDataBase.getAlbumTracks(id(albumId));
    }

    @Override
    protected List<? extends Bundleable> getArtistAlbums(String artistId) throws LibraryException {
        return mDataBase.getArtistAlbums(id(artistId));
    }

    @Override
    protected List<? extends Bundleable> getArtistTracks(String artistId) throws LibraryException {
        return mDataBase.getArtistTracks(id(artistId));
    }

    @Override
    protected List<? extends Bundleable> getGenreTracks(String genreId) throws LibraryException {
        return mDataBase.getGenreTracks(id(genreId));
    }

    @Override
    protected List<? extends Bundleable> getPlaylistTracks(String playlistId) throws LibraryException {
        return mDataBase.getPlaylistTracks(id(playlistId));
    }

    /**
     * Parses a path segment as a long id: "42" gives 42 and "-5" gives -5. A null, a non-number or
     * a value beyond the long range becomes a LibraryException of kind ILLEGAL_URI that quotes the
     * bad text.
     */
    static long id(String id) throws LibraryException {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            throw new LibraryException(LibraryException.Kind.ILLEGAL_URI, "Not an id: " + id);
        }
    }
}
