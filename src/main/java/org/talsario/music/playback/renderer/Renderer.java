package org.talsario.music.playback.renderer;

import org.talsario.music.model.Track;

/**
 * Where the playback service plays the current track: the LocalRenderer on this device, or a
 * renderer service's (the binder of a service that the renderer picker lists). What happens is
 * told to the listener (the playback service).
 */
public interface Renderer {

    void setListener(LocalRenderer.Listener listener);

    /** Drops the current track and loads the given one, starting it once ready when play is true. */
    void load(Track track, boolean play);

    void play();

    void pause();

    void stop();

    void seekTo(long pos);

    boolean isPlaying();

    /** True when a track is loaded. */
    boolean hasTrack();

    long getPosition();
}
