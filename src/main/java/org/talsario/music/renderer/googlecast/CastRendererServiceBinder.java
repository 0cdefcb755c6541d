/*
 * Forwards each Renderer call to CastRendererService on the caller's thread, so the playback
 * service drives the Cast device as it would a local renderer. It keeps no state of its own:
 * isPlaying, hasTrack and getPosition all answer with the service's values.
 */
package org.talsario.music.renderer.googlecast;

import android.os.Binder;

import javax.inject.Inject;

import org.talsario.music.model.Track;
import org.talsario.music.playback.renderer.LocalRenderer;
import org.talsario.music.playback.renderer.Renderer;

/**
 * What the playback service gets when it binds to CastRendererService (in this process): the
 * service as its Renderer.
 */
public class CastRendererServiceBinder extends Binder implements Renderer {

    final CastRendererService mService;

    @Inject
    public CastRendererServiceBinder(CastRendererService mService) {
        this.mService = mService;
    }

    @Override
    public void setListener(LocalRenderer.Listener listener) {
        mService.setListener(listener);
    }

    @Override
    public void load(Track track, boolean play) {
        mService.load(track, play);
    }

    @Override
    public void play() {
        mService.play();
    }

    @Override
    public void pause() {
        mService.pause();
    }

    /**
     * stop maps to stopPlayback: playback ends, but the service and its server keep running.
     */
    @Override
    public void stop() {
        mService.stopPlayback();
    }

    @Override
    public void seekTo(long pos) {
        mService.seekTo(pos);
    }

    @Override
    public boolean isPlaying() {
        return mService.isPlaying();
    }

    @Override
    public boolean hasTrack() {
        return mService.hasTrack();
    }

    @Override
    public long getPosition() {
        return mService.getPosition();
    }
}
