/*
 * Exercises PlaylistManageActivity in two modes: started by MusicIntents.playlistAdd with tracks
 * to add, or by playlistManage to browse and open playlists. setUp puts FOLDER and two tracks, One
 * and Two, in the index of the app's component, reads them back into tracks, which startAdding
 * puts into the intent, and registers MediaStoreStandIn, which tearDown shuts down. Results show
 * up after a click has returned, so tests poll with waitUntil and find list rows by walking the
 * view tree. Outcomes are checked through the IndexClient, the device playlists URI, toasts,
 * activity results and the intents the activity starts.
 */
package org.talsario.music.ui3.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static org.talsario.music.Helpers.FOLDER;
import static org.talsario.music.Helpers.add;
import static org.talsario.music.Helpers.bindPlaybackService;
import static org.talsario.music.Helpers.list;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore.Audio.Playlists;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.talsario.bundleable.Bundleable;
import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.EmulatorComponent;
import org.talsario.music.Helpers;
import org.talsario.music.R;
import org.talsario.music.index.client.IndexClient;
import org.talsario.music.index.database.IndexDatabase;
import org.talsario.music.library.mediastore.MediaStoreStandIn;
import org.talsario.music.library.provider.LibraryUris;
import org.talsario.music.model.Model;
import org.talsario.music.model.Playlist;
import org.talsario.music.model.Track;
import org.talsario.music.playback.service.PlaybackServiceL;
import org.talsario.music.ui3.LauncherActivity;
import org.talsario.music.ui3.PlaylistManageActivity;
import org.talsario.music.ui3.ProfileActivity;
import org.talsario.music.ui3.common.ActivityRequestCodes;
import org.talsario.music.ui3.common.MusicIntents;

