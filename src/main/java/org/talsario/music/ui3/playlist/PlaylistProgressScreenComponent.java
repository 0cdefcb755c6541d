/*
 * Declares the progress dialog's screen-scoped component. It depends on the activity component and
 * uses a module holding the given screen, which lets the presenter receive the screen by
 * injection.
 */
package org.talsario.music.ui3.playlist;

import dagger.Component;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.music.ui3.MusicActivityComponent;

import rx.functions.Func2;

@ScreenScope
@Component(
        dependencies = MusicActivityComponent.class,
        modules = PlaylistProgressScreenModule.class
)
public interface PlaylistProgressScreenComponent {
    /**
     * Builds a new component on every call, with a new module wrapping the given screen; nothing
     * is kept between calls.
     */
    Func2<MusicActivityComponent, PlaylistProgressScreen, PlaylistProgressScreenComponent> FACTORY = new Func2<MusicActivityComponent, PlaylistProgressScreen, PlaylistProgressScreenComponent>() {
        @Override
        public PlaylistProgressScreenComponent call(MusicActivityComponent musicActivityComponent, PlaylistProgressScreen screen) {
            return DaggerPlaylistProgressScreenComponent.builder()
                    .musicActivityComponent(musicActivityComponent)
                    .playlistProgressScreenModule(new PlaylistProgressScreenModule(screen))
                    .build();
        }
    };

    void inject(PlaylistProgressScreenFragment fragment);
}
