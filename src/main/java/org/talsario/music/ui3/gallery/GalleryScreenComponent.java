package org.talsario.music.ui3.gallery;

import dagger.Component;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.music.ui3.MusicActivityComponent;
import org.talsario.music.ui3.main.FooterPageScreenComponent;
import org.talsario.music.ui3.main.FooterPageScreenModule;
import org.talsario.music.ui3.main.FooterScreenView;

import rx.functions.Func2;

/**
 * The gallery's component. It is a MusicActivityComponent too, so that its pages (in child
 * scopes) and the footer build theirs from it.
 */
@ScreenScope
@Component(
        dependencies = MusicActivityComponent.class,
        modules = GalleryScreenModule.class
)
public interface GalleryScreenComponent extends MusicActivityComponent {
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
    void inject(FooterScreenView view);
    FooterPageScreenComponent footerPageScreenComponent(FooterPageScreenModule module);
}
