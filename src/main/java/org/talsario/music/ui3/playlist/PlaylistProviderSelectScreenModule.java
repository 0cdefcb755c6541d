package org.talsario.music.ui3.playlist;

import dagger.Module;

/**
 * The library picker takes only the libraries' authorities and the activity's results controller.
 */
@Module
public class PlaylistProviderSelectScreenModule {
}
