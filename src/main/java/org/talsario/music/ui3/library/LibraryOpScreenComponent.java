/*
 * Builds the component that injects a LibraryOpScreenFragment for one LibraryOpScreen. FACTORY
 * joins the activity's MusicActivityComponent, for the bindings it exposes, with a
 * LibraryOpScreenModule holding the screen, and the @ScreenScope bindings live as long as that
 * component.
 */
package org.talsario.music.ui3.library;

import dagger.Component;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.music.ui3.MusicActivityComponent;

import rx.functions.Func2;

@ScreenScope
@Component(
        dependencies = MusicActivityComponent.class,
        modules = LibraryOpScreenModule.class
)
public interface LibraryOpScreenComponent {
    Func2<MusicActivityComponent, LibraryOpScreen, LibraryOpScreenComponent> FACTORY = new Func2<MusicActivityComponent, LibraryOpScreen, LibraryOpScreenComponent>() {
        @Override
        public LibraryOpScreenComponent call(MusicActivityComponent musicActivityComponent, LibraryOpScreen screen) {
            return DaggerLibraryOpScreenComponent.builder()
                    .musicActivityComponent(musicActivityComponent)
                    .libraryOpScreenModule(new LibraryOpScreenModule(screen))
                    .build();
        }
    };

    void inject(LibraryOpScreenFragment fragment);
}
