/*
 * Declares the screen-scoped graph of one playlists page, combining the activity's bindings with a
 * PlaylistsScreenModule made around that page's screen and exposing what BundleableComponent
 * declares.
 */
package org.talsario.music.ui3.playlist;

import dagger.Component;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.music.ui3.MusicActivityComponent;
import org.talsario.music.ui3.common.BundleableComponent;

import rx.functions.Func2;

@ScreenScope
@Component(
        dependencies = MusicActivityComponent.class,
        modules = PlaylistsScreenModule.class
)
public interface PlaylistsScreenComponent extends BundleableComponent {
    /**
     * Each call creates a new component and module, so two pages never share their screen-scoped
     * click listener, menu handler or presenter config.
     */
    Func2<MusicActivityComponent, PlaylistsScreen, PlaylistsScreenComponent> FACTORY = new Func2<MusicActivityComponent, PlaylistsScreen, PlaylistsScreenComponent>() {
        @Override
        public PlaylistsScreenComponent call(MusicActivityComponent musicActivityComponent, PlaylistsScreen screen) {
            return DaggerPlaylistsScreenComponent.builder()
                    .musicActivityComponent(musicActivityComponent)
                    .playlistsScreenModule(new PlaylistsScreenModule(screen))
                    .build();
        }
    };
}
