/*
 * Declares the screen-scoped Dagger component for the genres page, which depends on
 * MusicActivityComponent and GenresScreenModule. FACTORY lets callers build it from an activity
 * component and a GenresScreen without using the builder directly.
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
        modules = GenresScreenModule.class
)
public interface GenresScreenComponent extends BundleableComponent {
    /**
     * A new GenresScreenModule is created on each call, so every component gets its own module
     * bound to the screen passed in.
     */
    Func2<MusicActivityComponent, GenresScreen, GenresScreenComponent> FACTORY = new Func2<MusicActivityComponent, GenresScreen, GenresScreenComponent>() {
        @Override
        public GenresScreenComponent call(MusicActivityComponent musicActivityComponent, GenresScreen screen) {
            return DaggerGenresScreenComponent.builder()
                    .musicActivityComponent(musicActivityComponent)
                    .genresScreenModule(new GenresScreenModule(screen))
                    .build();
        }
    };
}
