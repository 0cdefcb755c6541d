package org.talsario.music.artwork.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import de.umass.lastfm.LastFM;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.artwork.cache.BitmapDiskCache;
import org.talsario.music.model.ArtInfo;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action0;
import timber.log.Timber;

/**
 * Serves the art of an album or an artist as an image file:
 * {@code content://<authority>/artinfo?artist=..[&album=..][&uri=..]} (see
 * {@link #createArtworkUri(String, ArtInfo)}). The image comes from the disk cache when it is
 * there, else from the art the library knows, else from the web (an album's cover from the Cover
 * Art Archive, by the release that Last.fm names, or Last.fm's own image; an artist's image from
 * Last.fm), and then goes into the cache. When there is no art, opening the Uri fails with
 * FileNotFoundException.
 */
public class ArtworkProvider extends ContentProvider {

    static final String PATH_ARTINFO = "artinfo";
    static final String PARAM_ARTIST = "artist";
    static final String PARAM_ALBUM = "album";
    static final String PARAM_URI = "uri";

    private static final int ARTINFO = 1;

    @Inject @Named("artworkauthority") String mAuthority;
    @Inject @Named("artworkscheduler") Scheduler mScheduler;
    @Inject BitmapDiskCache mL2Cache;

    private ArtworkComponent mComponent;
    private UriMatcher mUriMatcher;
    // One fetch per art at a time: a second request for the same art waits on the first.
    private final Map<String, Observable<File>> mFetches = new HashMap<>();

    /**
     * The Uri at which this provider serves the art of {@code artInfo}.
     */
    public static Uri createArtworkUri(String authority, ArtInfo artInfo) {
        Uri.Builder builder = new Uri.Builder()
                .scheme("content")
                .authority(authority)
                .appendPath(PATH_ARTINFO)
                .appendQueryParameter(PARAM_ARTIST, artInfo.getArtistName() != null ? artInfo.getArtistName() : "");
        if (artInfo.forAlbum()) {
            builder.appendQueryParameter(PARAM_ALBUM, artInfo.getAlbumName());
        }
        if (artInfo.getArtworkUri() != null) {
            builder.appendQueryParameter(PARAM_URI, artInfo.getArtworkUri().toString());
        }
        return builder.build();
    }

    static ArtInfo readArtInfo(Uri uri) {
        String artworkUri = uri.getQueryParameter(PARAM_URI);
        return new ArtInfo(uri.getQueryParameter(PARAM_ARTIST), uri.getQueryParameter(PARAM_ALBUM),
                artworkUri != null ? Uri.parse(artworkUri) : null);
    }

    @Override
    public boolean onCreate() {
        mComponent = DaggerService.getDaggerComponent(getContext().getApplicationContext());
        mComponent.inject(this);
        mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        mUriMatcher.addURI(mAuthority, PATH_ARTINFO, ARTINFO);
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (mUriMatcher.match(uri) != ARTINFO) {
            throw new FileNotFoundException("Unknown uri " + uri);
        }
        ArtInfo artInfo = readArtInfo(uri);
        if (TextUtils.isEmpty(artInfo.getArtistName())) {
            throw new FileNotFoundException("No artist in " + uri);
        }
        File file = mL2Cache.getFile(artInfo.cacheKey());
        if (file == null) {
            file = fetch(artInfo).toBlocking().first();
        }
        if (file == null) {
            throw new FileNotFoundException("No artwork for " + artInfo.cacheKey());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    Observable<File> fetch(final ArtInfo artInfo) {
        final String key = artInfo.cacheKey();
        synchronized (mFetches) {
            Observable<File> fetch = mFetches.get(key);
            if (fetch == null) {
                fetch = Observable.fromCallable(new Callable<File>() {
                    @Override
                    public File call() throws Exception {
                        return fetchAndCache(artInfo);
                    }
                }).subscribeOn(mScheduler).doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        synchronized (mFetches) {
                            mFetches.remove(key);
                        }
                    }
                }).cache();
                mFetches.put(key, fetch);
            }
            return fetch;
        }
    }

    /**
     * The cached image of the art, after fetching it into the cache when it isn't there; null when
     * none is found.
     */
    File fetchAndCache(ArtInfo artInfo) {
        String key = artInfo.cacheKey();
        File file = mL2Cache.getFile(key);
        if (file == null && artInfo.getArtworkUri() != null) {
            file = cacheLocal(key, artInfo.getArtworkUri());
        }
        if (file == null && mayFetch()) {
            try {
                file = artInfo.forAlbum() ? fetchAlbumArt(artInfo) : fetchArtistArt(artInfo);
            } catch (IOException e) {
                Timber.w("No artwork for %s: %s", key, e.getMessage());
            }
        }
        return file;
    }

    File cacheLocal(String key, Uri uri) {
        try {
            InputStream in = getContext().getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            try {
                return mL2Cache.put(key, in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            Timber.w("Can't read artwork %s: %s", uri, e.getMessage());
            return null;
        }
    }

    /**
     * Fetching over mobile data is left to the settings.
     */
    boolean mayFetch() {
        if (!mComponent.artworkPreferences().isOnlyOnWifi()) {
            return true;
        }
        NetworkInfo info = mComponent.connectivityManager().getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    File fetchAlbumArt(ArtInfo artInfo) throws IOException {
        String key = artInfo.cacheKey();
        LastFM.Info info = mComponent.lastFM().getAlbumInfo(artInfo.getArtistName(), artInfo.getAlbumName());
        if (info.mbid != null) {
            try {
                InputStream in = mComponent.coverArtArchive().getFrontCover(info.mbid);
                if (in != null) {
                    try {
                        return mL2Cache.put(key, in);
                    } finally {
                        in.close();
                    }
                }
            } catch (IOException e) {
                Timber.w("Cover Art Archive failed for %s: %s", key, e.getMessage());
            }
        }
        return info.imageUrl != null ? download(key, info.imageUrl) : null;
    }

    File fetchArtistArt(ArtInfo artInfo) throws IOException {
        LastFM.Info info = mComponent.lastFM().getArtistInfo(artInfo.getArtistName());
        return info.imageUrl != null ? download(artInfo.cacheKey(), info.imageUrl) : null;
    }

    File download(String key, String url) throws IOException {
        Response response = mComponent.okHttpClient()
                .newCall(new Request.Builder().url(url).get().build()).execute();
        if (!response.isSuccessful()) {
            response.body().close();
            Timber.w("Image %s answered %d", url, response.code());
            return null;
        }
        InputStream in = response.body().byteStream();
        try {
            return mL2Cache.put(key, in);
        } finally {
            in.close();
        }
    }

    @Override
    public String getType(Uri uri) {
        return mUriMatcher.match(uri) == ARTINFO ? "image/*" : null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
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
