/*
 * Lists the app-wide bindings that components built on this one can read, on top of those from
 * ArtworkRequestorComponent.
 */
package org.talsario.music;

import javax.inject.Named;

import org.talsario.music.artwork.requestor.ArtworkRequestorComponent;
import org.talsario.music.index.client.IndexClient;
import org.talsario.music.playback.control.PlaybackController;

/**
 * What the activities' components take from the app-wide one.
 */
public interface AppComponent extends ArtworkRequestorComponent {

    IndexClient indexClient();

    /**
     * The two authority strings share a type and differ only by their qualifier.
     */
    @Named("IndexProviderAuthority")
    String indexProviderAuthority();

    @Named("FoldersLibraryAuthority")
    String foldersProviderAuthority();

    AppPreferences appPreferences();

    PlaybackController playbackController();
}
