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
import android.content.Context;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.talsario.bundleable.Bundleable;
import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.EmulatorComponent;
import org.talsario.music.R;
import org.talsario.music.index.client.IndexClient;
import org.talsario.music.index.database.IndexDatabase;
import org.talsario.music.model.Model;
import org.talsario.music.model.Playlist;
import org.talsario.music.model.Track;
import org.talsario.music.ui3.LauncherActivity;
import org.talsario.music.ui3.PlaylistManageActivity;
import org.talsario.music.ui3.common.ActivityRequestCodes;
import org.talsario.music.ui3.common.MusicIntents;

/**
 * PlaylistManageActivity as the item menus start it (MusicIntents.playlistAdd) and without tracks
 * (managing the playlists), on the index of the app's component.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistManageActivityTest {

    Context context;
    IndexClient client;
    List<Track> tracks;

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
        for (Bundleable b : list(client.getTracksUri())) {
            tracks.add((Track) b);
        }
    }

    List<String> playlistTracks(String name) {
        for (Bundleable b : list(client.getPlaylistsUri())) {
            if (((Playlist) b).getName().equals(name)) {
                List<String> names = new ArrayList<>();
                for (Track t : client.getTracks((Playlist) b).toBlocking().first()) {
                    names.add(t.getName());
                }
                return names;
            }
        }
        return null;
    }

    static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("Timed out");
    }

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
        return found.isEmpty() ? null : found.get(0).getChildAt(0);
    }

    Activity startAdding() {
        return Robolectric.buildActivity(PlaylistManageActivity.class,
                MusicIntents.playlistAdd(context, tracks)).setup().get();
    }

    @Test
    public void choosingAPlaylistAddsTheTracksAndTellsHowMany() throws Exception {
        client.createPlaylist("Mix").toBlocking().first();
        final Activity activity = startAdding();
        waitUntil(() -> firstRow(activity) != null);
        assertEquals("Mix", ((TextView) firstRow(activity).findViewById(R.id.title)).getText().toString());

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
        waitUntil(() -> activity.findViewById(R.id.recycler_list_empty).getVisibility() == View.VISIBLE);

        fab.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText name = (EditText) dialog.findViewById(R.id.playlist_name);
        name.setText("  ");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(dialog.isShowing());
        assertNotNull(name.getError());
        assertTrue(list(client.getPlaylistsUri()).isEmpty());

        name.setText("Road");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(activity::isFinishing);

        assertEquals(1, list(client.getPlaylistsUri()).size());
        assertEquals(java.util.Arrays.asList("One", "Two"), playlistTracks("Road"));
    }

    @Test
    public void thePagerListsThePlaylistsAndOpensOne() throws Exception {
        // the pager's footer binds the playback service
        bindPlaybackService();
        client.createPlaylist("Mix").toBlocking().first();
        // the launcher's drawer entry starts it
        Activity launcher = Robolectric.setupActivity(LauncherActivity.class);
        launcher.findViewById(R.id.drawer_manage_playlists).performClick();
        ShadowActivity.IntentForResult manage = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(ActivityRequestCodes.PLAYLIST_MANAGE, manage.requestCode);
        final Activity activity = Robolectric.buildActivity(PlaylistManageActivity.class, manage.intent).setup().get();
        waitUntil(() -> firstRow(activity) != null);
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.playlist_tabs);
        assertEquals("My library", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Android library", ((TextView) tabs.getChildAt(1)).getText().toString());

        firstRow(activity).performClick();

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MusicIntents.PROFILE_ACTIVITY, started.intent.getComponent().getClassName());
        assertEquals(ActivityRequestCodes.PROFILE, started.requestCode);
        started.intent.setExtrasClassLoader(getClass().getClassLoader());
        Model model = started.intent.getParcelableExtra(MusicIntents.EXTRA_MODEL);
        assertEquals("Mix", model.getName());
        assertTrue(model instanceof Playlist);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void tracksOfAnotherLibraryAskWhosePlaylists() throws Exception {
        tracks = java.util.Collections.singletonList(Track.builder().setName("x")
                .setUri(FOLDER.buildUpon().appendPath("x").build()).build());
        Activity activity = startAdding();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("My library", dialog.getListView().getAdapter().getItem(0));
        assertEquals("Android library", dialog.getListView().getAdapter().getItem(1));

        dialog.getListView().performItemClick(null, 0, 0);
        waitUntil(() -> activity.findViewById(R.id.fab) != null);
        assertFalse(activity.isFinishing());

        // backing out of the question ends the activity
        Activity other = startAdding();
        waitUntil(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().cancel();
        waitUntil(other::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
    }
}
