package org.talsario.music.ui3.gallery;

import dagger.Component;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.music.ui3.MusicActivityComponent;
import org.talsario.music.ui3.main.FooterScreenComponent;

import rx.functions.Func2;

/**
 * The gallery's component. It is a MusicActivityComponent too, so that its pages (in child
 * scopes) build theirs from it, and a FooterScreenComponent for its footer.
 */
@ScreenScope
@Component(
        dependencies = MusicActivityComponent.class,
        modules = GalleryScreenModule.class
)
public interface GalleryScreenComponent extends MusicActivityComponent, FooterScreenComponent {
    Func2<MusicActivityComponent, GalleryScreen, GalleryScreenComponent> FACTORY = new Func2<MusicActivityComponent, GalleryScreen, GalleryScreenComponent>() {
        @Override
        public GalleryScreenComponent call(MusicActivityComponent musicActivityComponent, GalleryScreen screen) {
            return DaggerGalleryScreenComponent.builder()
                    .musicActivityComponent(musicActivityComponent)
                    .galleryScreenModule(new GalleryScreenModule(screen))
                    .build();
        }
    };

    void inject(GalleryScreenView view);
}
