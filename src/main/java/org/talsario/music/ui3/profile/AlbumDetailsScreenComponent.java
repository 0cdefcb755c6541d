/*
 * Builds the Dagger component for the album profile screen. It depends on the music activity's
 * component for shared bindings and uses an AlbumDetailsScreenModule made from the screen. It is a
 * ProfileComponent, so the profile's views inject themselves from it.
 */
package org.talsario.music.ui3.profile;

import dagger.Component;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.music.ui3.MusicActivityComponent;

import rx.functions.Func2;

@Component(
        dependencies = MusicActivityComponent.class,
        modules = AlbumDetailsScreenModule.class
)
@ScreenScope
public interface AlbumDetailsScreenComponent extends ProfileComponent {

    Func2<MusicActivityComponent, AlbumDetailsScreen, AlbumDetailsScreenComponent>
            FACTORY = new Func2<MusicActivityComponent, AlbumDetailsScreen, AlbumDetailsScreenComponent>() {
        @Override
        public AlbumDetailsScreenComponent call(final MusicActivityComponent activityComponent,
                                           final AlbumDetailsScreen albumScreen) {
            // Each call makes a new component whose module holds the given screen.
            return DaggerAlbumDetailsScreenComponent.builder()
                    .musicActivityComponent(activityComponent)
                    .albumDetailsScreenModule(new AlbumDetailsScreenModule(albumScreen))
                    .build();
        }
    };

}
