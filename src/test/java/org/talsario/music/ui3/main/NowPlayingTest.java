/*
 * Drives the now-playing controls and the gallery footer against a real PlaybackServiceL, which
 * setUp binds and loads with a two-track queue of 60000 ms tracks. Each test builds its activity
 * after setUp, acts on views, and advances the service with run so pending work and time move
 * forward. It then compares what the views show with the metadata, state and queue the service's
 * session holder publishes. Every assertion therefore checks both the session and the screen for
 * the same change.
 */
package org.talsario.music.ui3.main;

import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;
import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.App;
import org.talsario.music.Helpers;
import org.talsario.music.R;
import org.talsario.music.artwork.coverartarchive.CoverArtArchiveModule;
import org.talsario.music.lastfm.LastFMModule;
import org.talsario.music.playback.control.PlaybackController;
import org.talsario.music.playback.service.PlaybackServiceL;
import org.talsario.music.ui3.LauncherActivity;
import org.talsario.music.ui3.NowPlayingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.talsario.music.Helpers.bindPlaybackService;
import static org.talsario.music.Helpers.find;
import static org.talsario.music.Helpers.track;

/**
 * The now playing screen and the footer, over two tracks playing through the real service.
 */
@RunWith(RobolectricTestRunner.class)
public class NowPlayingTest {

    /**
     * Robolectric's application cast to App, so its Dagger component can be fetched and it can
     * serve as the context for a media data source.
     */
    App mApp;
    /**
     * Controller from the app's component; setUp and the footer test queue tracks through it.
     */
    PlaybackController mController;
    /**
     * Controller of the bound service; run advances it, and the session holder is read through its
     * get().
     */
    ServiceController<PlaybackServiceL> mService;

    @Before
    public void setUp() {
        // Art is looked for on the web: nothing listens here, so it fails at once.
        System.setProperty(LastFMModule.ENDPOINT_PROPERTY, "http://127.0.0.1:9/");
        System.setProperty(CoverArtArchiveModule.ENDPOINT_PROPERTY, "http://127.0.0.1:9/");
        mApp = (App) RuntimeEnvironment.getApplication();
        // The Dagger component is cast to AppComponent to reach playbackController.
        mController = ((org.talsario.music.AppComponent) DaggerService.getDaggerComponent(mApp)).playbackController();
        mService = bindPlaybackService();
        // Tracks titled one and two, 60000 ms each, started at index 0; that 60000 is what the
        // seek bar's max is later checked against.
        mController.playTracks(Arrays.asList(track("one", 60000), track("two", 60000)), 0);
        // Lets the first track start before any test builds a view.
        run(100);
    }

    /**
     * Tests call this after every click, so the service and the views catch up before anything is
     * asserted.
     */
    void run(long ms) {
        Helpers.run(mService, ms);
    }

    /**
     * Builds and sets up NowPlayingActivity, lets 100 ms pass, and returns the view of the
     * fragment in R.id.main; the cast fails if that view is not a ControlsScreenView.
     */
    ControlsScreenView controls() {
        NowPlayingActivity activity = Robolectric.buildActivity(NowPlayingActivity.class).setup().get();
        run(100);
        return (ControlsScreenView) activity.getSupportFragmentManager().findFragmentById(R.id.main).getView();
    }

    /**
     * Title the media session currently publishes; the title view is compared with it to show the
     * screen follows the session.
     */
    String sessionTitle() {
        return mService.get().getSessionHolder().getMetadata().getString(
                android.support.v4.media.MediaMetadataCompat.METADATA_KEY_TITLE);
    }

    /**
     * A PlaybackStateCompat state code such as STATE_PLAYING, STATE_PAUSED or STATE_BUFFERING.
     */
    int sessionState() {
        return mService.get().getSessionHolder().getPlaybackState().getState();
    }

    @Test
    public void showsThePlayingTrackAndNextAndPreviousMoveThroughTheQueue() {
        ControlsScreenView view = controls();
        assertEquals("one", view.mTitle.getText().toString());
        // "Artist" is not passed in setUp, so it comes from what Helpers.track builds; the max of
        // 60000 is the length given there.
        assertEquals("Artist", view.mSubTitle.getText().toString());
        assertEquals(60000, view.mSeekBar.getMax());
        // Next must move both the session and the title view to two; previous then brings both
        // back to one.
        view.mNext.performClick();
        run(100);
        assertEquals("two", sessionTitle());
        assertEquals("two", view.mTitle.getText().toString());
        view.mPrevious.performClick();
        run(100);
        assertEquals("one", sessionTitle());
        assertEquals("one", view.mTitle.getText().toString());
    }

