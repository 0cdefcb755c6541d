/*
 * Provides the LibraryProviderInfo held by the LibraryRootScreen passed at construction.
 * providerInfo reads screen.providerInfo on each call, so a later change to that field is seen,
 * and a null screen throws there.
 */
package org.talsario.music.ui3.library;

import dagger.Provides;

import org.talsario.music.library.LibraryProviderInfo;

@dagger.Module
public class LibraryRootScreenModule {

    final LibraryRootScreen screen;

    public LibraryRootScreenModule(LibraryRootScreen screen) {
        this.screen = screen;
    }

    @Provides public LibraryProviderInfo providerInfo() {
        return screen.providerInfo;
    }
}
