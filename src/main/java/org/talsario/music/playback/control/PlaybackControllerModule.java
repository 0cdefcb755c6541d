/*
 * Binds PlaybackController to the injected PlaybackControllerImpl; @Singleton keeps one instance
 * per component.
 */
package org.talsario.music.playback.control;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PlaybackControllerModule {
    @Provides @Singleton
    public PlaybackController providePlaybackController(PlaybackControllerImpl impl) {
        return impl;
    }
}
