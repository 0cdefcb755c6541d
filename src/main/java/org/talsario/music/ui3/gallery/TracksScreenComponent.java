/*
 * Declares the screen-scoped graph for the tracks page, drawing on TracksScreenModule and on what
 * MusicActivityComponent exposes. FACTORY builds it from a parent component and a screen.
 */
package org.talsario.music.ui3.gallery;

import dagger.Component;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.music.ui3.MusicActivityComponent;
import org.talsario.music.ui3.common.BundleableComponent;

import rx.functions.Func2;

@ScreenScope
@Component(
        dependencies = MusicActivityComponent.class,
        modules = TracksScreenModule.class
)
public interface TracksScreenComponent extends BundleableComponent {
    Func2<MusicActivityComponent, TracksScreen, TracksScreenComponent> FACTORY = new Func2<MusicActivityComponent, TracksScreen, TracksScreenComponent>() {
        @Override
        public TracksScreenComponent call(MusicActivityComponent musicActivityComponent, TracksScreen tracksScreen) {
            // A new TracksScreenModule wraps the given screen on every call, so each call yields a
            // separate component with its own screen-scoped instances.
            return DaggerTracksScreenComponent.builder()
                    .musicActivityComponent(musicActivityComponent)
                    .tracksScreenModule(new TracksScreenModule(tracksScreen))
                    .build();
        }
    };
}
