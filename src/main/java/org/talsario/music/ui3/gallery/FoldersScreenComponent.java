/*
 * Declares the screen-scoped Dagger component of the gallery's folders page. It depends on the
 * activity's MusicActivityComponent and is filled from a FoldersScreenModule. FACTORY builds a
 * fresh component on each call.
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
        modules = FoldersScreenModule.class
)
public interface FoldersScreenComponent extends BundleableComponent {
    Func2<MusicActivityComponent, FoldersScreen, FoldersScreenComponent> FACTORY = new Func2<MusicActivityComponent, FoldersScreen, FoldersScreenComponent>() {
        @Override
        public FoldersScreenComponent call(MusicActivityComponent musicActivityComponent, FoldersScreen screen) {
            // The module wraps the given screen, so this component's loader Uri is that screen's
            // loaderUri.
            return DaggerFoldersScreenComponent.builder()
                    .musicActivityComponent(musicActivityComponent)
                    .foldersScreenModule(new FoldersScreenModule(screen))
                    .build();
        }
    };
}
