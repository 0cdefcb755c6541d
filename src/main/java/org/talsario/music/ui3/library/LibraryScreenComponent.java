/*
 * FACTORY builds the component from the activity's MusicActivityComponent and a
 * LibraryScreenModule wrapping the screen. LibraryScreen's Factory calls it, and
 * LibraryRootScreen's Factory then asks it for a subcomponent per provider.
 */
package org.talsario.music.ui3.library;

import dagger.Component;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.music.ui3.MusicActivityComponent;
import org.talsario.music.ui3.main.FooterScreenComponent;

import rx.functions.Func2;

/**
 * The library screen's component: its view, a subcomponent per library provider shown
 * (LibraryRootScreen), and its footer.
 */
@ScreenScope
@Component(
        dependencies = MusicActivityComponent.class,
        modules = LibraryScreenModule.class
)
public interface LibraryScreenComponent extends FooterScreenComponent {
    Func2<MusicActivityComponent, LibraryScreen, LibraryScreenComponent> FACTORY = new Func2<MusicActivityComponent, LibraryScreen, LibraryScreenComponent>() {
        @Override
        public LibraryScreenComponent call(MusicActivityComponent musicActivityComponent, LibraryScreen screen) {
            return DaggerLibraryScreenComponent.builder()
                    .musicActivityComponent(musicActivityComponent)
                    .libraryScreenModule(new LibraryScreenModule(screen))
                    .build();
        }
    };

    void inject(LibraryScreenView view);

    /**
     * Each call makes a new subcomponent for the given module, sharing this component's bindings.
     */
    LibraryRootScreenComponent rootScreenComponent(LibraryRootScreenModule rootScreenModule);
}
