package org.talsario.music.ui3.playlist;

import dagger.Module;

/**
 * The new playlist dialog takes only the activity's fragment manager owner.
 */
@Module
public class PlaylistCreateScreenModule {
}
