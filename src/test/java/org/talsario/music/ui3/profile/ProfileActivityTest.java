/*
 * Opens ProfileActivity through MusicIntents.profile for albums, artists, genres and playlists. It
 * checks what the screen lists and what clicks, swipes and drags change. setUp starts a
 * MockWebServer that answers every request with one artist body and points the Last.fm endpoint
 * property at it, sets the cover art endpoint, creates the index with FOLDER, and binds the
 * playback service. Tests fill the index with Helpers.add and wait for a known text with
 * waitForText. They then act on the list's views or its touch callback, and poll the index or
 * MediaStore until the change appears.
 */
package org.talsario.music.ui3.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.talsario.music.Helpers.FOLDER;
import static org.talsario.music.Helpers.add;
import static org.talsario.music.Helpers.await;
import static org.talsario.music.Helpers.bindPlaybackService;
import static org.talsario.music.Helpers.find;
import static org.talsario.music.Helpers.names;
import static org.talsario.music.Helpers.waitForText;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore.Audio.Playlists;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.squareup.okhttp.mockwebserver.Dispatcher;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.AppComponent;
import org.talsario.music.Helpers;
import org.talsario.music.artwork.coverartarchive.CoverArtArchiveModule;
import org.talsario.music.index.IndexComponent;
import org.talsario.music.index.database.IndexDatabase;
import org.talsario.music.lastfm.LastFMModule;
import org.talsario.music.library.mediastore.MediaStoreStandIn;
import org.talsario.music.library.provider.LibraryUris;
import org.talsario.music.model.Metadata;
import org.talsario.music.model.Model;
import org.talsario.music.model.Playlist;
import org.talsario.music.model.Track;
import org.talsario.music.playback.control.PlaybackController;
import org.talsario.music.strings.R;
import org.talsario.music.ui3.ProfileActivity;
import org.talsario.music.ui3.common.MusicIntents;

import rx.functions.Action1;

