/*
 * Robolectric tests of LauncherActivity on the index's gallery, with the index database filled
 * through Helpers.add. They cover album rows and tab titles, the empty text, and content observers
 * being released on destroy. They also cover an album click opening its profile, add-to-queue
 * feeding playback, the drawer's library after back, and a list reload ending a selection. setUp
 * inserts Helpers.FOLDER into the index and binds the playback service before each test builds its
 * launcher. row(), albumsPage() and find() walk the window's view tree to locate the albums page
 * and one of its rows.
 */
package org.talsario.music.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.talsario.music.Helpers.FOLDER;
import static org.talsario.music.Helpers.add;
import static org.talsario.music.Helpers.bindPlaybackService;
import static org.talsario.music.Helpers.texts;
import static org.talsario.music.Helpers.waitForText;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.AppComponent;
import org.talsario.music.artwork.coverartarchive.CoverArtArchiveModule;
import org.talsario.music.index.IndexComponent;
import org.talsario.music.index.database.IndexDatabase;
import org.talsario.music.lastfm.LastFMModule;
import org.talsario.music.library.provider.LibraryUris;
import org.talsario.music.model.Album;
import org.talsario.music.playback.control.PlaybackController;
import org.talsario.music.strings.R;
import org.talsario.music.ui3.common.ActivityRequestCodes;
import org.talsario.music.ui3.common.BundleablePresenter;
import org.talsario.music.ui3.common.BundleableRecyclerList;
import org.talsario.music.ui3.common.MusicIntents;

import rx.functions.Action1;

