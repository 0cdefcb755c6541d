package org.talsario.music.ui3.playlist;

import dagger.Module;

/**
 * The pager's pages come from its presenter (the libraries' authorities); the screen carries
 * nothing else.
 */
@Module
public class PlaylistPagerScreenModule {
    final PlaylistPagerScreen screen;

    public PlaylistPagerScreenModule(PlaylistPagerScreen screen) {
        this.screen = screen;
    }
}
