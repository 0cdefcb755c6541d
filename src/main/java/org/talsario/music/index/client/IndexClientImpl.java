/*
 * Client side of the index. It turns each IndexClient request into a ContentResolver call to the
 * index provider, or, for playlists, to the provider that owns the given Uri, and reads the answer
 * from the returned Bundle. The list Uris are fetched synchronously on the caller's thread.
 * Changes and the artist bio are wrapped by async into lazy Observables that run on the io
 * scheduler. Track lists are loaded through TypedBundleableLoader and filtered down to Track
 * items, and every provider call passes through call(Uri, ...), which turns a missing reply into
 * an IllegalStateException.
 */
package org.talsario.music.index.client;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import org.talsario.bundleable.Bundleable;
import org.talsario.common.core.dagger2.ForApplication;
import org.talsario.music.index.model.BioSummary;
import org.talsario.music.index.provider.IndexProvider;
import org.talsario.music.library.client.TypedBundleableLoader;
import org.talsario.music.library.gallery.provider.GalleryMethods;
import org.talsario.music.library.provider.LibraryUris;
import org.talsario.music.model.Artist;
import org.talsario.music.model.Folder;
import org.talsario.music.model.Model;
import org.talsario.music.model.Track;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

/**
 * Talks to {@link IndexProvider} through the ContentResolver.
 */
public class IndexClientImpl implements IndexClient {

    final Context mAppContext;
    final String mAuthority;
    final String mArtworkAuthority;
    /**
     * Root Uri of the index authority; the three-argument call sends provider methods here.
     */
    final Uri mRoot;

    @Inject
    public IndexClientImpl(@ForApplication Context appContext,
                           @Named("IndexProviderAuthority") String authority,
                           @Named("artworkauthority") String artworkAuthority) {
        mAppContext = appContext;
        mAuthority = authority;
        mArtworkAuthority = artworkAuthority;
        mRoot = LibraryUris.root(authority);
    }

    @Override
    public Uri getAlbumsUri() {
        return getUri(GalleryMethods.GET_ALBUMS_URI);
    }

    @Override
    public Uri getArtistsUri() {
        return getUri(GalleryMethods.GET_ARTISTS_URI);
    }

    @Override
    public Uri getGenresUri() {
        return getUri(GalleryMethods.GET_GENRES_URI);
    }

    @Override
    public Uri getTracksUri() {
        return getUri(GalleryMethods.GET_TRACKS_URI);
    }

    @Override
    public Uri getIndexedFoldersUri() {
        return getUri(GalleryMethods.GET_INDEXT_FOLDERS_URI);
    }

    @Override
    public Uri getPlaylistsUri() {
        // Unlike the other list Uris, this one is built locally with no provider round trip.
        return LibraryUris.list(mAuthority, LibraryUris.PLAYLISTS);
    }

    /**
     * Blocks the calling thread on a provider call and throws IllegalStateException if no reply
     * comes back; it is not wrapped in async like the other methods.
     */
    Uri getUri(String method) {
        Bundle reply = call(method, null, null);
        return reply.getParcelable(IndexProvider.EXTRA_URI);
    }

    @Override
    public Observable<List<Track>> getTracks(Model model) {
        // A track stands for itself and is returned as a one-item list without touching the
        // provider.
        if (model instanceof Track) {
            return Observable.just(Collections.singletonList((Track) model));
        }
        // an indexed folder lists its tracks; the others have theirs at "/tracks"
        Uri uri = model instanceof Folder ? model.getUri() : LibraryUris.tracksOf(model.getUri());
        return new TypedBundleableLoader<Bundleable>(mAppContext).getListObservable(uri)
                .map(new Func1<List<Bundleable>, List<Track>>() {
                    @Override
                    public List<Track> call(List<Bundleable> list) {
                        List<Track> tracks = new ArrayList<>(list.size());
                        // Rows that are not Track instances are dropped, so the list may be
                        // shorter than the loader's.
                        for (Bundleable b : list) {
                            if (b instanceof Track) {
                                tracks.add((Track) b);
                            }
                        }
                        return tracks;
                    }
                });
    }

    @Override
    public Observable<List<Track>> getTracks(List<? extends Model> models) {
        // An empty input is answered directly, so the subscriber still gets one empty list rather
        // than depending on zip with no sources.
        if (models.isEmpty()) {
            return Observable.just(Collections.<Track>emptyList());
        }
        List<Observable<List<Track>>> all = new ArrayList<>(models.size());
        for (Model m : models) {
            all.add(getTracks(m));
        }
        // zip passes the lists in the order of the models, so the result keeps that order.
        // Example: [album with tracks a1 and a2, track x] gives [a1, a2, x].
        return Observable.zip(all, new FuncN<List<Track>>() {
            @Override
            @SuppressWarnings("unchecked")
            public List<Track> call(Object... lists) {
                List<Track> tracks = new ArrayList<>();
                for (Object list : lists) {
                    tracks.addAll((List<Track>) list);
                }
                return tracks;
            }
        });
    }

    @Override
    public Observable<Uri> addFolder(final Folder folder) {
        return async(new Callable<Uri>() {
            @Override
            public Uri call() {
                Bundle extras = new Bundle();
                extras.putString(IndexProvider.EXTRA_NAME, folder.getName());
                // The folder's library Uri goes as the string argument and its name in the extras;
                // the reply's EXTRA_URI is the folder's Uri in the index.
                return IndexClientImpl.this.call(IndexProvider.METHOD_ADD_FOLDER,
                        folder.getUri().toString(), extras).getParcelable(IndexProvider.EXTRA_URI);
            }
        });
    }

