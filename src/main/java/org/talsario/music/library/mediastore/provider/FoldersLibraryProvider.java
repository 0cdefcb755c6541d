/*
 * Serves this library's lists through the LibraryProvider base. Each get override hands the work
 * to one loader from the subcomponent made in onCreate, and getRoots and getFolder combine
 * StorageLookup's directories with the tracks loader. call handles four playlist methods and
 * passes any other method to the base. Every other method relies on the fields that onCreate sets.
 */
package org.talsario.music.library.mediastore.provider;


import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.talsario.bundleable.Bundleable;
import org.talsario.common.core.dagger2.AppContextComponent;
import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.R;
import org.talsario.music.index.provider.IndexProvider;
import org.talsario.music.library.internal.LibraryException;
import org.talsario.music.library.mediastore.loader.LoaderComponent;
import org.talsario.music.library.provider.LibraryProvider;
import org.talsario.music.library.provider.LibraryUris;
import org.talsario.music.model.Folder;

/**
 * The music of the device: its storage folders (the roots) and the folders and tracks inside
 * them, and the tracks, albums, artists, genres and playlists that Android's MediaStore lists.
 * It answers IndexProvider's calls that make a playlist, add to one, and move or remove one's track
 * (IndexClient makes them for a playlist of this library) in MediaStore, and tells of each at its
 * root Uri, where its lists listen.
 */
public class FoldersLibraryProvider extends LibraryProvider {

    @Inject @Named("FoldersLibraryAuthority") String mAuthority;
    @Inject StorageLookup mStorageLookup;

    /**
     * Set once in onCreate; every list method asks it for its loader.
     */
    LoaderComponent mLoaders;

    @Override
    public boolean onCreate() {
        // The graph is built on the application's component, found through DaggerService from the
        // application context.
        FoldersLibraryComponent component = DaggerFoldersLibraryComponent.builder()
                .appContextComponent(DaggerService.<AppContextComponent>getDaggerComponent(getContext().getApplicationContext()))
                .build();
        // Fills mAuthority and mStorageLookup; it must run before the loaders or roots are used.
        component.inject(this);
        mLoaders = component.newLoaderComponent();
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle reply = new Bundle();
        if (IndexProvider.METHOD_CREATE_PLAYLIST.equals(method)) {
            // The reply carries the new playlist's Uri under EXTRA_URI.
            reply.putParcelable(IndexProvider.EXTRA_URI, mLoaders.playlistsLoader().createPlaylist(arg));
            // Notifying the root Uri lets every list observed under this authority reload after
            // the change.
            getContext().getContentResolver().notifyChange(LibraryUris.root(mAuthority), null);
            return reply;
        }
        if (IndexProvider.METHOD_ADD_TO_PLAYLIST.equals(method)) {
            // Setting the class loader before getParcelableArrayList lets the received Bundle
            // unmarshal the Uris it holds.
            extras.setClassLoader(Uri.class.getClassLoader());
            List<Uri> uris = extras.getParcelableArrayList(IndexProvider.EXTRA_URIS);
            // EXTRA_RESULT holds how many Uris were added; Uris of other authorities are skipped
            // and not counted.
            reply.putInt(IndexProvider.EXTRA_RESULT, mLoaders.playlistsLoader().addToPlaylist(Uri.parse(arg), uris));
            getContext().getContentResolver().notifyChange(LibraryUris.root(mAuthority), null);
            return reply;
        }
        if (IndexProvider.METHOD_MOVE_PLAYLIST_TRACK.equals(method)) {
            // Bundle.getInt gives 0 for an absent key, so a missing EXTRA_FROM or EXTRA_TO means
            // position 0.
            reply.putBoolean(IndexProvider.EXTRA_RESULT, mLoaders.playlistsLoader().movePlaylistTrack(Uri.parse(arg),
                    extras.getInt(IndexProvider.EXTRA_FROM), extras.getInt(IndexProvider.EXTRA_TO)));
            getContext().getContentResolver().notifyChange(LibraryUris.root(mAuthority), null);
            return reply;
        }
        if (IndexProvider.METHOD_REMOVE_PLAYLIST_TRACK.equals(method)) {
            // The result is false when no music member sits at that position.
            reply.putBoolean(IndexProvider.EXTRA_RESULT, mLoaders.playlistsLoader().removePlaylistTrack(Uri.parse(arg),
                    extras.getInt(IndexProvider.EXTRA_POSITION)));
            getContext().getContentResolver().notifyChange(LibraryUris.root(mAuthority), null);
            return reply;
        }
        // Methods this provider does not handle go to the base class.
        return super.call(method, arg, extras);
    }

