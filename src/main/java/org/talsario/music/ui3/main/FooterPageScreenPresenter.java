package org.talsario.music.ui3.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import javax.inject.Inject;

import mortar.ViewPresenter;
import rx.Subscription;
import rx.functions.Action1;

import org.talsario.common.ui.mortar.DrawerOwner;
import org.talsario.music.AppPreferences;
import org.talsario.music.artwork.requestor.ArtworkRequestManager;
import org.talsario.music.playback.control.PlaybackController;

/**
 * A footer page: its queue item's title, artist and art, and a play/pause button that follows the
 * session's state. A click on the page opens the now playing activity.
 */
public class FooterPageScreenPresenter extends ViewPresenter<FooterPageScreenView> {

    static final String NOW_PLAYING_ACTIVITY = "org.talsario.music.ui3.NowPlayingActivity";

    final ArtworkRequestManager mRequestor;
    final MediaSessionCompat.QueueItem mQueueItem;
    final AppPreferences mSettings;
    final PlaybackController mPlaybackController;
    final DrawerOwner mDrawerOwner;

    Subscription mStateSubscription;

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
        FooterPageScreenView view = getView();
        view.mTitle.setText(description.getTitle());
        view.mSubTitle.setText(description.getSubtitle());
        if (description.getIconUri() != null) {
            mRequestor.newRequest(description.getIconUri(), view.mArtwork, null);
        }
        if (mStateSubscription != null) {
            mStateSubscription.unsubscribe();
        }
        mStateSubscription = mPlaybackController.subscribePlayStateChanges()
                .subscribe(new Action1<PlaybackStateCompat>() {
                    @Override
                    public void call(PlaybackStateCompat state) {
                        if (hasView()) {
                            getView().setPlaying(state.getState() == PlaybackStateCompat.STATE_PLAYING
                                    && state.getActiveQueueItemId() == mQueueItem.getQueueId());
                        }
                    }
                });
    }

    @Override
    public void dropView(FooterPageScreenView view) {
        if (mStateSubscription != null) {
            mStateSubscription.unsubscribe();
            mStateSubscription = null;
        }
        super.dropView(view);
    }

    void onPlayPauseClicked() {
        mPlaybackController.playorPause();
    }

    void onClicked(Context context) {
        mDrawerOwner.closeDrawer();
        context.startActivity(new Intent().setComponent(
                new ComponentName(context.getPackageName(), NOW_PLAYING_ACTIVITY)));
    }
}
