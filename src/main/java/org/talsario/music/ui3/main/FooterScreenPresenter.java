/*
 * Feeds the footer pager from two PlaybackController streams. Each queue emission rebuilds the
 * pages and places the pager on the last recorded active item; each state emission records the
 * active queue id and moves the pager to it. mActiveId links the two streams and also serves
 * onPageSelected, which skips only when the chosen item differs from the recorded one. dropView
 * ends both subscriptions and onLoad replaces any earlier set.
 */
package org.talsario.music.ui3.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.List;

import javax.inject.Inject;

import mortar.ViewPresenter;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.music.AppPreferences;
import org.talsario.music.playback.control.PlaybackController;

/**
 * Gives the footer the queue (one page per item) and the playing item; turning the page to
 * another item skips to it.
 */
@ScreenScope
public class FooterScreenPresenter extends ViewPresenter<FooterScreenView> {

    final Context mAppContext;
    final PlaybackController mPlaybackController;
    final AppPreferences mSettings;

    CompositeSubscription mSubscriptions;
    /**
     * UNKNOWN_ID until the first state; a queue that arrives before any state is shown without a
     * recorded item to move to.
     */
    long mActiveId = MediaSessionCompat.QueueItem.UNKNOWN_ID;

    @Inject
    public FooterScreenPresenter(Context appContext, PlaybackController playbackController,
                                 AppPreferences settings) {
        mAppContext = appContext;
        mPlaybackController = playbackController;
        mSettings = settings;
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
        }
        mSubscriptions = new CompositeSubscription();
        Subscription queue = mPlaybackController.subscribeQueueChanges()
                .subscribe(new Action1<List<MediaSessionCompat.QueueItem>>() {
                    @Override
                    public void call(List<MediaSessionCompat.QueueItem> items) {
                        if (hasView()) {
                            // The recorded id lets a rebuilt pager land on the active item right
                            // away instead of waiting for the next state.
                            getView().setQueue(items, mActiveId);
                        }
                    }
                });
        Subscription state = mPlaybackController.subscribePlayStateChanges()
                .subscribe(new Action1<PlaybackStateCompat>() {
                    @Override
                    public void call(PlaybackStateCompat state) {
                        mActiveId = state.getActiveQueueItemId();
                        if (hasView()) {
                            getView().showItem(mActiveId);
                        }
                    }
                });
        mSubscriptions.add(queue);
        mSubscriptions.add(state);
    }

    @Override
    public void dropView(FooterScreenView view) {
        if (mSubscriptions != null) {
            mSubscriptions.unsubscribe();
            mSubscriptions = null;
        }
        super.dropView(view);
    }

    /** The user turned the footer to the item. */
    void onPageSelected(MediaSessionCompat.QueueItem item) {
        // Skips only on a change; recording the id first keeps a second selection of the same page
        // from skipping again.
        if (item.getQueueId() != mActiveId) {
            mActiveId = item.getQueueId();
            mPlaybackController.skipToQueueItem(item.getQueueId());
        }
    }
}