    /** The storage folders, the primary one named local storage. */
    @Override
    protected List<? extends Bundleable> getRoots() {
        // Each storage directory becomes one root folder, whose Uri carries the path StorageLookup
        // gives for it.
        List<Folder> roots = new ArrayList<>();
        File primary = mStorageLookup.getPrimaryStorage();
        for (File dir : mStorageLookup.getStorageDirs()) {
            // The primary storage gets the localized local-storage title; the others show their
            // directory name.
            roots.add(Folder.builder()
                    .setUri(LibraryUris.folder(mAuthority, mStorageLookup.getPath(dir)))
                    .setName(dir.equals(primary) ? getContext().getString(R.string.title_local_storage) : dir.getName())
                    .build());
        }
        return roots;
    }

    /** Its folders (hidden ones left out) by name, then its tracks. */
    @Override
    protected List<? extends Bundleable> getFolder(String path) throws LibraryException {
        // An unknown path fails here, before any listing, with the same ILLEGAL_URI that the
        // tracks loader uses.
        File dir = mStorageLookup.getFolder(path);
        if (dir == null) {
            throw new LibraryException(LibraryException.Kind.ILLEGAL_URI, "Unknown folder " + path);
        }
        // listFiles returns null when the directory cannot be listed, which leaves only the tracks
        // in the result.
        File[] subDirs = dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isDirectory() && !file.isHidden();
            }
        });
        List<Bundleable> list = new ArrayList<>();
        if (subDirs != null) {
            // Names compare case-insensitively, so b sorts before C.
            Arrays.sort(subDirs, new Comparator<File>() {
                @Override
                public int compare(File lhs, File rhs) {
                    return String.CASE_INSENSITIVE_ORDER.compare(lhs.getName(), rhs.getName());
                }
            });
            for (File sub : subDirs) {
                list.add(Folder.builder()
                        .setUri(LibraryUris.folder(mAuthority, mStorageLookup.getPath(sub)))
                        .setName(sub.getName())
                        .build());
            }
        }
        // Subfolders come first, then the folder's own tracks, which the loader sorts by file
        // name.
        list.addAll(mLoaders.tracksLoader().getFolderTracks(path));
        return list;
    }

    @Override
    protected List<? extends Bundleable> getTracks() throws LibraryException {
        return mLoaders.tracksLoader().getTracks();
    }

    @Override
    protected List<? extends Bundleable> getAlbums() throws LibraryException {
        return mLoaders.albumsLoader().getAlbums();
    }

    @Override
    protected List<? extends Bundleable> getArtists() throws LibraryException {
        return mLoaders.artistsLoader().getArtists();
    }

    @Override
    protected List<? extends Bundleable> getGenres() throws LibraryException {
        return mLoaders.genresLoader().getGenres();
    }

    @Override
    protected List<? extends Bundleable> getPlaylists() throws LibraryException {
        return mLoaders.playlistsLoader().getPlaylists();
    }

    @Override
    protected List<? extends Bundleable> getAlbumTracks(String albumId) throws LibraryException {
        return mLoaders.tracksLoader().getAlbumTracks(albumId);
    }

    @Override
    protected List<? extends Bundleable> getArtistAlbums(String artistId) throws LibraryException {
        // Each album counts all of its tracks, not only the artist's.
        return mLoaders.albumsLoader().getArtistAlbums(artistId);
    }

    @Override
    protected List<? extends Bundleable> getArtistTracks(String artistId) throws LibraryException {
        return mLoaders.tracksLoader().getArtistTracks(artistId);
    }

    @Override
    protected List<? extends Bundleable> getGenreTracks(String genreId) throws LibraryException {
        return mLoaders.tracksLoader().getGenreTracks(genreId);
    }

    @Override
    protected List<? extends Bundleable> getPlaylistTracks(String playlistId) throws LibraryException {
        // The tracks keep play order, the same order in which move and remove count positions.
        return mLoaders.tracksLoader().getPlaylistTracks(playlistId);
    }
}
