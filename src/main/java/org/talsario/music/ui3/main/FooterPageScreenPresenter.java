/*
 * Drives one footer page for its queue item. onLoad fills the title, subtitle and art from the
 * item's description, then subscribes to metadata and play-state streams: metadata counts only
 * when its media id matches the item's, giving the length, and every state is stored and decides
 * whether the page shows playing. Progress is the live position while the item is the session's
 * active item and 0 otherwise, refreshed by a one-second ticker while it plays. dropView ends the
 * subscriptions and the ticker; onLoad replaces any earlier subscription set.
 */
package org.talsario.music.ui3.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mortar.ViewPresenter;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import org.talsario.common.ui.mortar.DrawerOwner;
import org.talsario.music.AppPreferences;
import org.talsario.music.artwork.requestor.ArtworkRequestManager;
import org.talsario.music.playback.control.PlaybackController;
import org.talsario.music.ui3.NowPlayingActivity;

/**
 * A footer page: its queue item's title, artist and art, a play/pause button that follows the
 * session's state and the item's progress while it is the session's active item. A click on the
 * page opens the now playing activity.
 */
public class FooterPageScreenPresenter extends ViewPresenter<FooterPageScreenView> {

    final ArtworkRequestManager mRequestor;
    /**
     * The item this page stands for, fixed for the presenter's life.
     */
    final MediaSessionCompat.QueueItem mQueueItem;
    final AppPreferences mSettings;
    final PlaybackController mPlaybackController;
    final DrawerOwner mDrawerOwner;

    CompositeSubscription mSubscriptions;
    Subscription mProgressSubscription;
    /**
     * Last state seen; updateProgress does nothing until it is set.
     */
    PlaybackStateCompat mLastState;
    /**
     * Length of this item from matching metadata; 0 until such metadata arrives, which leaves the
     * bar's max at 0.
     */
    long mDuration;

    @Inject
    public FooterPageScreenPresenter(ArtworkRequestManager requestor, MediaSessionCompat.QueueItem queueItem,
                                     AppPreferences settings, PlaybackController playbackController,
                                     DrawerOwner drawerOwner) {
        mRequestor = requestor;
        mQueueItem = queueItem;
        mSettings = settings;
        mPlaybackController = playbackController;
        mDrawerOwner = drawerOwner;
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        MediaDescriptionCompat description = mQueueItem.getDescription();
        // Mortar calls onLoad after takeView, so the view is attached here.
        FooterPageScreenView view = getView();
        view.mTitle.setText(description.getTitle());
        view.mSubTitle.setText(description.getSubtitle());
        // Art is requested only when the description has an icon URI; otherwise the image view
        // keeps whatever it had.
        if (description.getIconUri() != null) {
            mRequestor.newRequest(description.getIconUri(), view.mArtwork, null);
        }
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
        }
        mSubscriptions = new CompositeSubscription();
        mSubscriptions.add(mPlaybackController.subscribeMetaChanges()
                .subscribe(new Action1<MediaMetadataCompat>() {
                    @Override
                    public void call(MediaMetadataCompat metadata) {
                        String mediaId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
                        // Metadata of other tracks is ignored, so each page keeps its own item's
                        // length; a null media id never matches.
                        if (mediaId != null && mediaId.equals(mQueueItem.getDescription().getMediaId())) {
                            mDuration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
                            updateProgress();
                        }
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
    public void dropView(FooterPageScreenView view) {
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
            mSubscriptions = null;
        }
        stopProgress();
        super.dropView(view);
    }

    boolean isActive(PlaybackStateCompat state) {
        return state.getActiveQueueItemId() == mQueueItem.getQueueId();
    }

    void updateState(PlaybackStateCompat state) {
        mLastState = state;
        // Both conditions are needed: pages whose queue id is not the active one show not playing
        // and stop their tickers even while the session plays.
        boolean playing = (state.getState() == PlaybackStateCompat.STATE_PLAYING
                || state.getState() == PlaybackStateCompat.STATE_BUFFERING) && isActive(state);
        if (hasView()) {
            getView().setPlaying(playing);
        }
        // Progress is refreshed on every state, not only while playing, so a page whose item stops
        // being active drops back to 0.
        updateProgress();
        if (playing) {
            startProgress();
        } else {
            stopProgress();
        }
    }

    void updateProgress() {
        if (!hasView() || mLastState == null) {
            return;
        }
        // Example: active item, playing, position 60000 reported 1000 ms ago at speed 1.0 gives
        // 61000 against max mDuration; an inactive item gives 0.
        long position = isActive(mLastState) ? ControlsScreenPresenter.currentPosition(mLastState) : 0;
        getView().setProgress(position, mDuration);
    }

    void startProgress() {
        if (mProgressSubscription != null) {
            return;
        }
        // Same one-second main-thread ticker as the controls; started only when this page's item
        // is the one playing.
        mProgressSubscription = Observable.timer(ControlsScreenPresenter.PROGRESS_INTERVAL_MS,
                TimeUnit.MILLISECONDS,
                AndroidSchedulers.mainThread())
                .repeat()
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long tick) {
                        updateProgress();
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

    void onClicked(Context context) {
        // The drawer is closed first, then the now playing activity is started from the given
        // context.
        mDrawerOwner.closeDrawer();
        context.startActivity(new Intent(context, NowPlayingActivity.class));
    }
}