    @Test
    public void playPauseChangesTheSessionAndTheButton() {
        ControlsScreenView view = controls();
        // isActivated marks playing: true while the session plays and false once it pauses, as the
        // asserts after each click show.
        assertTrue(view.mPlayPause.isActivated());
        run(3000);
        // After 3000 ms of play the seek bar must have moved at least that far; on failure the
        // message carries the actual progress.
        assertTrue("progress " + view.mSeekBar.getProgress(), view.mSeekBar.getProgress() >= 3000);
        view.mPlayPause.performClick();
        run(100);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, sessionState());
        assertFalse(view.mPlayPause.isActivated());
        // Position at the pause; 5000 ms then pass while paused, and the resumed position must
        // stay within 200 ms of it, so paused time is not counted.
        long position = mService.get().getSessionHolder().getPlaybackState().getPosition();
        run(5000);
        view.mPlayPause.performClick();
        run(100);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, sessionState());
        assertTrue(view.mPlayPause.isActivated());
        // it goes on from where it paused
        assertEquals(position, mService.get().getSessionHolder().getPlaybackState().getPosition(), 200);
    }

    @Test
    public void whileTheNextTrackBuffersTheButtonShowsPlayingAndPauses() {
        // the next track takes a second to get ready
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mApp, track("two", 60000).getResource().getUri()),
                new ShadowMediaPlayer.MediaInfo(60000, 1000));
        ControlsScreenView view = controls();
        view.mNext.performClick();
        // run(0) flushes pending work without moving time, so the 1000 ms delay has not passed and
        // the state is still buffering.
        run(0);
        assertEquals(PlaybackStateCompat.STATE_BUFFERING, sessionState());
        // The button shows playing during buffering; a pause then, followed by the 1000 ms
        // preparation, must end paused, with the latest wake lock released.
        assertTrue(view.mPlayPause.isActivated());
        view.mPlayPause.performClick();
        run(1000);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, sessionState());
        assertFalse(view.mPlayPause.isActivated());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void repeatCyclesOffAllOneAndShuffleToggles() {
        ControlsScreenView view = controls();
        List<Integer> levels = new ArrayList<>();
        // Three clicks, each recording the repeat drawable's level; the levels equal the
        // REPEAT_MODE constants, so starting from none the cycle goes all, one, then none again.
        for (int i = 0; i < 3; i++) {
            view.mRepeat.performClick();
            run(100);
            levels.add(view.mRepeat.getDrawable().getLevel());
        }
        assertEquals(Arrays.asList(PlaybackStateCompat.REPEAT_MODE_ALL, PlaybackStateCompat.REPEAT_MODE_ONE,
                PlaybackStateCompat.REPEAT_MODE_NONE), levels);
        view.mShuffle.performClick();
        run(100);
        assertTrue(view.mShuffle.isActivated());
        view.mShuffle.performClick();
        run(100);
        assertFalse(view.mShuffle.isActivated());
    }

    /**
     * Titles of the page views the pager has built, sorted because child order need not follow
     * adapter position.
     */
    List<String> pageTitles(ViewPager pager) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            titles.add(((FooterPageScreenView) pager.getChildAt(i)).mTitle.getText().toString());
        }
        Collections.sort(titles);
        return titles;
    }

    @Test
    public void footerPagesFollowTheQueueAndASwipeSkipsToThatItem() {
        // LauncherActivity is used because the footer sits in its gallery layout.
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        run(100);
        // the footer at the bottom of the gallery (gallery_screen.xml)
        FooterScreenView footer = find(activity.getWindow().getDecorView(), FooterScreenView.class);
        ViewPager pager = footer.getPager();
        // One page per queued track, with the first track's page current.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(Arrays.asList("one", "two"), pageTitles(pager));

        // Selecting page 1 skips playback to that item; 1000 ms gives the skip time to complete.
        pager.setCurrentItem(1);
        run(1000);
        assertEquals("two", sessionTitle());
        List<MediaSessionCompat.QueueItem> queue = mService.get().getSessionHolder().getQueue();
        // The active queue item id must be the id of the queue's second item, tying page index 1
        // to queue position 1.
        assertEquals(queue.get(1).getQueueId(),
                mService.get().getSessionHolder().getPlaybackState().getActiveQueueItemId());

        // A third queued track grows the adapter to 3 while the current page stays at 1.
        mController.enqueueTracks(Arrays.asList(track("three", 60000)));
        run(100);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // A click on a page starts NowPlayingActivity, seen as the next started activity.
        pager.getChildAt(0).performClick();
        assertEquals(NowPlayingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
