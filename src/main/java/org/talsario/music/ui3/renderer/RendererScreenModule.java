/*
 * Dagger module that gives the graph the one RendererScreen passed in when the module is built.
 */
package org.talsario.music.ui3.renderer;

import dagger.Provides;

@dagger.Module
public class RendererScreenModule {
    final RendererScreen screen;

    public RendererScreenModule(RendererScreen screen) {
        this.screen = screen;
    }

    @Provides public RendererScreen providerScreen() {
        return screen;
    }
}
