/*
 * Keeps up to ten Track.Res entries keyed by Uri, evicting the least recently used beyond that.
 */
package org.talsario.music.renderer.googlecast;

import android.net.Uri;
import android.support.v4.util.LruCache;

import javax.inject.Inject;

import org.talsario.music.model.Track;

@CastRendererScope //Only valid per service
public class TrackResCache extends LruCache<Uri, Track.Res> {

    @Inject
    public TrackResCache() {
        super(10);
    }

}
