package org.talsario.music.artwork.provider;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.Executors;

import javax.inject.Named;
import javax.inject.Singleton;

import org.talsario.common.core.dagger2.ForApplication;
import org.talsario.common.core.dagger2.SystemServicesModule;
import org.talsario.music.artwork.cache.BitmapDiskCache;
import org.talsario.music.artwork.cache.ByteArrayPool;
import org.talsario.music.artwork.coverartarchive.CoverArtArchiveModule;
import org.talsario.music.artwork.shared.ArtworkAuthorityModule;
import org.talsario.music.artwork.shared.ArtworkPreferences;
import org.talsario.music.lastfm.LastFMModule;

import rx.Scheduler;
import rx.schedulers.Schedulers;

@Module(
        includes = {
                ArtworkAuthorityModule.class,
                SystemServicesModule.class,
                LastFMModule.class,
                CoverArtArchiveModule.class,
        }
)
public class ArtworkModule {

    static final String CACHE_DIR = "artwork";
    static final int FETCH_THREADS = 2;
    static final int BYTE_POOL_SIZE = 256 * 1024;

    /**
     * Where the provider fetches art, a few at a time.
     */
    @Provides @Singleton @Named("artworkscheduler")
    public Scheduler provideArtworkScheduler() {
        return Schedulers.from(Executors.newFixedThreadPool(FETCH_THREADS));
    }

    @Provides @Singleton
    public ByteArrayPool provideByteArrayPool() {
        return new ByteArrayPool(BYTE_POOL_SIZE);
    }

    /**
     * The disk cache opens with the size chosen in the settings.
     */
    @Provides @Singleton
    public BitmapDiskCache provideBitmapDiskLruCache(@ForApplication Context context,
                                                     ArtworkPreferences preferences,
                                                     ByteArrayPool bytePool) {
        return new BitmapDiskCache(context, CACHE_DIR, preferences.getCacheSize(), bytePool);
    }

}