/**
 * The launcher as Android starts it, on the index's gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    Context context;
    IndexDatabase index;

    @Before
    public void setUp() {
        // Art is looked for on the web: nothing listens here, so it fails at once.
        System.setProperty(LastFMModule.ENDPOINT_PROPERTY, "http://127.0.0.1:9/");
        System.setProperty(CoverArtArchiveModule.ENDPOINT_PROPERTY, "http://127.0.0.1:9/");
        context = RuntimeEnvironment.getApplication();
        index = IndexComponent.FACTORY.call(context).indexDatabase();
        // Every test starts with FOLDER recorded in the index under the name music.
        index.insertFolder(FOLDER, "music");
        // The launcher's views bind to the playback service, so the service is bound before any
        // launcher is set up.
        bindPlaybackService();
    }

    /** The row showing the text in the albums page (the first one). */
    static View row(LauncherActivity activity, String title) {
        // Only rows currently attached to the RecyclerView are searched, so a title that is not
        // laid out fails with an AssertionError.
        BundleableRecyclerList albums = albumsPage(activity);
        RecyclerView list = albums.getListView();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row, new ArrayList<String>()).contains(title)) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    static BundleableRecyclerList albumsPage(LauncherActivity activity) {
        List<BundleableRecyclerList> lists = new ArrayList<>();
        find(activity.getWindow().getDecorView(), lists);
        for (BundleableRecyclerList l : lists) {
            // The albums page is the first list, in depth-first order, whose presenter URI
            // contains "album".
            if (l.getPresenter().getUri().toString().contains("album")) {
                return l;
            }
        }
        throw new AssertionError("no albums page");
    }

    /**
     * Depth-first: a matched BundleableRecyclerList is collected and its children are not
     * searched.
     */
    static void find(View v, List<BundleableRecyclerList> out) {
        if (v instanceof BundleableRecyclerList) {
            out.add((BundleableRecyclerList) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void showsTheGalleryWithTheIndexedAlbums() throws Exception {
        add("First", "Alpha", 1);
        add("Other", "Beta", 1);
        LauncherActivity activity = Robolectric.setupActivity(LauncherActivity.class);

        // Waits for Beta, the later album, and then checks the tab titles and both albums in the
        // same texts.
        List<String> texts = waitForText(activity, "Beta");
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Albums", "Artists", "Folders", "Genres", "Songs")));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Alpha", "Beta")));
    }

    @Test
    public void anEmptyIndexShowsTheEmptyText() throws Exception {
        LauncherActivity activity = Robolectric.setupActivity(LauncherActivity.class);

        String empty = context.getString(R.string.empty_music);
        assertTrue(waitForText(activity, empty).contains(empty));
    }

    @Test
    public void theListsStopFollowingTheIndexWhenTheLauncherIsDestroyed() throws Exception {
        // The library's root URI under the index provider authority; the lists register content
        // observers on it while the launcher lives.
        Uri root = LibraryUris.root(DaggerService.<AppComponent>getDaggerComponent(context).indexProviderAuthority());
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        waitForText(launcher.get(), context.getString(R.string.empty_music));
        assertFalse(shadowOf(context.getContentResolver()).getContentObservers(root).isEmpty());

        // The full teardown order, after which no observer on the root URI may remain.
        launcher.pause().stop().destroy();

        assertTrue(shadowOf(context.getContentResolver()).getContentObservers(root).isEmpty());
    }

    @Test
    public void aClickOnAnAlbumOpensItsProfile() throws Exception {
        add("First", "Alpha", 1);
        LauncherActivity activity = Robolectric.setupActivity(LauncherActivity.class);
        waitForText(activity, "Alpha");

        row(activity, "Alpha").performClick();

        // The album row opens the profile activity for result with PROFILE, and the album is
        // passed as EXTRA_MODEL.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ActivityRequestCodes.PROFILE, started.requestCode);
        assertEquals(MusicIntents.PROFILE_ACTIVITY, started.intent.getComponent().getClassName());
        Album album = started.intent.getParcelableExtra(MusicIntents.EXTRA_MODEL);
        assertEquals("Alpha", album.getName());
    }

    @Test
    public void addToQueueHandsTheAlbumsTracksToPlayback() throws Exception {
        add("Second", "Alpha", 2);
        add("First", "Alpha", 1);
        add("Other", "Beta", 1);
        PlaybackController controller = DaggerService.<AppComponent>getDaggerComponent(context).playbackController();
        final List<String> queue = new ArrayList<>();
        // Each emission replaces the list with that queue's titles, so the list always holds the
        // latest queue.
        controller.subscribeQueueChanges().subscribe(new Action1<List<MediaSessionCompat.QueueItem>>() {
            @Override
            public void call(List<MediaSessionCompat.QueueItem> items) {
                queue.clear();
                for (MediaSessionCompat.QueueItem item : items) {
                    queue.add(item.getDescription().getTitle().toString());
                }
            }
        });
        LauncherActivity activity = Robolectric.setupActivity(LauncherActivity.class);
        waitForText(activity, "Alpha");
        BundleablePresenter presenter = albumsPage(activity).getPresenter();
        // Item 0 must be Alpha, as asserted after the menu action.
        Album alpha = (Album) presenter.getItem(0);

        // The add-to-queue action is sent straight to the page's menu handler, with a RoboMenuItem
        // carrying its id.
        presenter.getConfig().getMenuHandler().onMenuItemClicked(presenter, activity,
                new RoboMenuItem(R.string.menu_add_to_queue), Arrays.asList(presenter.getItem(0)));

        // The tracks reach the queue asynchronously. The loop drains the looper and sleeps 20 ms
        // for at most 100 rounds, about 2 s, until two titles arrive. The expected order is First
        // then Second, although Second was added first.
        for (int i = 0; i < 100 && queue.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Alpha", alpha.getName());
        assertEquals(Arrays.asList("First", "Second"), queue);
    }

    @Test
    public void theLibraryOpenedTwiceFromTheDrawerIsShownAgainAfterBack() throws Exception {
        LauncherActivity activity = Robolectric.setupActivity(LauncherActivity.class);
        activity.findViewById(org.talsario.music.R.id.drawer_library).performClick();
        waitForText(activity, "Local storage");
        // Opening the library a second time while it is shown must not leave back on an empty or
        // missing screen.
        activity.findViewById(org.talsario.music.R.id.drawer_library).performClick();
        waitForText(activity, "Local storage");

        activity.onBackPressed();

        assertTrue(waitForText(activity, "Local storage").contains("Local storage"));
    }

    @Test
    public void aListLoadedAgainEndsTheSelection() throws Exception {
        add("First", "Alpha", 1);
        LauncherActivity activity = Robolectric.setupActivity(LauncherActivity.class);
        waitForText(activity, "Alpha");
        // A long click starts a selection and is handled, so it returns true.
        assertTrue(row(activity, "Alpha").performLongClick());

        add("Other", "Beta", 1);
        // Adding an album and notifying the root URI makes the list load again.
        context.getContentResolver().notifyChange(LibraryUris.root(
                DaggerService.<AppComponent>getDaggerComponent(context).indexProviderAuthority()), null);
        waitForText(activity, "Beta");
        // After the reload, a plain click opens the profile instead of acting on a selection,
        // which shows the selection has ended.
        row(activity, "Alpha").performClick();

        assertEquals(ActivityRequestCodes.PROFILE, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }
}
