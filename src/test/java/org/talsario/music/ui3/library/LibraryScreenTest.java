/*
 * Robolectric tests of the library screens opened from the launcher, with the mediaStore holding
 * two tracks under Music/Band. setUp registers the mediaStore, opens the index database, binds the
 * playback service and sets up a launcher; tearDown shuts the mediaStore down. openLibraryScreen()
 * goes through the drawer, and openMusicFolder() puts the Music folder straight into the main
 * content and returns its list's presenter. menu() runs a presenter's menu action on a named item,
 * and scannerIntent() finds the intent that started ScannerService. The tests check folder
 * listings, and that adding a folder starts a scan whose results reach the gallery while removing
 * a folder empties the index.
 */
package org.talsario.music.ui3.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.talsario.music.Helpers.await;
import static org.talsario.music.Helpers.bindPlaybackService;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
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
import org.robolectric.fakes.RoboMenuItem;
import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortarfragment.FragmentManagerOwner;
import org.talsario.music.AppComponent;
import org.talsario.music.Helpers;
import org.talsario.music.artwork.coverartarchive.CoverArtArchiveModule;
import org.talsario.music.index.IndexComponent;
import org.talsario.music.index.database.IndexDatabase;
import org.talsario.music.index.scanner.ScannerService;
import org.talsario.music.lastfm.LastFMModule;
import org.talsario.music.library.mediastore.MediaStoreStandIn;
import org.talsario.music.library.provider.LibraryUris;
import org.talsario.music.model.Folder;
import org.talsario.music.model.Metadata;
import org.talsario.music.model.Model;
import org.talsario.music.model.Track;
import org.talsario.music.strings.R;
import org.talsario.music.ui3.LauncherActivity;
import org.talsario.music.ui3.MusicActivityComponent;
import org.talsario.music.ui3.common.BundleablePresenter;
import org.talsario.music.ui3.common.BundleableRecyclerCoordinator;