    @Override
    public Observable<Boolean> removeFolder(final Folder folder) {
        return async(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return IndexClientImpl.this.call(IndexProvider.METHOD_REMOVE_FOLDER,
                        folder.getUri().toString(), null).getBoolean(IndexProvider.EXTRA_RESULT);
            }
        });
    }

    @Override
    public Observable<Uri> createPlaylist(String name) {
        // Index playlists take the same path as any library's, using the locally built index
        // playlists Uri.
        return createPlaylist(getPlaylistsUri(), name);
    }

    @Override
    public Observable<Uri> createPlaylist(final Uri playlistsUri, final String name) {
        return async(new Callable<Uri>() {
            @Override
            public Uri call() {
                // Sent to playlistsUri, so the provider owning that library handles it; the name
                // is the string argument.
                return IndexClientImpl.this.call(playlistsUri, IndexProvider.METHOD_CREATE_PLAYLIST, name, null)
                        .getParcelable(IndexProvider.EXTRA_URI);
            }
        });
    }

    @Override
    public Observable<Integer> addToPlaylist(final Uri playlistUri, final List<Track> tracks) {
        return async(new Callable<Integer>() {
            @Override
            public Integer call() {
                ArrayList<Uri> uris = new ArrayList<>(tracks.size());
                for (Track t : tracks) {
                    // The same authority means the playlist's library already knows the track's
                    // Uri; otherwise the track's file Uri is sent. Example: an index playlist
                    // given a device-library track receives that track's Track.Res Uri.
                    boolean same = playlistUri.getAuthority().equals(t.getUri().getAuthority());
                    uris.add(same ? t.getUri() : t.getResource().getUri());
                }
                Bundle extras = new Bundle();
                extras.putParcelableArrayList(IndexProvider.EXTRA_URIS, uris);
                // Routed to the playlist's own provider, with the playlist Uri also as the string
                // argument; EXTRA_RESULT holds the count added.
                return IndexClientImpl.this.call(playlistUri, IndexProvider.METHOD_ADD_TO_PLAYLIST,
                        playlistUri.toString(), extras).getInt(IndexProvider.EXTRA_RESULT);
            }
        });
    }

    @Override
    public Observable<Boolean> movePlaylistTrack(final Uri playlistUri, final int from, final int to) {
        return async(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Bundle extras = new Bundle();
                extras.putInt(IndexProvider.EXTRA_FROM, from);
                extras.putInt(IndexProvider.EXTRA_TO, to);
                // Both positions travel as extras, and the boolean in EXTRA_RESULT reports whether
                // the provider made the move.
                return IndexClientImpl.this.call(playlistUri, IndexProvider.METHOD_MOVE_PLAYLIST_TRACK,
                        playlistUri.toString(), extras).getBoolean(IndexProvider.EXTRA_RESULT);
            }
        });
    }

    @Override
    public Observable<Boolean> removePlaylistTrack(final Uri playlistUri, final int position) {
        return async(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Bundle extras = new Bundle();
                extras.putInt(IndexProvider.EXTRA_POSITION, position);
                return IndexClientImpl.this.call(playlistUri, IndexProvider.METHOD_REMOVE_PLAYLIST_TRACK,
                        playlistUri.toString(), extras).getBoolean(IndexProvider.EXTRA_RESULT);
            }
        });
    }

    @Override
    public Observable<BioSummary> getArtistBio(final Artist artist) {
        return async(new Callable<BioSummary>() {
            @Override
            public BioSummary call() throws IOException {
                Bundle reply = IndexClientImpl.this.call(IndexProvider.METHOD_GET_ARTIST_BIO, artist.getName(), null);
                // The class loader must be set before the Bundle is first read, because
                // containsKey unparcels it and BioSummary has to be found at that point.
                reply.setClassLoader(BioSummary.class.getClassLoader());
                // An error string from the provider becomes an IOException, which the Observable
                // delivers to onError.
                if (reply.containsKey(IndexProvider.EXTRA_ERROR)) {
                    throw new IOException(reply.getString(IndexProvider.EXTRA_ERROR));
                }
                return reply.getParcelable(IndexProvider.EXTRA_BIO);
            }
        });
    }

    Bundle call(String method, String arg, Bundle extras) {
        return call(mRoot, method, arg, extras);
    }

    /** Calls the provider of the Uri's library (the index, or the library of a playlist). */
    Bundle call(Uri uri, String method, String arg, Bundle extras) {
        // ContentResolver.call reaches whichever provider owns the Uri's authority.
        Bundle reply = mAppContext.getContentResolver().call(uri, method, arg, extras);
        // A null reply is turned into an exception, so no caller has to check for null before
        // reading extras.
        if (reply == null) {
            throw new IllegalStateException("No provider answers " + method + " at " + uri.getAuthority());
        }
        return reply;
    }

    static <T> Observable<T> async(Callable<T> callable) {
        // fromCallable defers the work until subscription, and subscribeOn moves it to an io
        // thread. Each new subscription repeats the provider call.
        return Observable.fromCallable(callable).subscribeOn(Schedulers.io());
    }
}
