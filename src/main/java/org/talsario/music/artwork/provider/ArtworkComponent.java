package org.talsario.music.artwork.provider;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import org.talsario.common.core.dagger2.AppContextModule;
import org.talsario.common.core.dagger2.SystemServicesComponent;
import org.talsario.music.artwork.cache.BitmapDiskCache;
import org.talsario.music.artwork.coverartarchive.CoverArtArchive;
import org.talsario.music.artwork.shared.ArtworkComponentCommon;
import org.talsario.music.lastfm.LastFMComponent;

import rx.Scheduler;

/**
 * The graph of the artwork provider: where art is fetched from and the disk cache it goes in.
 */
@Singleton
@Component(
        modules = {
                ArtworkModule.class,
                AppContextModule.class
        }
)
public interface ArtworkComponent extends ArtworkComponentCommon, SystemServicesComponent, LastFMComponent {

    CoverArtArchive coverArtArchive();

    void inject(ArtworkProvider provider);

    BitmapDiskCache bitmapDiskCache();

    @Named("artworkscheduler")
    Scheduler artworkScheduler();

}