/**
 * The library screens in the launcher, over a MediaStore stand-in with a folder Music/Band of two
 * tracks.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryScreenTest {

    /**
     * Authority of the folder URIs; band built with it is compared by equals with the scanner's
     * extra and with index queries.
     */
    static final String FOLDERS = "org.talsario.music.provider.folders";

    Context context;
    MediaStoreStandIn mediaStore;
    IndexDatabase index;
    Uri band;
    LauncherActivity activity;

    @Before
    public void setUp() throws Exception {
        System.setProperty(LastFMModule.ENDPOINT_PROPERTY, "http://127.0.0.1:9/");
        System.setProperty(CoverArtArchiveModule.ENDPOINT_PROPERTY, "http://127.0.0.1:9/");
        context = RuntimeEnvironment.getApplication();
        mediaStore = MediaStoreStandIn.register();
        mediaStore.addTrack("Music/Band/01 a.mp3", "Opener", "Band", null, "Record", null, 1, 2001);
        mediaStore.addTrack("Music/Band/02 b.mp3", "Closer", "Band", null, "Record", null, 2, 2001);
        // band is the URI the tests expect in the scanner intent and as the index folder key.
        band = folderUri("Music/Band");
        index = IndexComponent.FACTORY.call(context).indexDatabase();
        bindPlaybackService();
        activity = Robolectric.setupActivity(LauncherActivity.class);
    }

    @After
    public void tearDown() {
        mediaStore.shutdown();
    }

    static Uri folderUri(String path) {
        // The path is resolved under external storage as an absolute path before being put into a
        // folder URI.
        return LibraryUris.folder(FOLDERS, new File(Environment.getExternalStorageDirectory(), path).getAbsolutePath());
    }

    FragmentManagerOwner fm() {
        return DaggerService.<MusicActivityComponent>getDaggerComponent(activity).fragmentnManagerOwner();
    }

    List<String> texts() {
        return Helpers.texts(activity.getWindow().getDecorView(), new ArrayList<String>());
    }

    static View find(View v, Class<?> type, String text) {
        // Depth-first; returns the first match or null. A null text accepts any instance of type.
        // A non-null text casts to TextView, so type must then be TextView or a subclass.
        if (type.isInstance(v) && (text == null || ((TextView) v).getText().toString().equals(text))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the library screen from the launcher's drawer. */
    void openLibraryScreen() throws InterruptedException {
        activity.findViewById(org.talsario.music.R.id.drawer_library).performClick();
        // Returns once Local storage, the library's root entry, is shown.
        await(() -> texts().contains("Local storage"));
    }

    /** Shows the folder Music of the folders library, waits for its Band folder; gives its list. */
    BundleablePresenter openMusicFolder() throws InterruptedException {
        Folder music = Folder.builder().setUri(folderUri("Music")).setName("Music").build();
        // The Music folder is opened through the fragment manager owner rather than by clicks. Its
        // list's presenter is that of the first BundleableRecyclerCoordinator in the view tree.
        fm().replaceMainContent(FoldersScreenFragment.ni(activity, music), true);
        await(() -> texts().contains("Band"));
        return ((BundleableRecyclerCoordinator) find(activity.getWindow().getDecorView(),
                BundleableRecyclerCoordinator.class, null)).getPresenter();
    }

    /** The Intent that started the ScannerService, or null. */
    static Intent scannerIntent() {
        // Searches every intent passed to startService; returns null when ScannerService was never
        // started, which the removal test asserts.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            if (ScannerService.class.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /**
     * Runs the menu action on the first item with this name and returns the handler's result; an
     * unknown name fails the test.
     */
    static boolean menu(BundleablePresenter presenter, Context context, int id, String name) {
        for (Model item : presenter.getItems()) {
            if (item.getName().equals(name)) {
                return presenter.getConfig().getMenuHandler().onMenuItemClicked(presenter, context,
                        new RoboMenuItem(id), Arrays.asList(item));
            }
        }
        throw new AssertionError("no item " + name);
    }

    @Test
    public void listsTheFoldersLibraryButNotTheIndex() throws Exception {
        openLibraryScreen();

        List<String> texts = texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Music folders", "Android library", "Local storage")));
        // The library screen lists storage roots, but not the app's own index.
        assertFalse(texts.toString(), texts.contains(context.getString(R.string.title_my_library)));
    }

    @Test
    public void openingTheRootListsTheStorageFolders() throws Exception {
        openLibraryScreen();

        find(activity.getWindow().getDecorView(), TextView.class, "Local storage").performClick();
        await(() -> texts().contains("Music"));

        List<String> texts = texts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Local storage", "Music")));
        assertFalse(texts.toString(), texts.contains("Android library"));
    }

    @Test
    public void addingAFolderScansItIntoTheGallery() throws Exception {
        BundleablePresenter presenter = openMusicFolder();

        assertTrue(menu(presenter, activity, R.string.menu_add_to_index, "Band"));
        await(() -> scannerIntent() != null);
        Intent started = scannerIntent();
        assertEquals(band, started.getParcelableExtra(ScannerService.EXTRA_FOLDER_URI));
        // Adding starts the scanner for band without showing LibraryOpScreenFragment.
        assertNull(fm().getFragmentManager().findFragmentByTag(LibraryOpScreenFragment.TAG));

        // The started service does not run by itself here, so it is built from the started intent
        // and given startCommand with flags 0 and start id 1.
        Robolectric.buildService(ScannerService.class, started).create().startCommand(0, 1);
        await(() -> index.getFolderTracks(band).size() == 2);
        // the gallery, opened on its tracks page
        DaggerService.<AppComponent>getDaggerComponent(context).appPreferences().getPrefs().edit()
                .putInt("gallery_last_page", 4).commit();
        // The new launcher opens on gallery page 4, the Songs page, as saved just above.
        activity = Robolectric.setupActivity(LauncherActivity.class);
        await(() -> texts().contains("Opener") && texts().contains("Closer"));
        assertTrue(texts().toString(), texts().containsAll(Arrays.asList("Songs", "Opener", "Closer")));
    }

    @Test
    public void theGalleryInViewFollowsAScan() throws Exception {
        String empty = context.getString(R.string.empty_music);
        // The gallery starts empty, since no folder is indexed yet.
        await(() -> texts().contains(empty));

        DaggerService.<AppComponent>getDaggerComponent(context).indexClient()
                .addFolder(Folder.builder().setUri(band).setName("Band").build()).toBlocking().single();
        Robolectric.buildService(ScannerService.class, ScannerService.makeIntent(context, band)).create().startCommand(0, 1);

        await(() -> texts().contains("Record"));
        assertTrue(texts().toString(), texts().contains("Record"));
        assertFalse(texts().toString(), texts().contains(empty));
    }

    @Test
    public void aSubFolderOpensAndItsButtonAddsIt() throws Exception {
        BundleablePresenter presenter = openMusicFolder();

        // The item is found by equals with a freshly built Band folder; clicking it opens Band's
        // contents, with both tracks.
        presenter.onItemClicked(activity, presenter.getItems().indexOf(
                Folder.builder().setUri(band).setName("Band").build()));
        await(() -> texts().contains("Opener"));
        assertTrue(texts().toString(), texts().containsAll(Arrays.asList("Band", "Opener", "Closer")));

        // The button on the Band screen adds the open folder: the scanner starts for band, and the
        // index holds exactly one folder.
        activity.findViewById(org.talsario.music.R.id.fab).performClick();
        await(() -> scannerIntent() != null);
        assertEquals(band, scannerIntent().getParcelableExtra(ScannerService.EXTRA_FOLDER_URI));
        assertEquals(1, index.getFolders().size());
    }

    @Test
    public void removingAFolderRemovesItsTracksFromTheIndex() throws Exception {
        // The index is preloaded with band and its two tracks, each 10 bytes, with file URIs under
        // Music/Band. Removing the folder must clear both folders and tracks, and start no scan.
        index.insertFolder(band, "Band");
        for (String name : Arrays.asList("01 a.mp3", "02 b.mp3")) {
            Uri file = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Music/Band/" + name));
            index.insertTrack(band, Track.builder().setName(name).addRes(new Track.Res(file, "audio/mpeg", 10, 1)).build(), new Metadata());
        }
        BundleablePresenter presenter = openMusicFolder();

        assertTrue(menu(presenter, activity, R.string.menu_remove_from_index, "Band"));
        await(() -> index.getFolders().isEmpty());

        assertEquals(0, index.getTracks().size());
        assertNull(scannerIntent());
    }
}