/**
 * The profile activity started as the gallery starts it (MusicIntents.profile), on a screen tall
 * enough to show the whole lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1024dp")
public class ProfileActivityTest {

    Context context;
    IndexDatabase index;
    MockWebServer lastFm;

    @Before
    public void setUp() throws Exception {
        lastFm = new MockWebServer();
        // Every request gets the same body: artist Ann, a bio whose content the bio test waits
        // for, and Bob as the one similar artist.
        lastFm.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"artist\":{\"name\":\"Ann\",\"mbid\":\"\","
                        + "\"bio\":{\"summary\":\"Short.\",\"content\":\"Born in a town.\"},"
                        + "\"similar\":{\"artist\":[{\"name\":\"Bob\"}]}}}");
            }
        });
        lastFm.start();
        // Must be set before any test opens a screen that asks for a bio.
        System.setProperty(LastFMModule.ENDPOINT_PROPERTY, lastFm.url("/2.0/").toString());
        System.setProperty(CoverArtArchiveModule.ENDPOINT_PROPERTY, "http://127.0.0.1:9/");
        context = RuntimeEnvironment.getApplication();
        // The tests open this database's albums, artists, genres and playlists.
        index = IndexComponent.FACTORY.call(context).indexDatabase();
        index.insertFolder(FOLDER, "music");
        bindPlaybackService();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LastFMModule.ENDPOINT_PROPERTY);
        lastFm.shutdown();
    }

    /**
     * Builds the activity with the profile intent for item and runs it through setup.
     */
    ProfileActivity start(Model item) {
        return Robolectric.buildActivity(ProfileActivity.class, MusicIntents.profile(context, item)).setup().get();
    }

    @Test
    public void showsTheAlbumsNameAndItsTracksInOrder() throws Exception {
        // Added out of number order, so the list must sort by track number, not by insertion.
        add("Second", "Alpha", 2);
        add("First", "Alpha", 1);
        add("Third", "Alpha", 3);
        ProfileActivity activity = start(index.getAlbums().get(0));

        // Once Third shows, the album name must be among the texts, and keeping only the three
        // titles checks their order.
        List<String> texts = waitForText(activity, "Third");

        assertTrue(texts.toString(), texts.contains("Alpha"));
        List<String> tracks = new ArrayList<>(texts);
        tracks.retainAll(Arrays.asList("First", "Second", "Third"));
        assertEquals(Arrays.asList("First", "Second", "Third"), tracks);
    }

    @Test
    public void anAlbumWithoutArtistShowsItsTracks() throws Exception {
        // An album name with no artist, inserted straight into the index with one resource.
        Metadata meta = new Metadata();
        meta.albumName = "Gamma";
        index.insertTrack(FOLDER, Track.builder().setName("Lone")
                .addRes(new Track.Res(FOLDER.buildUpon().appendPath("Lone.mp3").build(), "audio/mpeg", 10, 1)).build(), meta);

        List<String> texts = waitForText(start(index.getAlbums().get(0)), "Lone");

        assertTrue(texts.toString(), texts.contains("Gamma"));
    }

    @Test
    public void aClickOnATrackPlaysTheAlbumFromThatTrack() throws Exception {
        add("Second", "Alpha", 2);
        add("First", "Alpha", 1);
        add("Third", "Alpha", 3);
        PlaybackController controller = DaggerService.<AppComponent>getDaggerComponent(context).playbackController();
        final List<String> queue = new ArrayList<>();
        final List<String> playing = new ArrayList<>();
        // Each queue change replaces the list with its item titles, so queue holds the latest
        // queue.
        controller.subscribeQueueChanges().subscribe(new Action1<List<MediaSessionCompat.QueueItem>>() {
            @Override
            public void call(List<MediaSessionCompat.QueueItem> items) {
                queue.clear();
                for (MediaSessionCompat.QueueItem item : items) {
                    queue.add(item.getDescription().getTitle().toString());
                }
            }
        });
        // Each metadata change appends its title, so playing records every track the session has
        // announced.
        controller.subscribeMetaChanges().subscribe(new Action1<MediaMetadataCompat>() {
            @Override
            public void call(MediaMetadataCompat meta) {
                playing.add(meta.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
            }
        });
        ProfileActivity activity = start(index.getAlbums().get(0));
        waitForText(activity, "Third");
        // Position 1 is Second, by the ordering the first test checks.
        RecyclerView list = find(activity.getWindow().getDecorView(), ProfileView2Portrait.class).mParts.mList;

        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        // Up to 150 rounds 20 ms apart, idling the looper each time, until Second is announced;
        // about 3 s at most.
        for (int i = 0; i < 150 && !playing.contains("Second"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The whole album is queued in track order while play starts at the clicked track.
        assertEquals(Arrays.asList("First", "Second", "Third"), queue);
        assertTrue(playing.toString(), playing.contains("Second"));
    }

    @Test
    public void anArtistsProfileListsItsAlbumsAndItsBioComesFromLastFm() throws Exception {
        add("First", "Alpha", 1);
        // Two albums for the artist, whose profile must list both along with Ann.
        add("Other", "Beta", 1);
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class,
                MusicIntents.profile(context, index.getArtists().get(0))).setup();
        ProfileActivity activity = controller.get();

        List<String> texts = waitForText(activity, "Beta");
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Ann", "Alpha", "Beta")));

        // Opening the bio pushes one back-stack entry, which await checks while the activity is
        // stopped.
        shadowOf(activity).clickMenuItem(R.string.bio_biography_title);
        // Home before Last.fm answers: the bio arrives while stopped, and is there on return
        controller.pause().stop().saveInstanceState(new Bundle());
        await(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 1);
        controller.restart().resume();

        // This is the bio's content, not its summary, and Bob comes from the similar list.
        texts = waitForText(activity, "Born in a town.");
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Born in a town.", "Bob")));
    }

    @Test
    @Config(qualifiers = "w1024dp-h360dp-land")
    public void aGenresProfileInLandscapeListsItsAlbums() throws Exception {
        add("First", "Alpha", 1);
        add("Other", "Beta", 1);
        ProfileActivity activity = start(index.getGenres().get(0));

        List<String> texts = waitForText(activity, "Beta");

        // Rock is not set in this test, so it is the genre the tracks get from Helpers.add.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Rock", "Alpha", "Beta")));
        assertTrue(find(activity.getWindow().getDecorView(), ProfileView2Land.class) != null);
    }

    @Test
    public void aTrackMovedByDragKeepsItsNewPlaceInThePlaylist() throws Exception {
        Uri playlistUri = index.createPlaylist("Mix");
        // add returns each track it inserts, giving the playlist A, B, C.
        index.addToPlaylist(playlistUri, Arrays.asList(add("A", "Alpha", 1), add("B", "Alpha", 2), add("C", "Alpha", 3)));
        Playlist playlist = index.getPlaylists().get(0);
        ProfileActivity activity = start(playlist);
        waitForText(activity, "C");
        ProfileView2DragSwipePortrait view = find(activity.getWindow().getDecorView(), ProfileView2DragSwipePortrait.class);
        RecyclerView list = view.mParts.mList;
        RecyclerView.ViewHolder a = list.findViewHolderForAdapterPosition(0);

        // A drag of A over C, then the drop
        view.mTouchCallback.onSelectedChanged(a, ItemTouchHelper.ACTION_STATE_DRAG);
        view.mTouchCallback.onMove(list, a, list.findViewHolderForAdapterPosition(2));
        view.mTouchCallback.clearView(list, a);

        // The playlist id is the URI's last segment, parsed for getPlaylistTracks.
        long id = Long.parseLong(playlist.getUri().getLastPathSegment());
        List<String> names = null;
        // Polls the index, up to 150 rounds 20 ms apart, until the order is B, C, A: A moved to
        // position 2 and the others shifted up.
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            names = new ArrayList<>();
            for (Track t : index.getPlaylistTracks(id)) {
                names.add(t.getName());
            }
            if (names.equals(Arrays.asList("B", "C", "A"))) {
                break;
            }
            Thread.sleep(20);
        }
        assertEquals(Arrays.asList("B", "C", "A"), names);
    }

    @Test
    public void aSwipeAndADragInADevicePlaylistAreKeptInMediaStore() throws Exception {
        // Registered for this test alone.
        MediaStoreStandIn mediaStore = MediaStoreStandIn.register();
        // another app's playlist in MediaStore: Night, Noon, Dusk, Dawn
        ContentValues v = new ContentValues();
        v.put(Playlists.NAME, "Evening");
        Uri members = Uri.withAppendedPath(context.getContentResolver().insert(Playlists.EXTERNAL_CONTENT_URI, v), "members");
        String[] titles = {"Night", "Noon", "Dusk", "Dawn"};
        for (int i = 0; i < titles.length; i++) {
            // Tracks 0 to 3 get audio ids 1 to 4 in insertion order, hence AUDIO_ID i + 1 with
            // PLAY_ORDER i.
            mediaStore.addTrack("Music/" + i + ".mp3", titles[i], "Ann", null, "Alpha", null, i, 2001);
            v = new ContentValues();
            v.put(Playlists.Members.AUDIO_ID, i + 1);
            v.put(Playlists.Members.PLAY_ORDER, i);
            context.getContentResolver().insert(members, v);
        }
        // and ahead of them a member that isn't music (not listed): the list's positions leave it out
        mediaStore.addTrack("Music/jingle.mp3", "Jingle", "Ann", null, "Alpha", null, 9, 2001);
        v = new ContentValues();
        v.put(Playlists.Members.IS_MUSIC, 0);
        // Sets IS_MUSIC to 0 on audio 5, the jingle, in the media table.
        context.getContentResolver().update(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v, "_id = 5", null);
        v = new ContentValues();
        v.put(Playlists.Members.AUDIO_ID, 5);
        // PLAY_ORDER -1 puts the jingle ahead of the four tracks.
        v.put(Playlists.Members.PLAY_ORDER, -1);
        context.getContentResolver().insert(members, v);
        // opened as the "Android library" page lists it
        Playlist playlist = Helpers.<Playlist>list(LibraryUris.list(FOLDER.getAuthority(), LibraryUris.PLAYLISTS)).get(0);
        ProfileActivity activity = start(playlist);
        waitForText(activity, "Dawn");
        ProfileView2DragSwipePortrait view = find(activity.getWindow().getDecorView(), ProfileView2DragSwipePortrait.class);
        RecyclerView list = view.mParts.mList;
        // Tracks of the playlist as the library provider lists them, read back after each change.
        Uri tracks = LibraryUris.tracksOf(playlist.getUri());

        // Position 0 must map to Night, not to the hidden jingle ahead of it, so the swipe removes
        // Night and the count falls from 4 to 3.
        view.mTouchCallback.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        await(() -> Helpers.list(tracks).size() == 3);
        // a drag of Noon over Dusk, then the drop
        RecyclerView.ViewHolder noon = list.findViewHolderForAdapterPosition(0);
        view.mTouchCallback.onSelectedChanged(noon, ItemTouchHelper.ACTION_STATE_DRAG);
        // Noon, now at 0, moved over Dusk at 1 swaps the two.
        view.mTouchCallback.onMove(list, noon, list.findViewHolderForAdapterPosition(1));
        view.mTouchCallback.clearView(list, noon);
        // Waits until Noon is no longer first; the full order must then be Dusk, Noon, Dawn.
        await(() -> !names(Helpers.list(tracks)).get(0).equals("Noon"));

        assertEquals(Arrays.asList("Dusk", "Noon", "Dawn"), names(Helpers.list(tracks)));
        mediaStore.shutdown();
    }
}
