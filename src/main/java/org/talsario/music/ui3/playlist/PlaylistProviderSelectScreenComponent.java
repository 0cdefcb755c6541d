/*
 * Declares the screen-scoped graph for the playlist-library picker dialog, with activity bindings
 * from a MusicActivityComponent and the rest from PlaylistProviderSelectScreenModule; its one use
 * is field injection of the dialog fragment.
 */
package org.talsario.music.ui3.playlist;

import dagger.Component;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.music.ui3.MusicActivityComponent;

import rx.functions.Func1;

@ScreenScope
@Component(
        dependencies = MusicActivityComponent.class,
        modules = PlaylistProviderSelectScreenModule.class
)
public interface PlaylistProviderSelectScreenComponent {
    /**
     * Each call builds a new component around a new module, so scoped objects are never shared
     * between two calls; the fragment calls this once in each onCreate.
     */
    Func1<MusicActivityComponent, PlaylistProviderSelectScreenComponent> FACTORY = new Func1<MusicActivityComponent, PlaylistProviderSelectScreenComponent>() {
        @Override
        public PlaylistProviderSelectScreenComponent call(MusicActivityComponent musicActivityComponent) {
            return DaggerPlaylistProviderSelectScreenComponent.builder()
                    .musicActivityComponent(musicActivityComponent)
                    .playlistProviderSelectScreenModule(new PlaylistProviderSelectScreenModule())
                    .build();
        }
    };

    void inject(PlaylistProviderSelectScreenFragment fragment);
}
