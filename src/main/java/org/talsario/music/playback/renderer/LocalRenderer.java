/*
 * Drives one DefaultMediaPlayer at a time through a small state machine. load makes a player and
 * sets PREPARING, and onPrepared moves it to READY, going into play if playback was asked for.
 * play requests audio focus before starting and sets PLAYING, and pause sets PAUSED. Completion,
 * errors and stop release the player and return to IDLE. Audio focus changes duck, pause or resume
 * through the same methods, and each change is reported to the single Listener.
 */
package org.talsario.music.playback.renderer;

import android.content.Context;
import android.media.AudioManager;

import javax.inject.Inject;

import org.talsario.common.core.dagger2.ForApplication;
import org.talsario.music.model.Track;
import org.talsario.music.playback.service.PlaybackServiceScope;

import timber.log.Timber;

/**
 * Plays one track at a time on this device through a DefaultMediaPlayer, holding the audio focus
 * while it plays. What happens to the player is told to the listener (the playback service).
 */
@PlaybackServiceScope
public class LocalRenderer implements Renderer, DefaultMediaPlayer.Listener,
        AudioManager.OnAudioFocusChangeListener {

    public interface Listener {
        /** The loaded track is ready; its duration in milliseconds. */
        void onReady(long duration);
        void onPlaying();
        void onPaused();
        void onCompletion();
        void onError(String message);
    }

    enum State {
        IDLE, PREPARING, READY, PLAYING, PAUSED
    }

    final Context mContext;
    final AudioManager mAudioManager;
    final DefaultMediaPlayer.Factory mPlayerFactory;

    DefaultMediaPlayer mPlayer;
    /**
     * Position, duration and seeking reach the player only in READY, PLAYING or PAUSED; in IDLE
     * mPlayer is null.
     */
    State mState = State.IDLE;
    /**
     * Whether onPrepared should start playback; load sets it, and play or pause change it while
     * PREPARING.
     */
    boolean mPlayWhenReady;
    /**
     * Set to true only when a transient focus loss interrupts PLAYING; an explicit pause, a
     * permanent loss or the next focus gain clears it.
     */
    boolean mResumeOnFocusGain;
    Listener mListener;

    @Inject
    public LocalRenderer(@ForApplication Context context, AudioManager audioManager,
                         DefaultMediaPlayer.Factory playerFactory) {
        mContext = context;
        mAudioManager = audioManager;
        mPlayerFactory = playerFactory;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Drops the current track and prepares the given one, starting it once it is ready when
     * play is true.
     */
    public void load(Track track, boolean play) {
        // Releasing first nulls the old player's listener, so a late callback from the previous
        // track cannot change this renderer's state.
        releasePlayer();
        mPlayWhenReady = play;
        mPlayer = mPlayerFactory.create();
        mPlayer.setListener(this);
        mState = State.PREPARING;
        Track.Res res = track.getResource();
        try {
            if (res == null) {
                // A missing resource takes the same path as an open failure: the player is
                // released, the state returns to IDLE and the listener gets the message.
                throw new java.io.IOException("No resource for " + track.getUri());
            }
            mPlayer.setDataSource(mContext, res.getUri());
            mPlayer.prepareAsync();
        } catch (java.io.IOException | RuntimeException e) {
            Timber.w(e, "Unable to open %s", track.getUri());
            releasePlayer();
            if (mListener != null) {
                mListener.onError(e.getMessage());
            }
        }
    }

    public void play() {
        switch (mState) {
            case PREPARING:
                // Still preparing: the request is remembered, and onPrepared calls play again.
                mPlayWhenReady = true;
                break;
            case READY:
            case PAUSED:
                int result = mAudioManager.requestAudioFocus(this,
                        AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                // Without focus nothing starts, the state stays READY or PAUSED, and the listener
                // is not told.
                if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    Timber.w("Audio focus not granted");
                    break;
                }
                // Restores full volume in case an earlier duck left it at 0.2.
                mPlayer.setVolume(1.0f);
                mPlayer.start();
                mState = State.PLAYING;
                if (mListener != null) {
                    mListener.onPlaying();
                }
                break;
            default:
                break;
        }
    }

    public void pause() {
        // An explicit pause must not be undone by a later focus gain.
        mResumeOnFocusGain = false;
        pauseInternal();
    }

    /**
     * Shared with focus loss: PREPARING only cancels the pending start, PLAYING pauses and
     * notifies, and other states do nothing.
     */
    void pauseInternal() {
        if (mState == State.PREPARING) {
            mPlayWhenReady = false;
        } else if (mState == State.PLAYING) {
            mPlayer.pause();
            mState = State.PAUSED;
            if (mListener != null) {
                mListener.onPaused();
            }
        }
    }

    public void stop() {
        releasePlayer();
        mAudioManager.abandonAudioFocus(this);
    }

    public void seekTo(long pos) {
        if (mState == State.READY || mState == State.PLAYING || mState == State.PAUSED) {
            mPlayer.seekTo(pos);
        }
    }

    public boolean isPlaying() {
        return mState == State.PLAYING;
    }

    /** True when a track is loaded (preparing or ready). */
    public boolean hasTrack() {
        return mState != State.IDLE;
    }

    public long getPosition() {
        if (mState == State.READY || mState == State.PLAYING || mState == State.PAUSED) {
            return mPlayer.getCurrentPosition();
        }
        return 0;
    }

    public long getDuration() {
        if (mState == State.READY || mState == State.PLAYING || mState == State.PAUSED) {
            return mPlayer.getDuration();
        }
        return 0;
    }

    /** The audio session of the loaded track's player, 0 when none is loaded. */
    public int getAudioSessionId() {
        return mPlayer != null ? mPlayer.getAudioSessionId() : 0;
    }

    void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mState = State.IDLE;
    }

    @Override
    public void onPrepared(DefaultMediaPlayer player) {
        // READY is set before the listener runs, so a listener that calls play or getDuration
        // finds a ready player.
        mState = State.READY;
        if (mListener != null) {
            mListener.onReady(player.getDuration());
        }
        if (mPlayWhenReady) {
            play();
        }
    }

    @Override
    public void onCompletion(DefaultMediaPlayer player) {
        // The player is released and the state is IDLE before the listener is told, so a load from
        // the listener starts from a clean state.
        releasePlayer();
        if (mListener != null) {
            mListener.onCompletion();
        }
    }

    @Override
    public void onError(DefaultMediaPlayer player, int what, int extra) {
        Timber.w("MediaPlayer error what=%d extra=%d", what, extra);
        releasePlayer();
        if (mListener != null) {
            mListener.onError("MediaPlayer error " + what + "/" + extra);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (mPlayer != null) {
                    mPlayer.setVolume(1.0f);
                }
                if (mResumeOnFocusGain) {
                    mResumeOnFocusGain = false;
                    play();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                if (mState == State.PLAYING) {
                    // Ducks only while playing; the next focus gain restores 1.0.
                    mPlayer.setVolume(0.2f);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Playback resumes later only if this loss interrupted it; a loss while paused or
                // preparing leaves the renderer paused.
                mResumeOnFocusGain = mState == State.PLAYING;
                pauseInternal();
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                mResumeOnFocusGain = false;
                pauseInternal();
                // A permanent loss gives focus up, so play must request it again.
                mAudioManager.abandonAudioFocus(this);
                break;
            default:
                break;
        }
    }
}
