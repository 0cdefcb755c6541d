package org.talsario.music;

import dagger.Component;

import javax.inject.Singleton;

import org.talsario.common.core.dagger2.AppContextModule;
import org.talsario.common.core.dagger2.SystemServicesModule;
import org.talsario.music.artwork.coverartarchive.CoverArtArchiveModule;
import org.talsario.music.artwork.provider.ArtworkComponent;
import org.talsario.music.artwork.provider.ArtworkModule;
import org.talsario.music.artwork.shared.ArtworkAuthorityModule;
import org.talsario.music.index.IndexComponent;
import org.talsario.music.index.IndexModule;
import org.talsario.music.index.IndexProviderAuthorityModule;
import org.talsario.music.lastfm.LastFMModule;
import org.talsario.music.okhttp.OkHttpModule;

/**
 * The content providers' side of the app-wide graph: the artwork provider's and the index's.
 */
@Singleton
@Component(
        modules = {
                AppContextModule.class,
                ArtworkModule.class,
                ArtworkAuthorityModule.class,
                SystemServicesModule.class,
                LastFMModule.class,
                OkHttpModule.class,
                CoverArtArchiveModule.class,
                IndexModule.class,
                IndexProviderAuthorityModule.class,
        }
)
public interface ProviderComponent extends ArtworkComponent, IndexComponent {
}
