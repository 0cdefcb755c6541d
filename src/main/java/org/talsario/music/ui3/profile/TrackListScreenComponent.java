/*
 * Declares the screen-scoped Dagger component for the track list screen, depending on
 * MusicActivityComponent and using TrackListScreenModule. It extends ProfileComponent rather than
 * the drag-swipe variant.
 */
package org.talsario.music.ui3.profile;

import dagger.Component;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.music.ui3.MusicActivityComponent;

import rx.functions.Func2;

@Component(
        dependencies = MusicActivityComponent.class,
        modules = TrackListScreenModule.class
)
@ScreenScope
public interface TrackListScreenComponent extends ProfileComponent {
    /**
     * Each call builds a separate component around a new module made from the given screen.
     */
    static final Func2<MusicActivityComponent, TrackListScreen, TrackListScreenComponent> FACTORY
            = new Func2<MusicActivityComponent, TrackListScreen, TrackListScreenComponent>() {
        @Override
        public TrackListScreenComponent call(MusicActivityComponent musicActivityComponent, TrackListScreen mortarScreen) {
            return DaggerTrackListScreenComponent.builder()
                    .musicActivityComponent(musicActivityComponent)
                    .trackListScreenModule(new TrackListScreenModule(mortarScreen))
                    .build();
        }
    };
}
