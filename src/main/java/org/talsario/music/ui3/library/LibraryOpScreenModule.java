/*
 * Puts the LibraryOpScreen given at construction into the graph. provideScreen returns that same
 * instance on every call, including null if null was passed in.
 */
package org.talsario.music.ui3.library;

import dagger.Provides;

@dagger.Module
public class LibraryOpScreenModule {

    final LibraryOpScreen screen;

    public LibraryOpScreenModule(LibraryOpScreen screen) {
        this.screen = screen;
    }

    @Provides public LibraryOpScreen provideScreen() {
        return screen;
    }
}
