/*
 * Turns a track resource into Metadata, or null when none is obtained.
 */
package org.talsario.music.index.scanner;

import android.support.annotation.Nullable;

import org.talsario.music.model.Metadata;
import org.talsario.music.model.Track;

public interface MetaExtractor {

    @Nullable
    Metadata extractMetadata(Track.Res resource);
}
