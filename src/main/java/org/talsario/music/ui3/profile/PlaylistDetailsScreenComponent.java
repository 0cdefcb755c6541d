/*
 * Declares the screen-scoped Dagger component for the playlist details screen. It is built on the
 * activity-level MusicActivityComponent and this screen's own module.
 */
package org.talsario.music.ui3.profile;

import dagger.Component;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.music.ui3.MusicActivityComponent;

import rx.functions.Func2;

@ScreenScope
@Component(
        dependencies = MusicActivityComponent.class,
        modules = PlaylistDetailsScreenModule.class
)
public interface PlaylistDetailsScreenComponent extends ProfileComponentDragSwipe {
    /**
     * Each call builds a separate component that wraps the given screen in a new
     * PlaylistDetailsScreenModule. The activity component must already exist, because it supplies
     * the dependency's bindings.
     */
    static final Func2<MusicActivityComponent, PlaylistDetailsScreen, PlaylistDetailsScreenComponent> FACTORY
            = new Func2<MusicActivityComponent, PlaylistDetailsScreen, PlaylistDetailsScreenComponent>() {
        @Override
        public PlaylistDetailsScreenComponent call(MusicActivityComponent musicActivityComponent, PlaylistDetailsScreen mortarScreen) {
            return DaggerPlaylistDetailsScreenComponent.builder()
                    .musicActivityComponent(musicActivityComponent)
                    .playlistDetailsScreenModule(new PlaylistDetailsScreenModule(mortarScreen))
                    .build();
        }
    };
}
