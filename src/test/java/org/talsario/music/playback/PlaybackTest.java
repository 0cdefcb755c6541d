/*
 * Runs playback end to end under Robolectric. Tests queue tracks through PlaybackController,
 * advance the bound playback service with run, and check the latest PlaybackStateCompat, the
 * titles published as metadata, and the service's foreground and self-stop state. setUp points
 * both artwork endpoints at a closed local port, takes the controller from the app's component,
 * binds the service, and subscribes to metadata and play-state changes before any test acts. As
 * the timings show, the second argument of track is the track's length in ms.
 */
package org.talsario.music.playback;

import android.content.Intent;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.App;
import org.talsario.music.EmulatorComponent;
import org.talsario.music.Helpers;
import org.talsario.music.artwork.coverartarchive.CoverArtArchiveModule;
import org.talsario.music.lastfm.LastFMModule;
import org.talsario.music.model.Track;
import org.talsario.music.playback.control.PlaybackController;
import org.talsario.music.playback.service.DelayedShutdownHandler;
import org.talsario.music.playback.service.PlaybackServiceL;

import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.talsario.music.Helpers.bindPlaybackService;
import static org.talsario.music.Helpers.track;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    App mApp;
    EmulatorComponent mComponent;
    PlaybackController mController;
    ServiceController<PlaybackServiceL> mService;
    final List<String> mTitles = new ArrayList<>();
    PlaybackStateCompat mState;

    @Before
    public void setUp() {
        // Art is looked for on the web: nothing listens here, so it fails at once.
        System.setProperty(LastFMModule.ENDPOINT_PROPERTY, "http://127.0.0.1:9/");
        System.setProperty(CoverArtArchiveModule.ENDPOINT_PROPERTY, "http://127.0.0.1:9/");
        mApp = (App) RuntimeEnvironment.getApplication();
        mComponent = DaggerService.getDaggerComponent(mApp);
        mController = mComponent.playbackController();
        // The returned ServiceController is what run hands to Helpers.run, together with a time in
        // ms.
        mService = bindPlaybackService();
        mController.subscribeMetaChanges().subscribe(new Action1<MediaMetadataCompat>() {
            @Override
            public void call(MediaMetadataCompat metadata) {
                String title = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
                // Consecutive duplicate titles are dropped, so republished metadata for the same
                // track adds nothing: x, x, y is kept as x, y.
                if (mTitles.isEmpty() || !mTitles.get(mTitles.size() - 1).equals(title)) {
                    mTitles.add(title);
                }
            }
        });
        mController.subscribePlayStateChanges().subscribe(new Action1<PlaybackStateCompat>() {
            @Override
            public void call(PlaybackStateCompat state) {
                // Only the latest state is kept, and state() and the asserts read it, so it is
                // null until a first state arrives.
                mState = state;
            }
        });
    }

    void run(long ms) {
        Helpers.run(mService, ms);
    }

    int state() {
        return mState.getState();
    }

    @Test
    public void tracksPlayInOrderThenTheServiceStopsItself() {
        // After 100 ms the first track plays, and its title is both published and shown in the
        // foreground notification.
        mController.playTracks(Arrays.asList(track("one", 1000), track("two", 2000)), 0);
        run(100);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state());
        assertEquals(Arrays.asList("one"), mTitles);
        assertEquals("one", shadowOf(mService.get()).getLastForegroundNotification()
                .extras.getString(android.app.Notification.EXTRA_TITLE));
        // At 1100 ms the 1000 ms first track has ended, so two is playing.
        run(1000);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state());
        assertEquals(Arrays.asList("one", "two"), mTitles);
        // At 3100 ms two has ended as well. Playback stops, but the service stops itself only
        // after SHUTDOWN_DELAY more.
        run(2000);
        assertEquals(PlaybackStateCompat.STATE_STOPPED, state());
        assertFalse(shadowOf(mService.get()).isStoppedBySelf());
        run(DelayedShutdownHandler.SHUTDOWN_DELAY);
        assertTrue(shadowOf(mService.get()).isStoppedBySelf());
    }

    @Test
    public void seekPublishesTheSoughtPosition() {
        mController.playTracks(Arrays.asList(track("a", 60000)), 0);
        // The seek comes 10 s into the track. The position may differ by up to 200 ms from 30000
        // because run(100) lets playback advance.
        run(10000);
        mController.seekTo(30000);
        run(100);
        assertEquals(30000, mState.getPosition(), 200);
    }

    @Test
    public void mediaButtonReachesTheService() {
        mController.playTracks(Arrays.asList(track("a", 60000)), 0);
        run(100);
        // A play/pause key is sent as a media-button broadcast. It must reach the service and
        // pause the playing track.
        Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON);
        button.putExtra(Intent.EXTRA_KEY_EVENT,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        mApp.sendBroadcast(button);
        run(100);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
    }

    @Test
    public void theNextTrackBuffersFromItsStartAndAMediaButtonPausesIt() {
        mController.playTracks(Arrays.asList(track("a", 60000), track("b", 60000)), 0);
        run(10000);
        mController.skipToNext();
        // run(0) only lets pending work run, so the state is read before the next track is ready:
        // BUFFERING at position 0.
        run(0);
        assertEquals(PlaybackStateCompat.STATE_BUFFERING, state());
        assertEquals(0, mState.getPosition());
        Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON);
        button.putExtra(Intent.EXTRA_KEY_EVENT,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        mApp.sendBroadcast(button);
        // The first run(0) delivers the broadcast. After 100 ms more, the track must still be
        // PAUSED rather than playing.
        run(0);
        run(100);
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state());
    }

    @Test
    public void repeatAllStartsOverAndRepeatOneStays() {
        mController.playTracks(Arrays.asList(track("x", 1000), track("y", 1000)), 0);
        // One cycle from the starting mode gives REPEAT_MODE_ALL, as the assert checks.
        mController.cycleRepeatMode();
        run(100);
        assertEquals(PlaybackStateCompat.REPEAT_MODE_ALL, mController.getRepeatMode(mState));
        run(1000);
        // Two 1000 ms steps finish x and then y, and with repeat all, x starts over.
        run(1000);
        assertEquals(Arrays.asList("x", "y", "x"), mTitles);
        // A second cycle gives REPEAT_MODE_ONE. x replays, and because mTitles drops the repeated
        // title, the list stays unchanged while the state stays PLAYING.
        mController.cycleRepeatMode();
        run(1000);
        assertEquals(PlaybackStateCompat.REPEAT_MODE_ONE, mController.getRepeatMode(mState));
        assertEquals(Arrays.asList("x", "y", "x"), mTitles);
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state());
    }

    @Test
    public void shuffleKeepsThePlayingTrackFirstAndUnshuffleRestoresTheOrder() {
        final List<List<String>> queues = new ArrayList<>();
        mController.subscribeQueueChanges().subscribe(new Action1<List<MediaSessionCompat.QueueItem>>() {
            @Override
            public void call(List<MediaSessionCompat.QueueItem> items) {
                List<String> names = new ArrayList<>();
                for (MediaSessionCompat.QueueItem item : items) {
                    names.add(item.getDescription().getTitle().toString());
                }
                queues.add(names);
            }
        });
        // Starting at index 2 means the playing track c is not already first, so shuffle has to
        // move it to the front.
        mController.playTracks(Arrays.asList(track("a", 60000), track("b", 60000), track("c", 60000),
                track("d", 60000)), 2);
        mController.toggleShuffleMode();
        run(100);
        List<String> shuffled = queues.get(queues.size() - 1);
        assertEquals("c", shuffled.get(0));
        // The sorted copy shows the shuffled queue holds exactly the four tracks.
        assertEquals(Arrays.asList("a", "b", "c", "d"), sorted(shuffled));
        assertEquals(PlaybackStateCompat.SHUFFLE_MODE_ALL, mController.getShuffleMode(mState));
        mController.toggleShuffleMode();
        run(100);
        // Turning shuffle off brings back the order given to playTracks.
        assertEquals(Arrays.asList("a", "b", "c", "d"), queues.get(queues.size() - 1));
        // Neither toggle changes the playing track, so c is the only title ever published.
        assertEquals(Arrays.asList("c"), mTitles);
    }

    /**
     * Sorts a copy, leaving the recorded queue lists as they arrived.
     */
    static List<String> sorted(List<String> list) {
        List<String> copy = new ArrayList<>(list);
        java.util.Collections.sort(copy);
        return copy;
    }

    @Test
    public void unreadableTrackGivesAnErrorState() {
        Track track = track("gone", 1000);
        // An IOException is registered for the second track's data source, so ShadowMediaPlayer
        // fails when that track is loaded.
        ShadowMediaPlayer.addException(DataSource.toDataSource(mApp, track.getResource().getUri()),
                new java.io.IOException("no such file"));
        mController.playTracks(Arrays.asList(track("one", 1000), track), 0);
        run(100);
        // While one plays, the service stays in the foreground.
        assertFalse(shadowOf(mService.get()).isForegroundStopped());
        // When one ends, gone fails to load, and the error state carries the exception's message.
        run(1000);
        assertEquals(PlaybackStateCompat.STATE_ERROR, state());
        assertEquals("no such file", mState.getErrorMessage().toString());
        // nothing plays: the service leaves the foreground, its notification can be swiped away
        assertTrue(shadowOf(mService.get()).isForegroundStopped());
    }
}
