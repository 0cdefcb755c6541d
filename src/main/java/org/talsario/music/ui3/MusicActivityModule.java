/*
 * An empty module whose only role is to include ActivityResultsOwnerModule.
 */
package org.talsario.music.ui3;

import dagger.Module;

import org.talsario.common.ui.mortar.ActivityResultsOwnerModule;

@Module(includes = ActivityResultsOwnerModule.class)
public class MusicActivityModule {
}
