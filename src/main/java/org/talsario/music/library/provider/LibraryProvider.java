package org.talsario.music.library.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import java.util.List;

import org.talsario.bundleable.Bundleable;
import org.talsario.bundleable.BundleableListSlice;
import org.talsario.music.library.internal.IBundleableObserver;
import org.talsario.music.library.internal.LibraryException;

import timber.log.Timber;

/**
 * The base of every library provider (the device's folders, the index).
 *
 * <h3>Protocol</h3>
 * A client asks for the list at a Uri of the provider (see {@link LibraryUris} for their shape)
 * with
 * <pre>
 * Bundle extras = new Bundle();
 * extras.putBinder(LibraryProvider.EXTRA_OBSERVER, observer.asBinder()); // an IBundleableObserver
 * resolver.call(uri, LibraryProvider.METHOD_LIST, uri.toString(), extras);
 * </pre>
 * The provider answers through the observer: the list in {@link BundleableListSlice} pieces of at
 * most {@link #SLICE_SIZE} items ({@link IBundleableObserver#onNext}, none for an empty list),
 * then {@link IBundleableObserver#onCompleted}; or {@link IBundleableObserver#onError} with a
 * {@link LibraryException} when the list can't be made:
 * {@link LibraryException.Kind#ILLEGAL_URI} for a Uri of no known shape or an unknown item,
 * {@link LibraryException.Kind#METHOD_NOT_IMPLEMENTED} for a list this provider doesn't serve,
 * {@link LibraryException.Kind#AUTH_FAILURE} when a permission is missing. The answer is made
 * before call() returns; the client calls from a background thread.
 * {@link org.talsario.music.library.client.BundleableLoader} is that client.
 *
 * <h3>Subclasses</h3>
 * implement the hooks of the lists they serve ({@link #getRoots}, {@link #getFolder},
 * {@link #getTracks}, ...); a hook left alone answers METHOD_NOT_IMPLEMENTED. They may override
 * {@link #call} for methods of their own and hand the others to super.
 *
 * <h3>Info</h3>
 * A library provider is declared in the manifest with an intent filter of
 * {@link #ACTION_LIBRARY_PROVIDER}, its android:label (its name) and android:icon;
 * {@link org.talsario.music.library.client.LibraryProviderInfoLoader} finds the installed ones
 * with PackageManager.queryIntentContentProviders and makes a
 * {@link org.talsario.music.library.LibraryProviderInfo} of each, whose root Uri is
 * {@link LibraryUris#root}.
 * <pre>
 * &lt;provider android:name=".library.mediastore.provider.FoldersLibraryProvider"
 *     android:authorities="org.talsario.music.provider.folders"
 *     android:label="@string/title_android_library" android:exported="true"&gt;
 *     &lt;intent-filter&gt;
 *         &lt;action android:name="org.talsario.music.action.LIBRARY_PROVIDER"/&gt;
 *     &lt;/intent-filter&gt;
 * &lt;/provider&gt;
 * </pre>
 * The Cursor methods of ContentProvider are not used by the protocol: they return null / 0.
 */
public abstract class LibraryProvider extends ContentProvider {

    public static final String ACTION_LIBRARY_PROVIDER = "org.talsario.music.action.LIBRARY_PROVIDER";

    public static final String METHOD_LIST = "org.talsario.music.library.method.LIST";
    public static final String EXTRA_OBSERVER = "org.talsario.music.library.extra.OBSERVER";

