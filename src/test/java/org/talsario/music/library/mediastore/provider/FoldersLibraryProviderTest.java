package org.talsario.music.library.mediastore.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.talsario.music.Helpers.list;
import static org.talsario.music.Helpers.names;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.talsario.bundleable.Bundleable;
import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.AppComponent;
import org.talsario.music.index.client.IndexClient;
import org.talsario.music.library.client.BundleableLoader;
import org.talsario.music.library.internal.LibraryException;
import org.talsario.music.library.mediastore.MediaStoreStandIn;
import org.talsario.music.library.provider.LibraryUris;
import org.talsario.music.model.Album;
import org.talsario.music.model.Artist;
import org.talsario.music.model.Folder;
import org.talsario.music.model.Genre;
import org.talsario.music.model.Track;

@RunWith(RobolectricTestRunner.class)
public class FoldersLibraryProviderTest {

    /**
     * Every library Uri in these tests is built on this authority, and returned items carry it in
     * their own Uri.
     */
    static final String AUTHORITY = "org.talsario.music.provider.folders";

    Context context;
    MediaStoreStandIn mediaStore;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        mediaStore = MediaStoreStandIn.register();
    }

    @After
    public void tearDown() {
        mediaStore.shutdown();
    }

    /**
     * Gives the absolute path under the emulated storage with its leading "/" dropped, the form
     * handed to LibraryUris.folder here.
     */
    static String folderPath(String relative) {
        return new File(Environment.getExternalStorageDirectory(), relative).getAbsolutePath().substring(1);
    }

    @Test
    public void folderListsItsSubfoldersAndTracks() throws Exception {
        // The second track is added first, so the order First then Second can't come from
        // insertion order.
        File b = mediaStore.addTrack("Music/Band/02 b.mp3", "Second", "Band", null, "Record", null, 2, 2001);
        File a = mediaStore.addTrack("Music/Band/01 a.mp3", "First", "Band", null, "Record", null, 1, 2001);
        // A track in a subfolder must make Live appear as a Folder in Music/Band, not as one of
        // its tracks.
        mediaStore.addTrack("Music/Band/Live/01 c.mp3", "Elsewhere", "Band", null, "Live", null, 1, 2002);

        BundleableLoader loader = new BundleableLoader(context);
        loader.setUri(LibraryUris.folder(AUTHORITY, folderPath("Music/Band")));
        // single() blocks for the one list the observable emits and throws if it emits none or
        // more than one.
        List<Bundleable> list = loader.getListObservable().toBlocking().single();

        // Three items: the subfolder first, then the two tracks, with the nested track left out.
        assertEquals(3, list.size());
        assertEquals("Live", ((Folder) list.get(0)).getName());
        Track first = (Track) list.get(1);
        Track second = (Track) list.get(2);
        assertEquals("First", first.getName());
        assertEquals("Second", second.getName());
        // The track's resource is a file Uri of the laid file, while the track's own Uri is on the
        // library authority.
        assertEquals(Uri.fromFile(a), first.getResource().getUri());
        assertEquals(Uri.fromFile(b), second.getResource().getUri());
        assertEquals(AUTHORITY, first.getUri().getAuthority());
    }

    @Test
    public void unknownFolderEndsInError() throws Exception {
        mediaStore.addTrack("Music/a.mp3", "A", "Band", null, "Record", null, 1, 2001);
        // Nor is a folder outside the storage listed.
        for (String path : new String[]{"Nowhere", "Music/../.."}) {
            // Each path must throw. fail(path) names the one that didn't, and list surfaces the
            // LibraryException as the cause.
            try {
                list(LibraryUris.folder(AUTHORITY, folderPath(path)));
                fail(path);
            } catch (RuntimeException e) {
                assertEquals(LibraryException.Kind.ILLEGAL_URI, ((LibraryException) e.getCause()).getKind());
            }
        }
    }

    @Test
    public void refusedMediaStoreEndsInAuthFailure() {
        mediaStore.mDenied = true;
        try {
            list(LibraryUris.list(AUTHORITY, LibraryUris.TRACKS));
            fail();
        } catch (RuntimeException e) {
            assertEquals(LibraryException.Kind.AUTH_FAILURE, ((LibraryException) e.getCause()).getKind());
        }
    }

    @Test
    public void albumsGroupTheirTracksAndListThemByDiscAndNumber() throws Exception {
        // Track values are disc * 1000 + number: 2001 is disc 2 track 1, and 1002 is disc 1 track
        // 2. The years 1999 and 2003 let the album's year be checked as the largest one.
        mediaStore.addTrack("Music/s/2-01.mp3", "Encore", "Guest", "Band", "Split", null, 2001, 1999);
        mediaStore.addTrack("Music/s/1-02.mp3", "Middle", "Band", "Band", "Split", null, 1002, 2003);
        mediaStore.addTrack("Music/s/1-01.mp3", "Opener", "Band", "Band", "Split", null, 1001, 1999);
        // "another" sorts before "Split" even though 'a' follows 'S' in character code, so album
        // names are compared without case.
        mediaStore.addTrack("Music/a.mp3", "Alone", "Solo", null, "another", null, 1, 2010);

        List<Album> albums = list(LibraryUris.list(AUTHORITY, LibraryUris.ALBUMS));
        assertEquals(2, albums.size());
        assertEquals("another", albums.get(0).getName());
        Album split = albums.get(1);
        // The album's artist is the album artist Band, even though the disc-2 track's artist is
        // Guest.
        assertEquals("Band", split.getArtistName());
        assertEquals(3, split.getTrackCount());
        assertEquals(2003, split.getYear());

        // The tracks are ordered by disc and then number (1001, 1002, 2001), not by insertion or
        // title.
        List<Track> tracks = list(LibraryUris.tracksOf(split.getUri()));
        assertEquals(List.of("Opener", "Middle", "Encore"), names(tracks));
        // 2001 / 1000 = 2 gives the disc number.
        assertEquals(2, tracks.get(2).getDiscNumber());
    }

    @Test
    public void artistsCountTheirAlbumsAndTracks() throws Exception {
        mediaStore.addTrack("Music/1.mp3", "One", "zed", null, "First", null, 1, 2001);
        mediaStore.addTrack("Music/2.mp3", "Two", "zed", null, "First", null, 2, 2001);
        mediaStore.addTrack("Music/3.mp3", "Three", "zed", null, "Second", null, 1, 2002);
        mediaStore.addTrack("Music/4.mp3", "Four", "Abba", null, "Second", null, 2, 2002);

        List<Artist> artists = list(LibraryUris.list(AUTHORITY, LibraryUris.ARTISTS));
        assertEquals(List.of("Abba", "zed"), names(artists));
        // zed has albums First and Second and the tracks One, Two and Three.
        assertEquals(2, artists.get(1).getAlbumCount());
        assertEquals(3, artists.get(1).getTrackCount());
        List<Album> albums = list(LibraryUris.albumsOf(artists.get(0).getUri()));
        assertEquals(List.of("Second"), names(albums));
        // Second counts both of its tracks, including zed's, not only Abba's.
        assertEquals(2, albums.get(0).getTrackCount());
    }

    @Test
    public void genresListTheirMembers() throws Exception {
        mediaStore.addTrack("Music/1.mp3", "Waltz", "A", null, "X", "Classical", 1, 2001);
        mediaStore.addTrack("Music/2.mp3", "Riff", "B", null, "Y", "Rock", 1, 2001);
        mediaStore.addTrack("Music/3.mp3", "Anthem", "C", null, "Z", "Rock", 1, 2001);
        // A null genre gets no genre id, so this track must not create a genre.
        mediaStore.addTrack("Music/4.mp3", "Untagged", "D", null, "W", null, 1, 2001);

        List<Genre> genres = list(LibraryUris.list(AUTHORITY, LibraryUris.GENRES));
        assertEquals(List.of("Classical", "Rock"), names(genres));
        assertEquals(2, genres.get(1).getTrackCount());
        List<Track> rock = list(LibraryUris.tracksOf(genres.get(1).getUri()));
        // Anthem comes before Riff, the reverse of the order they were added.
        assertEquals(List.of("Anthem", "Riff"), names(rock));
    }

    @Test
    public void aDevicePlaylistsChangesAreToldAtTheLibrarysRoot() throws Exception {
        mediaStore.addTrack("Music/1.mp3", "One", "A", null, "X", null, 1, 2001);
        final List<Boolean> told = new ArrayList<>();
        // as a list of this library listens (BundleablePresenter)
        context.getContentResolver().registerContentObserver(LibraryUris.root(AUTHORITY), true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                told.add(selfChange);
            }
        });
        IndexClient client = DaggerService.<AppComponent>getDaggerComponent(context).indexClient();
        Uri road = client.createPlaylist(LibraryUris.list(AUTHORITY, LibraryUris.PLAYLISTS), "Road").toBlocking().first();
        List<Track> tracks = list(LibraryUris.list(AUTHORITY, LibraryUris.TRACKS));
        // The same track twice gives the playlist two members, so there is something to move from
        // 0 to 1.
        client.addToPlaylist(road, List.of(tracks.get(0), tracks.get(0))).toBlocking().first();
        client.movePlaylistTrack(road, 0, 1).toBlocking().first();
        client.removePlaylistTrack(road, 0).toBlocking().first();

        // The four calls (create, one add of two tracks, move, remove) must give four notices in
        // all.
        assertEquals(4, told.size());
    }
}
