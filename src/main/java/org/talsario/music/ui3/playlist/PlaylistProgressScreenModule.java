/*
 * Hands the screen given to its constructor to the component, so the presenter can receive it by
 * injection.
 */
package org.talsario.music.ui3.playlist;

import dagger.Module;
import dagger.Provides;

@Module
public class PlaylistProgressScreenModule {
    final PlaylistProgressScreen screen;

    public PlaylistProgressScreenModule(PlaylistProgressScreen screen) {
        this.screen = screen;
    }

    @Provides
    public PlaylistProgressScreen provideScreen() {
        return screen;
    }
}
