/*
 * Exposes the GalleryScreen given to the constructor as a Dagger binding, so the graph injects
 * that same instance.
 */
package org.talsario.music.ui3.gallery;

import dagger.Provides;

@dagger.Module
public class GalleryScreenModule {
    final GalleryScreen screen;

    public GalleryScreenModule(GalleryScreen screen) {
        this.screen = screen;
    }

    @Provides
    public GalleryScreen provideScreen() {
        return screen;
    }
}
