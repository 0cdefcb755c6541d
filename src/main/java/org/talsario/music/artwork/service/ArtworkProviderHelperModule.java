/*
 * Provides the named "helpercache" BitmapLruCache as a singleton and pulls in the artwork
 * authority binding.
 */
package org.talsario.music.artwork.service;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import org.talsario.music.artwork.cache.BitmapLruCache;
import org.talsario.music.artwork.shared.ArtworkAuthorityModule;

@Module(
        includes = ArtworkAuthorityModule.class
)
public class ArtworkProviderHelperModule {
    /**
     * 4 × 1024 × 1024, passed as the cache's constructor argument.
     */
    private static final int _4MB = 4194304;

    @Provides @Singleton @Named("helpercache")
    public BitmapLruCache provideBitmapLruCache() {
        return new BitmapLruCache(_4MB);
    }
}
