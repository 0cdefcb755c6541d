/*
 * Loads album art for playback from the artwork content provider and keeps decoded bitmaps in an
 * in-memory LRU cache. getArtwork wraps loadArtwork in a lazy Observable that runs on the io
 * scheduler. loadArtwork first checks the cache by the ArtInfo's cache key, and on a miss opens
 * the provider Uri from getArtworkUri, decodes it and caches the result. The provider authority is
 * worked out once, in the constructor.
 */
package org.talsario.music.artwork.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Named;

import org.talsario.common.core.dagger2.ForApplication;
import org.talsario.music.artwork.cache.BitmapLruCache;
import org.talsario.music.artwork.provider.ArtworkProvider;
import org.talsario.music.artwork.shared.ArtworkAuthorityModule;
import org.talsario.music.model.ArtInfo;

import rx.Observable;
import rx.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Art for playback (the notification and the media session): bitmaps read from the artwork
 * provider, kept in memory.
 */
public class ArtworkProviderHelper {

    final Context mContext;
    final BitmapLruCache mL1Cache;
    final String mAuthority;

    @Inject
    public ArtworkProviderHelper(@ForApplication Context context,
                                 @Named("helpercache") BitmapLruCache l1cache) {
        mContext = context;
        mL1Cache = l1cache;
        // Computed once here rather than injected, and every Uri from getArtworkUri uses it.
        mAuthority = new ArtworkAuthorityModule().provideArtworkAuthority(context);
    }

    /**
     * The Uri at which the artwork provider serves the art.
     */
    public Uri getArtworkUri(ArtInfo artInfo) {
        return ArtworkProvider.createArtworkUri(mAuthority, artInfo);
    }

    /**
     * The art, read (off the caller's thread) from memory or from the provider; emits one bitmap,
     * or null when there is no art.
     */
    public Observable<Bitmap> getArtwork(final ArtInfo artInfo) {
        // Nothing is read until subscription, and each subscriber runs loadArtwork again; a cached
        // bitmap makes the repeats cheap.
        return Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                return loadArtwork(artInfo);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Misses are not cached: no stream, no file, a read error or undecodable data. The provider is
     * asked again on the next call.
     */
    Bitmap loadArtwork(ArtInfo artInfo) {
        Bitmap bitmap = mL1Cache.get(artInfo.cacheKey());
        if (bitmap != null) {
            return bitmap;
        }
        try {
            InputStream in = mContext.getContentResolver().openInputStream(getArtworkUri(artInfo));
            if (in == null) {
                return null;
            }
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (FileNotFoundException e) {
            // Caught ahead of IOException, its superclass, since the reverse order would not
            // compile. Missing art is logged at debug level and other read errors at warning
            // level.
            Timber.d("No artwork for %s", artInfo.cacheKey());
            return null;
        } catch (IOException e) {
            Timber.w("Can't read artwork for %s: %s", artInfo.cacheKey(), e.getMessage());
            return null;
        }
        if (bitmap != null) {
            mL1Cache.put(artInfo.cacheKey(), bitmap);
        }
        return bitmap;
    }

}