/**
 * PlaylistManageActivity as the item menus start it (MusicIntents.playlistAdd) and without tracks
 * (managing the playlists), on the index of the app's component.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistManageActivityTest {

    /**
     * Read with playlistTracks to check playlists written to the device library instead of the
     * index.
     */
    static final Uri DEVICE_PLAYLISTS = Uri.parse("content://org.talsario.music.provider.folders/playlists");

    Context context;
    IndexClient client;
    /**
     * Tracks passed by startAdding; tests may replace the list first, and startAdding sends
     * whatever it holds then.
     */
    List<Track> tracks;
    /**
     * Registered in setUp and shut down after every test in tearDown.
     */
    MediaStoreStandIn mediaStore;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        EmulatorComponent component = DaggerService.getDaggerComponent(context);
        client = component.indexClient();
        IndexDatabase db = component.indexDatabase();
        db.insertFolder(FOLDER, "music");
        for (String title : new String[] {"One", "Two"}) {
            add(title, "Alpha", 0);
        }
        tracks = new ArrayList<>();
        // Rows of the index's tracks URI; later tests take get(0) as One and get(1) as Two, so
        // they rely on this order.
        for (Bundleable b : list(client.getTracksUri())) {
            tracks.add((Track) b);
        }
        mediaStore = MediaStoreStandIn.register();
    }

    @After
    public void tearDown() {
        mediaStore.shutdown();
    }

    /**
     * Same search over the index's playlists.
     */
    List<String> playlistTracks(String name) {
        return playlistTracks(client.getPlaylistsUri(), name);
    }

    /** The names of the tracks of the playlist of that name at playlistsUri, or null. */
    List<String> playlistTracks(Uri playlistsUri, String name) {
        // Returns for the first playlist with an equal name; its tracks come from getTracks,
        // blocking on the first emission, and keep that emission's order.
        for (Bundleable b : list(playlistsUri)) {
            if (((Playlist) b).getName().equals(name)) {
                List<String> names = new ArrayList<>();
                for (Track t : client.getTracks((Playlist) b).toBlocking().first()) {
                    names.add(t.getName());
                }
                return names;
            }
        }
        // null lets a caller tell a missing playlist from an empty one.
        return null;
    }

    /**
     * Up to 300 rounds, each idling the main looper by 50 ms of looper time, checking, then
     * sleeping 10 ms of real time; that gives about 3 s of real sleep before the test fails.
     */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            // The condition is checked only after an idle, so even one already true costs one 50
            // ms idle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            // Real sleep gives work off the main looper time to finish and post back.
            Thread.sleep(10);
        }
        fail("Timed out");
    }

    /**
     * Depth-first search collecting RecyclerViews that already have children; lists that are still
     * empty are searched into, and a matching list is not.
     */
    static void findRows(View view, List<RecyclerView> found) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) {
            found.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findRows(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    static View firstRow(Activity activity) {
        List<RecyclerView> found = new ArrayList<>();
        findRows(activity.getWindow().getDecorView(), found);
        // First child of the first non-empty list in tree order, or null while no list has rows,
        // which is what waitUntil polls for.
        return found.isEmpty() ? null : found.get(0).getChildAt(0);
    }

    /**
     * setup() runs the activity through create, start and resume with the current tracks.
     */
    Activity startAdding() {
        return Robolectric.buildActivity(PlaylistManageActivity.class,
                MusicIntents.playlistAdd(context, tracks)).setup().get();
    }

    /** Starts adding tracks of another library and picks whose playlists (0: the index's, 1: the device's). */
    Activity startAddingTo(int library) throws Exception {
        Activity activity = startAdding();
        // Tracks of another library make the activity ask first; clicking item library picks the
        // playlists, and the fab appearing marks that page as built.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, library, library);
        waitUntil(() -> activity.findViewById(R.id.fab) != null);
        return activity;
    }

    static String title(View row) {
        return ((TextView) row.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void choosingAPlaylistAddsTheTracksAndTellsHowMany() throws Exception {
        // Blocking on first waits until Mix exists, so it is the first row when the activity
        // loads.
        client.createPlaylist("Mix").toBlocking().first();
        final Activity activity = startAdding();
        waitUntil(() -> firstRow(activity) != null);
        assertEquals("Mix", ((TextView) firstRow(activity).findViewById(R.id.title)).getText().toString());

        // The click adds both tracks and finishes; the toast is the NNNtrackstoplaylist plural for
        // 2, and the result is RESULT_OK.
        firstRow(activity).performClick();
        waitUntil(activity::isFinishing);

        assertEquals(java.util.Arrays.asList("One", "Two"), playlistTracks("Mix"));
        assertEquals(context.getResources().getQuantityString(
                org.talsario.music.strings.R.plurals.NNNtrackstoplaylist, 2, 2), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void theButtonMakesANamedPlaylistAndRefusesAnEmptyName() throws Exception {
        final Activity activity = startAdding();
        final View fab = activity.findViewById(R.id.fab);
        // With no playlists yet the empty view shows, so loading has finished before the fab is
        // used.
        waitUntil(() -> activity.findViewById(R.id.recycler_list_empty).getVisibility() == View.VISIBLE);

        fab.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = (EditText) dialog.findViewById(R.id.playlist_name);
        // A name of only spaces counts as empty: after positive and 200 ms idle, the dialog still
        // shows, the field carries an error, and no playlist exists.
        name.setText("  ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(dialog.isShowing());
        assertNotNull(name.getError());
        assertTrue(list(client.getPlaylistsUri()).isEmpty());

        // A real name makes exactly one playlist holding both tracks, and the activity finishes.
        name.setText("Road");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(activity::isFinishing);

        assertEquals(1, list(client.getPlaylistsUri()).size());
        assertEquals(java.util.Arrays.asList("One", "Two"), playlistTracks("Road"));
    }

    @Test
    public void thePagerListsThePlaylistsAndOpensOne() throws Exception {
        // the pager's footer binds the playback service
        ServiceController<PlaybackServiceL> service = bindPlaybackService();
        Uri mix = client.createPlaylist("Mix").toBlocking().first();
        // Track 0 is added twice, at positions 0 and 2, so the click on the first row can be told
        // apart from its repeat.
        client.addToPlaylist(mix, Arrays.asList(tracks.get(0), tracks.get(1), tracks.get(0))).toBlocking().first();
        // the launcher's drawer entry starts it
        Activity launcher = Robolectric.setupActivity(LauncherActivity.class);
        // The drawer entry starts the manage screen for a result; its intent is reused to build
        // the activity.
        launcher.findViewById(R.id.drawer_manage_playlists).performClick();
        ShadowActivity.IntentForResult manage = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(ActivityRequestCodes.PLAYLIST_MANAGE, manage.requestCode);
        final Activity activity = Robolectric.buildActivity(PlaylistManageActivity.class, manage.intent).setup().get();
        waitUntil(() -> firstRow(activity) != null);
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.playlist_tabs);
        // Compared as English texts, so this depends on the default resources.
        assertEquals("My library", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Android library", ((TextView) tabs.getChildAt(1)).getText().toString());

        // Opening a playlist starts the profile screen for a result, with a Playlist model named
        // Mix, and leaves the manage screen running.
        firstRow(activity).performClick();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MusicIntents.PROFILE_ACTIVITY, started.intent.getComponent().getClassName());
        assertEquals(ActivityRequestCodes.PROFILE, started.requestCode);
        // The test's class loader lets the Parcelable model be read from the extras.
        started.intent.setExtrasClassLoader(getClass().getClassLoader());
        Model model = started.intent.getParcelableExtra(MusicIntents.EXTRA_MODEL);
        assertEquals("Mix", model.getName());
        assertTrue(model instanceof Playlist);
        assertFalse(activity.isFinishing());

        // a click on the first of a track that is twice in the playlist plays from that one
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, started.intent).setup().get();
        waitUntil(() -> firstRow(profile) != null);
        firstRow(profile).performClick();
        Helpers.run(service, 100);
        // Playback must start at queue item 0, not at the same track's repeat at queue position 2.
        assertEquals(service.get().getSessionHolder().getQueue().get(0).getQueueId(),
                service.get().getSessionHolder().getPlaybackState().getActiveQueueItemId());
    }

    @Test
    public void tracksOfAnotherLibraryAskWhosePlaylists() throws Exception {
        // A single track built by hand under FOLDER, which the activity treats as another
        // library's, so it asks whose playlists to use.
        tracks = java.util.Collections.singletonList(Track.builder().setName("x")
                .setUri(FOLDER.buildUpon().appendPath("x").build()).build());
        Activity activity = startAdding();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("My library", dialog.getListView().getAdapter().getItem(0));
        assertEquals("Android library", dialog.getListView().getAdapter().getItem(1));

        // Choosing item 0 keeps the activity open and builds its page, marked by the fab.
        dialog.getListView().performItemClick(null, 0, 0);
        waitUntil(() -> activity.findViewById(R.id.fab) != null);
        assertFalse(activity.isFinishing());

        // backing out of the question ends the activity
        Activity other = startAdding();
        // Waits for a dialog other than the first one; cancelling it finishes the second activity
        // with RESULT_CANCELED.
        waitUntil(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().cancel();
        waitUntil(other::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
    }

    @Test
    public void theAndroidLibraryPageListsTheDevicePlaylistsAndOpensOne() throws Exception {
        // The device tracks are audio 1 and 2 in insertion order, which the member rows below
        // refer to.
        mediaStore.addTrack("Music/Alpha/01.mp3", "Dawn", "Ann", null, "Alpha", null, 1, 2001);
        mediaStore.addTrack("Music/Alpha/02.mp3", "Dusk", "Ann", null, "Alpha", null, 2, 2001);
        // another app's playlist in MediaStore: Dusk (audio 2), then Dawn (audio 1)
        ContentValues v = new ContentValues();
        v.put(Playlists.NAME, "Evening");
        Uri members = Uri.withAppendedPath(context.getContentResolver().insert(Playlists.EXTERNAL_CONTENT_URI, v), "members");
        for (int order = 0; order < 2; order++) {
            v = new ContentValues();
            // 2 - order gives audio 2 at order 0 and audio 1 at order 1.
            v.put(Playlists.Members.AUDIO_ID, 2 - order);
            v.put(Playlists.Members.PLAY_ORDER, order);
            context.getContentResolver().insert(members, v);
        }
        // Bound before the activity starts, as the pager test does for its footer.
        bindPlaybackService();
        final Activity activity = Robolectric.buildActivity(PlaylistManageActivity.class,
                MusicIntents.playlistManage(context)).setup().get();

        ((ViewGroup) activity.findViewById(R.id.playlist_tabs)).getChildAt(1).performClick();
        waitUntil(() -> firstRow(activity) != null);
        assertEquals("Evening", title(firstRow(activity)));
        firstRow(activity).performClick();
        final Activity profile = Robolectric.buildActivity(ProfileActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        waitUntil(() -> firstRow(profile) != null);

        // Both rows are read from the first row's parent, and their order must follow PLAY_ORDER,
        // not the audio ids.
        RecyclerView list = (RecyclerView) firstRow(profile).getParent();
        assertEquals(2, list.getChildCount());
        assertEquals(Arrays.asList("Dusk", "Dawn"), Arrays.asList(title(list.getChildAt(0)), title(list.getChildAt(1))));
    }

    @Test
    public void theChoosersAndroidLibraryMakesAndFillsADevicePlaylist() throws Exception {
        mediaStore.addTrack("Music/Alpha/01.mp3", "Dawn", "Ann", null, "Alpha", null, 1, 2001);
        mediaStore.addTrack("Music/Alpha/02.mp3", "Dusk", "Ann", null, "Alpha", null, 2, 2001);
        List<Bundleable> device = list(LibraryUris.list(FOLDER.getAuthority(), LibraryUris.TRACKS));
        // Passed as get(1) then get(0), so the order asked for, Dusk then Dawn, differs from the
        // listing order.
        tracks = Arrays.asList((Track) device.get(1), (Track) device.get(0));
        // Item 1 picks the device's playlists.
        final Activity activity = startAddingTo(1);

        activity.findViewById(R.id.fab).performClick();
        // Waits for the name dialog, because the library question was also an AlertDialog.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.playlist_name) != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.playlist_name)).setText("Road");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(activity::isFinishing);

        // The new playlist is read from DEVICE_PLAYLISTS in the order given, and the index gains
        // no playlist.
        assertEquals(Arrays.asList("Dusk", "Dawn"), playlistTracks(DEVICE_PLAYLISTS, "Road"));
        assertTrue(list(client.getPlaylistsUri()).isEmpty());
    }

    @Test
    public void anotherLibrarysTrackGoesInAsTheIndexTrackOfItsFile() throws Exception {
        client.createPlaylist("Mix").toBlocking().first();
        // the device's tracks 1 and 2: the file of the index's "Two", and a file the index doesn't hold
        Uri device = LibraryUris.list(FOLDER.getAuthority(), LibraryUris.TRACKS);
        // The first track carries Two's index resource and the second a resource under FOLDER that
        // no index track has; only the first maps to an index track, so Mix holds Two alone and
        // the toast counts 1.
        tracks = Arrays.asList(
                Track.builder().setName("Two").setUri(Uri.withAppendedPath(device, "1"))
                        .addRes(tracks.get(1).getResource()).build(),
                Track.builder().setName("New").setUri(Uri.withAppendedPath(device, "2"))
                        .addRes(new Track.Res(FOLDER.buildUpon().appendPath("New").build(), "audio/mpeg", 10, 1)).build());
        final Activity activity = startAddingTo(0);

        waitUntil(() -> firstRow(activity) != null);
        firstRow(activity).performClick();
        waitUntil(activity::isFinishing);

        assertEquals(Arrays.asList("Two"), playlistTracks("Mix"));
        assertEquals(context.getResources().getQuantityString(
                org.talsario.music.strings.R.plurals.NNNtrackstoplaylist, 1, 1), ShadowToast.getTextOfLatestToast());
    }
}
