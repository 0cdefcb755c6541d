package org.talsario.music.ui3.main;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.App;
import org.talsario.music.R;
import org.talsario.music.artwork.coverartarchive.CoverArtArchiveModule;
import org.talsario.music.lastfm.LastFMModule;
import org.talsario.music.model.Track;
import org.talsario.music.playback.control.PlaybackController;
import org.talsario.music.playback.service.PlaybackServiceL;
import org.talsario.music.ui3.LauncherActivity;
import org.talsario.music.ui3.NowPlayingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The now playing screen and the footer, over two tracks playing through the real service.
 */
@RunWith(RobolectricTestRunner.class)
public class NowPlayingTest {

    App mApp;
    PlaybackController mController;
    ServiceController<PlaybackServiceL> mService;
    int mStartId;

    @Before
    public void setUp() {
        // Art is looked for on the web: nothing listens here, so it fails at once.
        System.setProperty(LastFMModule.ENDPOINT_PROPERTY, "http://127.0.0.1:9/");
        System.setProperty(CoverArtArchiveModule.ENDPOINT_PROPERTY, "http://127.0.0.1:9/");
        mApp = (App) RuntimeEnvironment.getApplication();
        mController = ((org.talsario.music.AppComponent) DaggerService.getDaggerComponent(mApp)).playbackController();
        mService = Robolectric.buildService(PlaybackServiceL.class).create();
        shadowOf(mApp).setComponentNameAndServiceForBindService(
                new ComponentName(mApp, PlaybackServiceL.class), mService.get().onBind(new Intent()));
        mController.playTracks(Arrays.asList(track("one"), track("two")), 0);
        run(100);
    }

    Track track(String name) {
        Uri uri = Uri.parse("file:///sdcard/Music/" + name + ".mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mApp, uri),
                new ShadowMediaPlayer.MediaInfo(60000, 10));
        return Track.builder().setUri(Uri.parse("content://index/tracks/" + name)).setName(name)
                .setArtistName("Artist").setAlbumName("Album")
                .addRes(new Track.Res(uri, "audio/mpeg", 1000, 0)).build();
    }

    /** Runs the main looper for ms, handing the service the intents started meanwhile, as Android would. */
    void run(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        while ((intent = shadowOf(mApp).getNextStartedService()) != null) {
            mService.withIntent(intent).startCommand(0, ++mStartId);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    ControlsScreenView controls() {
        NowPlayingActivity activity = Robolectric.buildActivity(NowPlayingActivity.class).setup().get();
        run(100);
        return (ControlsScreenView) activity.getSupportFragmentManager().findFragmentById(R.id.main).getView();
    }

    String sessionTitle() {
        return mService.get().getSessionHolder().getMetadata().getString(
                android.support.v4.media.MediaMetadataCompat.METADATA_KEY_TITLE);
    }

    int sessionState() {
        return mService.get().getSessionHolder().getPlaybackState().getState();
    }

    @Test
    public void theCastButtonShowsTheRenderers() throws InterruptedException {
        ControlsScreenView view = controls();
        View root = view.getRootView();
        view.mCast.performClick();
        run(100);
        RecyclerView list = (RecyclerView) root.findViewById(R.id.renderer_list);
        // the renderers are looked for on an io thread
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(10);
            run(10);
        }
        assertTrue(list.isShown());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void showsThePlayingTrackAndNextMovesToTheSecond() {
        ControlsScreenView view = controls();
        assertEquals("one", view.mTitle.getText().toString());
        assertEquals("Artist", view.mSubTitle.getText().toString());
        assertEquals(60000, view.mSeekBar.getMax());
        view.mNext.performClick();
        run(100);
        assertEquals("two", sessionTitle());
        assertEquals("two", view.mTitle.getText().toString());
    }

    @Test
    public void playPauseChangesTheSessionAndTheButton() {
        ControlsScreenView view = controls();
        assertTrue(view.mPlayPause.isActivated());
        run(3000);
        assertTrue("progress " + view.mSeekBar.getProgress(), view.mSeekBar.getProgress() >= 3000);
        view.mPlayPause.performClick();
        run(100);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, sessionState());
        assertFalse(view.mPlayPause.isActivated());
        view.mPlayPause.performClick();
        run(100);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, sessionState());
        assertTrue(view.mPlayPause.isActivated());
    }

    @Test
    public void repeatCyclesOffAllOneAndShuffleToggles() {
        ControlsScreenView view = controls();
        List<Integer> levels = new ArrayList<>();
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
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        FooterScreenFragment fragment = new FooterScreenFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.main, fragment).commitNow();
        run(100);
        FooterScreenView footer = (FooterScreenView) fragment.getView();
        ViewPager pager = footer.getPager();
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(Arrays.asList("one", "two"), pageTitles(pager));

        pager.setCurrentItem(1);
        run(1000);
        assertEquals("two", sessionTitle());
        List<MediaSessionCompat.QueueItem> queue = mService.get().getSessionHolder().getQueue();
        assertEquals(queue.get(1).getQueueId(),
                mService.get().getSessionHolder().getPlaybackState().getActiveQueueItemId());

        mController.enqueueTracks(Arrays.asList(track("three")));
        run(100);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        pager.getChildAt(0).performClick();
        assertEquals(NowPlayingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