    public static final int SLICE_SIZE = 100;

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (METHOD_LIST.equals(method)) {
            IBinder binder = extras != null ? extras.getBinder(EXTRA_OBSERVER) : null;
            IBundleableObserver observer = IBundleableObserver.Stub.asInterface(binder);
            if (observer == null) {
                throw new IllegalArgumentException("No observer in " + EXTRA_OBSERVER);
            }
            answer(Uri.parse(arg), observer);
            return null;
        }
        return super.call(method, arg, extras);
    }

    void answer(Uri uri, IBundleableObserver observer) {
        try {
            List<? extends Bundleable> list;
            try {
                list = list(uri);
            } catch (LibraryException e) {
                Timber.w("%s: %s", uri, e.getMessage());
                observer.onError(e);
                return;
            }
            for (int start = 0; start < list.size(); start += SLICE_SIZE) {
                int end = Math.min(list.size(), start + SLICE_SIZE);
                observer.onNext(new BundleableListSlice(list.subList(start, end)));
            }
            observer.onCompleted();
        } catch (RemoteException e) {
            Timber.w(e, "The caller of %s is gone", uri);
        }
    }

    /**
     * Hands the Uri to the hook of its shape (see {@link LibraryUris}).
     */
    protected List<? extends Bundleable> list(Uri uri) throws LibraryException {
        List<String> segs = uri.getPathSegments();
        if (segs.isEmpty()) {
            return getRoots();
        }
        String kind = segs.get(0);
        if (LibraryUris.FOLDERS.equals(kind)) {
            return getFolder(TextUtils.join("/", segs.subList(1, segs.size())));
        }
        if (segs.size() == 1) {
            switch (kind) {
                case LibraryUris.TRACKS: return getTracks();
                case LibraryUris.ALBUMS: return getAlbums();
                case LibraryUris.ARTISTS: return getArtists();
                case LibraryUris.GENRES: return getGenres();
                case LibraryUris.PLAYLISTS: return getPlaylists();
            }
        } else if (segs.size() == 3) {
            String id = segs.get(1);
            String sub = segs.get(2);
            if (LibraryUris.TRACKS.equals(sub)) {
                switch (kind) {
                    case LibraryUris.ALBUMS: return getAlbumTracks(id);
                    case LibraryUris.ARTISTS: return getArtistTracks(id);
                    case LibraryUris.GENRES: return getGenreTracks(id);
                    case LibraryUris.PLAYLISTS: return getPlaylistTracks(id);
                }
            } else if (LibraryUris.ALBUMS.equals(sub) && LibraryUris.ARTISTS.equals(kind)) {
                return getArtistAlbums(id);
            }
        }
        throw new LibraryException(LibraryException.Kind.ILLEGAL_URI, "Unknown uri " + uri);
    }

    protected static LibraryException notImplemented(String what) {
        return new LibraryException(LibraryException.Kind.METHOD_NOT_IMPLEMENTED, what + " not served");
    }

    /** The folders (or other items) that the library starts from. */
    protected List<? extends Bundleable> getRoots() throws LibraryException {
        throw notImplemented("roots");
    }

    /** The folders and tracks inside the folder at path (the Uri's segments after "folders", joined with '/'). */
    protected List<? extends Bundleable> getFolder(String path) throws LibraryException {
        throw notImplemented("folders");
    }

    protected List<? extends Bundleable> getTracks() throws LibraryException {
        throw notImplemented("tracks");
    }

    protected List<? extends Bundleable> getAlbums() throws LibraryException {
        throw notImplemented("albums");
    }

    protected List<? extends Bundleable> getArtists() throws LibraryException {
        throw notImplemented("artists");
    }

    protected List<? extends Bundleable> getGenres() throws LibraryException {
        throw notImplemented("genres");
    }

    protected List<? extends Bundleable> getPlaylists() throws LibraryException {
        throw notImplemented("playlists");
    }

    protected List<? extends Bundleable> getAlbumTracks(String albumId) throws LibraryException {
        throw notImplemented("album tracks");
    }

    protected List<? extends Bundleable> getArtistAlbums(String artistId) throws LibraryException {
        throw notImplemented("artist albums");
    }

    protected List<? extends Bundleable> getArtistTracks(String artistId) throws LibraryException {
        throw notImplemented("artist tracks");
    }

    protected List<? extends Bundleable> getGenreTracks(String genreId) throws LibraryException {
        throw notImplemented("genre tracks");
    }

    protected List<? extends Bundleable> getPlaylistTracks(String playlistId) throws LibraryException {
        throw notImplemented("playlist tracks");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
