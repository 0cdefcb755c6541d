/*
 * Binds one already built LibraryScreen into the graph, so any screen-scoped request for
 * LibraryScreen gets that same object.
 */
package org.talsario.music.ui3.library;

import dagger.Provides;

import org.talsario.common.core.dagger2.ScreenScope;

@dagger.Module
public class LibraryScreenModule {

    final LibraryScreen screen;

    public LibraryScreenModule(LibraryScreen screen) {
        this.screen = screen;
    }

    @ScreenScope
    @Provides
    public LibraryScreen provideLibraryScreen() {
        return screen;
    }

}
