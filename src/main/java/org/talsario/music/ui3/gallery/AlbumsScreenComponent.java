/*
 * Dagger component for the albums page, which takes the activity's bindings through
 * MusicActivityComponent and the page's own bindings from AlbumsScreenModule.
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
        modules = AlbumsScreenModule.class
)
public interface AlbumsScreenComponent extends BundleableComponent {
    Func2<MusicActivityComponent, AlbumsScreen, AlbumsScreenComponent> FACTORY = new Func2<MusicActivityComponent, AlbumsScreen, AlbumsScreenComponent>() {
        @Override
        public AlbumsScreenComponent call(MusicActivityComponent musicActivityComponent, AlbumsScreen screen) {
            return DaggerAlbumsScreenComponent.builder()
                    .musicActivityComponent(musicActivityComponent)
                    .albumsScreenModule(new AlbumsScreenModule(screen))
                    .build();
        }
    };
}
