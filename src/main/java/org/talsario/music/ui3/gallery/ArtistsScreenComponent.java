/*
 * Dagger component for the artists page, which takes the activity's bindings through
 * MusicActivityComponent and the page's own bindings from ArtistsScreenModule.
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
        modules = ArtistsScreenModule.class
)
public interface ArtistsScreenComponent extends BundleableComponent {
    Func2<MusicActivityComponent, ArtistsScreen, ArtistsScreenComponent> FACTORY = new Func2<MusicActivityComponent, ArtistsScreen, ArtistsScreenComponent>() {
        @Override
        public ArtistsScreenComponent call(MusicActivityComponent musicActivityComponent, ArtistsScreen screen) {
            return DaggerArtistsScreenComponent.builder()
                    .musicActivityComponent(musicActivityComponent)
                    .artistsScreenModule(new ArtistsScreenModule(screen))
                    .build();
        }
    };
}
