/*
 * Wraps one Android MediaPlayer. The constructor sets the music stream and registers the wrapper
 * for prepared, completion and error events, which it forwards to the single Listener with itself
 * as the player. Callers set a listener, give a data source, call prepareAsync and call start once
 * onPrepared arrives. release ends the wrapped player for good.
 */
package org.talsario.music.playback.renderer;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Android's MediaPlayer as the local renderer uses it: one data source, prepared asynchronously,
 * its events handed to one listener.
 */
public class DefaultMediaPlayer implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public interface Listener {
        void onPrepared(DefaultMediaPlayer player);
        void onCompletion(DefaultMediaPlayer player);
        void onError(DefaultMediaPlayer player, int what, int extra);
    }

    /**
     * Makes the players; one each time a track is loaded.
     */
    public static class Factory {
        @Inject
        public Factory() {
        }

        public DefaultMediaPlayer create() {
            // Each call wraps a fresh MediaPlayer; nothing is pooled.
            return new DefaultMediaPlayer(new MediaPlayer());
        }
    }

    final MediaPlayer mPlayer;
    Listener mListener;

    DefaultMediaPlayer(MediaPlayer player) {
        mPlayer = player;
        // Set in the constructor so it comes before prepareAsync, which MediaPlayer requires for
        // the stream type to take effect.
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnErrorListener(this);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setDataSource(Context context, Uri uri) throws IOException {
        mPlayer.setDataSource(context, uri);
    }

    public void prepareAsync() {
        mPlayer.prepareAsync();
    }

    public void start() {
        mPlayer.start();
    }

    public void pause() {
        mPlayer.pause();
    }

    public void seekTo(long pos) {
        // MediaPlayer takes int milliseconds, so the long position is narrowed and values beyond
        // the int range keep only their low 32 bits.
        mPlayer.seekTo((int) pos);
    }

    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    public long getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return mPlayer.getDuration();
    }

    public int getAudioSessionId() {
        return mPlayer.getAudioSessionId();
    }

    public void setVolume(float volume) {
        // The same gain goes to both the left and the right channel.
        mPlayer.setVolume(volume, volume);
    }

    public void release() {
        // Cleared first so that no event from this player reaches the listener once it is being
        // released.
        mListener = null;
        mPlayer.reset();
        mPlayer.release();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mListener != null) {
            mListener.onPrepared(this);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (mListener != null) {
            mListener.onCompletion(this);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (mListener != null) {
            mListener.onError(this, what, extra);
        }
        // Handled: MediaPlayer must not call onCompletion after an error.
        return true;
    }
}
