/*
 * Declares the screen-scoped Dagger component for artist details. It exposes whatever
 * ProfileComponent declares, depends on MusicActivityComponent and installs
 * ArtistDetailsScreenModule.
 */
package org.talsario.music.ui3.profile;

import dagger.Component;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.music.ui3.MusicActivityComponent;

import rx.functions.Func2;

@Component(
        dependencies = MusicActivityComponent.class,
        modules = ArtistDetailsScreenModule.class
)
@ScreenScope
public interface ArtistDetailsScreenComponent extends ProfileComponent {

    /**
     * FACTORY builds a new component on each call, giving it the activity component as its
     * dependency and a fresh ArtistDetailsScreenModule wrapping the given screen, so each
     * component gets its own module instance.
     */
    Func2<MusicActivityComponent, ArtistDetailsScreen, ArtistDetailsScreenComponent>
            FACTORY = new Func2<MusicActivityComponent, ArtistDetailsScreen, ArtistDetailsScreenComponent>() {
        @Override
        public ArtistDetailsScreenComponent call(final MusicActivityComponent activityComponent,
                                           final ArtistDetailsScreen artistsScreen) {
            return DaggerArtistDetailsScreenComponent.builder()
                    .musicActivityComponent(activityComponent)
                    .artistDetailsScreenModule(new ArtistDetailsScreenModule(artistsScreen))
                    .build();
        }
    };

}
