/*
 * Builds the Dagger component for the genre profile screen. The music activity's component
 * supplies the shared bindings, and a GenreDetailsScreenModule made from the screen supplies the
 * rest. As a ProfileComponent, it is what the profile's views take their injections from.
 */
package org.talsario.music.ui3.profile;

import dagger.Component;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.music.ui3.MusicActivityComponent;

import rx.functions.Func2;

@Component(
        dependencies = MusicActivityComponent.class,
        modules = GenreDetailsScreenModule.class
)
@ScreenScope
public interface GenreDetailsScreenComponent extends ProfileComponent {

    Func2<MusicActivityComponent, GenreDetailsScreen, GenreDetailsScreenComponent>
            FACTORY = new Func2<MusicActivityComponent, GenreDetailsScreen, GenreDetailsScreenComponent>() {
        @Override
        public GenreDetailsScreenComponent call(final MusicActivityComponent activityComponent,
                                           final GenreDetailsScreen genreScreen) {
            // A fresh component is built on every call, with its module wrapping the given screen.
            return DaggerGenreDetailsScreenComponent.builder()
                    .musicActivityComponent(activityComponent)
                    .genreDetailsScreenModule(new GenreDetailsScreenModule(genreScreen))
                    .build();
        }
    };

}
