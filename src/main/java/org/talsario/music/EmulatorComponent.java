/*
 * Declares one Dagger component that implements AppComponent, ProviderComponent and
 * ServiceComponent at once, built from the modules below, so a single object serves the
 * activities, the content providers and the services. App builds it in getRootScope and stores it
 * as the root scope's DaggerService. Since App keeps one root scope, each @Singleton binding here
 * has one instance for the whole app. The list repeats ProviderComponent's modules except
 * AppContextModule and adds AppModule, which supplies the @ForApplication Context.
 */
package org.talsario.music;

import dagger.Component;

import javax.inject.Singleton;

import org.talsario.common.core.dagger2.SystemServicesModule;
import org.talsario.music.artwork.coverartarchive.CoverArtArchiveModule;
import org.talsario.music.artwork.provider.ArtworkModule;
import org.talsario.music.artwork.requestor.ArtworkRequestorModule;
import org.talsario.music.artwork.service.ArtworkProviderHelperModule;
import org.talsario.music.artwork.shared.ArtworkAuthorityModule;
import org.talsario.music.index.IndexModule;
import org.talsario.music.index.IndexProviderAuthorityModule;
import org.talsario.music.index.client.IndexClientModule;
import org.talsario.music.lastfm.LastFMModule;
import org.talsario.music.library.mediastore.MediaStoreLibraryAuthorityModule;
import org.talsario.music.okhttp.OkHttpModule;
import org.talsario.music.playback.PlaybackModule;
import org.talsario.music.playback.control.PlaybackControllerModule;
import org.talsario.music.renderer.googlecast.CastModule;

/**
 * The whole app in one graph, for the one process the app runs in: what the activities, the
 * content providers and the services take. App builds it and keeps it in Mortar's root scope.
 */
@Singleton
@Component(
        modules = {
                AppModule.class,
                ArtworkRequestorModule.class,
                ArtworkAuthorityModule.class,
                IndexClientModule.class,
                IndexProviderAuthorityModule.class,
                PlaybackControllerModule.class,
                MediaStoreLibraryAuthorityModule.class,
                PlaybackModule.class,
                ArtworkProviderHelperModule.class,
                SystemServicesModule.class,
                CastModule.class,
                OkHttpModule.class,
                ArtworkModule.class,
                LastFMModule.class,
                CoverArtArchiveModule.class,
                IndexModule.class,
        }
)
public interface EmulatorComponent extends AppComponent, ProviderComponent, ServiceComponent {
    // App calls this in onCreate after fetching the component through its own getSystemService.
    // That call makes getRootScope build the component if a content provider has not already
    // caused it to be built.
    void inject(App app);
}
