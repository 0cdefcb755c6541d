package org.talsario.music.playback;

import dagger.Module;

/**
 * The playback service's parts are made through their @Inject constructors; this module only
 * names playback in the components that hold it.
 */
@Module
public class PlaybackModule {
}
