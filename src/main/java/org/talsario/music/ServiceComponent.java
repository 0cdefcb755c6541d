package org.talsario.music;

import dagger.Component;

import javax.inject.Singleton;

import org.talsario.common.core.dagger2.AppContextModule;
import org.talsario.common.core.dagger2.SystemServicesModule;
import org.talsario.music.artwork.service.ArtworkProviderHelperModule;
import org.talsario.music.artwork.shared.ArtworkAuthorityModule;
import org.talsario.music.index.IndexProviderAuthorityModule;
import org.talsario.music.index.client.IndexClientModule;
import org.talsario.music.okhttp.OkHttpModule;
import org.talsario.music.playback.PlaybackModule;
import org.talsario.music.playback.service.PlaybackServiceKComponent;
import org.talsario.music.playback.service.PlaybackServiceLComponent;
import org.talsario.music.playback.service.PlaybackServiceModule;
import org.talsario.music.renderer.googlecast.CastComponent;
import org.talsario.music.renderer.googlecast.CastModule;

/**
 * The services' side of the app-wide graph: the playback services' subcomponents and the Cast
 * renderer's bindings.
 */
@Singleton
@Component(
        modules = {
                AppContextModule.class,
                PlaybackModule.class,
                ArtworkProviderHelperModule.class,
                ArtworkAuthorityModule.class,
                SystemServicesModule.class,
                IndexClientModule.class,
                IndexProviderAuthorityModule.class,
                CastModule.class,
                OkHttpModule.class,
        }
)
public interface ServiceComponent extends CastComponent {

    PlaybackServiceKComponent playbackServiceKComponent(PlaybackServiceModule module);

    PlaybackServiceLComponent playbackServiceLComponent(PlaybackServiceModule module);
}
