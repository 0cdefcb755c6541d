/*
 * Keeps the controls view in step with the playback session. onLoad subscribes to the
 * PlaybackController's metadata and play-state streams; each emission is stored (the length, the
 * last state) and then pushed to the view if one is attached. While the state is playing or
 * buffering, a main-thread ticker works out the position again from the stored state, so the
 * progress moves between state updates. dropView ends both the stream subscriptions and the
 * ticker, and onLoad replaces any earlier subscription set, so a load holds at most one set.
 * Button handlers only forward to the controller; the view changes when the streams report the
 * result.
 */
package org.talsario.music.ui3.main;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mortar.ViewPresenter;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.common.ui.mortar.DrawerOwner;
import org.talsario.music.playback.control.PlaybackController;

/**
 * The controls: shows the playing track (title, artist, art, progress) and the state of the
 * session (playing or not, shuffle, repeat) as they change, and sends the buttons' commands to
 * the PlaybackController.
 */
@ScreenScope
public class ControlsScreenPresenter extends ViewPresenter<ControlsScreenView> {

    /** How often the progress moves on while playing. */
    static final long PROGRESS_INTERVAL_MS = 1000;

    final PlaybackController mPlaybackController;
    final DrawerOwner mDrawerOwner;

    /**
     * Metadata and state subscriptions of the current load; null after dropView.
     */
    CompositeSubscription mSubscriptions;
    /**
     * The progress ticker; non-null exactly while it runs, which lets startProgress ignore a
     * second start.
     */
    Subscription mProgressSubscription;
    /**
     * Last state seen, kept so metadata updates and ticks can compute a position without waiting
     * for a new state; null until the first one.
     */
    PlaybackStateCompat mLastState;
    long mDuration;

    @Inject
    public ControlsScreenPresenter(PlaybackController playbackController, DrawerOwner drawerOwner) {
        mPlaybackController = playbackController;
        mDrawerOwner = drawerOwner;
    }

    /**
     * Where the session's state puts the track now: its position, moved on by the time since
     * then while playing.
     */
    static long currentPosition(PlaybackStateCompat state) {
        // Both times are in the elapsed-realtime base, so their difference is the time since the
        // session last reported a position. Example: position 30000 ms reported 2500 ms ago at
        // speed 1.0 gives 32500; at speed 2.0 it gives 35000. Any state other than playing,
        // buffering included, returns the stored position unchanged.
        long position = state.getPosition();
        if (state.getState() == PlaybackStateCompat.STATE_PLAYING) {
            position += (long) ((SystemClock.elapsedRealtime() - state.getLastPositionUpdateTime())
                    * state.getPlaybackSpeed());
        }
        return position;
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        // Without this, a second load with no dropView in between would leave the earlier streams
        // subscribed and update the view twice per emission.
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
        }
        mSubscriptions = new CompositeSubscription();
        mSubscriptions.add(mPlaybackController.subscribeMetaChanges()
                .subscribe(new Action1<MediaMetadataCompat>() {
                    @Override
                    public void call(MediaMetadataCompat metadata) {
                        updateMeta(metadata);
                    }
                }));
        mSubscriptions.add(mPlaybackController.subscribePlayStateChanges()
                .subscribe(new Action1<PlaybackStateCompat>() {
                    @Override
                    public void call(PlaybackStateCompat state) {
                        updateState(state);
                    }
                }));
    }

    @Override
    public void dropView(ControlsScreenView view) {
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
            mSubscriptions = null;
        }
        // The ticker is not in mSubscriptions, so it must be stopped on its own.
        stopProgress();
        super.dropView(view);
    }

    void updateMeta(MediaMetadataCompat metadata) {
        mDuration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
        if (!hasView()) {
            return;
        }
        ControlsScreenView view = getView();
        view.setTrack(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE),
                metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
        Bitmap art = metadata.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART);
        view.setArtwork(art);
        // The seek bar's max is set before the progress below, so the position is measured against
        // the new track's length.
        view.setDuration(mDuration);
        // Until the first state arrives there is no position, so only the length is shown.
        if (mLastState != null) {
            view.setProgress(currentPosition(mLastState));
        }
    }

    void updateState(PlaybackStateCompat state) {
        mLastState = state;
        if (!hasView()) {
            return;
        }
        ControlsScreenView view = getView();
        // Buffering counts as playing for the button and the ticker, but currentPosition only
        // advances in STATE_PLAYING, so ticks during buffering show the same position.
        boolean playing = state.getState() == PlaybackStateCompat.STATE_PLAYING
                || state.getState() == PlaybackStateCompat.STATE_BUFFERING;
        view.setPlaying(playing);
        view.setShuffleMode(mPlaybackController.getShuffleMode(state));
        view.setRepeatMode(mPlaybackController.getRepeatMode(state));
        view.setProgress(currentPosition(state));
        // Decided on every state, so pausing or stopping ends the ticker and resuming starts it
        // again.
        if (playing) {
            startProgress();
        } else {
            stopProgress();
        }
    }

    void startProgress() {
        if (mProgressSubscription != null) {
            return;
        }
        // timer emits once after the interval and repeat subscribes again, giving one tick per
        // second on the main thread, where the view may be touched.
        mProgressSubscription = Observable.timer(PROGRESS_INTERVAL_MS, TimeUnit.MILLISECONDS,
                AndroidSchedulers.mainThread())
                .repeat()
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long tick) {
                        // A tick can come after the view is gone or before any state, so both are
                        // checked.
                        if (hasView() && mLastState != null) {
                            getView().setProgress(currentPosition(mLastState));
                        }
                    }
                });
    }

    void stopProgress() {
        if (mProgressSubscription != null) {
            mProgressSubscription.unsubscribe();
            mProgressSubscription = null;
        }
    }

    void onPlayPauseClicked() {
        mPlaybackController.playorPause();
    }

    void onNextClicked() {
        mPlaybackController.skipToNext();
    }

    void onPreviousClicked() {
        mPlaybackController.skipToPrevious();
    }

    void onShuffleClicked() {
        mPlaybackController.toggleShuffleMode();
    }

    void onRepeatClicked() {
        mPlaybackController.cycleRepeatMode();
    }

    void onSeek(long position) {
        mPlaybackController.seekTo(position);
    }
}
