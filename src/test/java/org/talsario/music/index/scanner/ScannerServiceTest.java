package org.talsario.music.index.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.talsario.music.Helpers;
import org.talsario.music.index.IndexComponent;
import org.talsario.music.index.database.IndexDatabase;
import org.talsario.music.library.mediastore.MediaStoreStandIn;
import org.talsario.music.library.provider.LibraryUris;
import org.talsario.music.model.Album;
import org.talsario.music.model.Model;
import org.talsario.music.model.Track;

@RunWith(RobolectricTestRunner.class)
public class ScannerServiceTest {

    /**
     * Authority used to build folder URIs for the scanned directories.
     */
    static final String FOLDERS = "org.talsario.music.provider.folders";

    Context context;
    MediaStoreStandIn mediaStore;
    IndexDatabase index;
    Uri folder;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        mediaStore = MediaStoreStandIn.register();
        index = IndexComponent.FACTORY.call(context).indexDatabase();
        File dir = new File(Environment.getExternalStorageDirectory(), "Music/Band");
        // The folder URI is made from the absolute path under external storage and registered in
        // the index, so scan() always has a folder to work on.
        folder = LibraryUris.folder(FOLDERS, dir.getAbsolutePath());
        index.insertFolder(folder, "Band");
    }

    @After
    public void tearDown() {
        mediaStore.shutdown();
    }

    /** A file of the folder; MediaStore names it by its title, the file's tags are the retriever's. */
    File file(String name, String title, String artist, String genre) throws Exception {
        // The null after the artist is the argument that the compilation test fills with
        // "Various"; the album is always "Record".
        File f = mediaStore.addTrack("Music/Band/" + name, title, artist, null, "Record", null, 1, 2001);
        tag(f, title, artist, genre);
        return f;
    }

    void tag(File f, String title, String artist, String genre) {
        // Tags are registered against the file URI's data source; the album tag is always
        // "Record".
        DataSource source = DataSource.toDataSource(context, Uri.fromFile(f));
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_TITLE, title);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_ARTIST, artist);
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_ALBUM, "Record");
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_GENRE, genre);
    }

    /**
     * Creates the service as Android does and has it handle the scan's Intent (here, on the test's
     * thread rather than on its worker); gives its notification's title.
     */
    String scan() {
        return scan(folder);
    }

    String scan(Uri folder) {
        ServiceController<ScannerService> controller =
                Robolectric.buildService(ScannerService.class, ScannerService.makeIntent(context, folder)).create();
        ScannerService service = controller.get();
        // Called directly, so the scan has finished when this returns.
        service.onHandleIntent(controller.getIntent());
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is read before destroy, while the service is still alive.
        Notification n = org.robolectric.Shadows.shadowOf(nm).getNotification(NotificationHelper.NOTIFICATION_ID);
        controller.destroy();
        return n.extras.getString(Notification.EXTRA_TITLE);
    }

    static List<String> names(List<? extends Model> models) {
        List<String> names = Helpers.names(models);
        // Sorted so that assertions do not depend on the order of the query.
        java.util.Collections.sort(names);
        return names;
    }

    @Test
    public void rescanFollowsRemovedAndRetaggedFiles() throws Exception {
        File a = file("01 a.mp3", "Opener", "Band", "Rock");
        File b = file("02 b.mp3", "Closer", "Band", "Rock");
        file("03 c.mp3", "Encore", "Band", "Rock");
        scan();

        b.delete();
        // Removed both from disk and from the media store.
        context.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Audio.AudioColumns.DATA + " = ?", new String[]{b.getAbsolutePath()});
        tag(a, "Overture", "Guest", "Jazz");
        ContentValues v = new ContentValues();
        // DATE_MODIFIED is in seconds: the file's time plus 60 marks the file as changed since the
        // first scan.
        v.put(MediaStore.Audio.AudioColumns.DATE_MODIFIED, a.lastModified() / 1000 + 60);
        context.getContentResolver().update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v,
                MediaStore.Audio.AudioColumns.DATA + " = ?", new String[]{a.getAbsolutePath()});

        assertEquals("Scan finished: 2 tracks indexed", scan());

        // a now shows its new title, and b is gone from the folder.
        assertEquals(List.of("Encore", "Overture"), names(index.getFolderTracks(folder)));
        // Band remains through Encore, and Guest comes from the retag; likewise Rock remains and
        // Jazz is new.
        assertEquals(List.of("Band", "Guest"), names(index.getArtists()));
        assertEquals(List.of("Jazz", "Rock"), names(index.getGenres()));
    }

    @Test
    public void folderOverlappingAnIndexedOneIsScannedWithEachFileOnce() throws Exception {
        file("01 a.mp3", "Opener", "Band", "Rock");
        // One track in a subfolder of Band, and one in Music itself, outside Band.
        mediaStore.addTrack("Music/Band/Live/02 b.mp3", "Closer", "Band", null, "Record", null, 2, 2001);
        mediaStore.addTrack("Music/top.mp3", "Top", "Solo", null, "Single", null, 1, 2002);
        scan();
        File root = new File(Environment.getExternalStorageDirectory(), "Music");
        Uri parent = LibraryUris.folder(FOLDERS, root.getAbsolutePath());
        Uri sub = LibraryUris.folder(FOLDERS, new File(root, "Band/Live").getAbsolutePath());
        index.insertFolder(parent, "Music");
        index.insertFolder(sub, "Live");

        // Scanning Band already took in Live/02 b, so Music adds only top.mp3 and Live adds
        // nothing.
        assertEquals("Scan finished: 1 tracks indexed", scan(parent));
        assertEquals("Scan finished: 0 tracks indexed", scan(sub));

        // Each title appears once despite three overlapping folders.
        assertEquals(List.of("Closer", "Opener", "Top"), names(index.getTracks()));
    }

    @Test
    public void compilationKeepsTheAlbumArtistOfItsLibrary() throws Exception {
        for (String artist : new String[]{"Ann", "Bob"}) {
            // Two artists share the album artist "Various" and the album "Record".
            File f = mediaStore.addTrack("Music/Band/" + artist + ".mp3", artist, artist, "Various", "Record", null, 1, 2001);
            tag(f, artist, artist, "Pop");
        }

        scan();

        List<Album> albums = index.getAlbums();
        assertEquals(1, albums.size());
        assertEquals("Various", albums.get(0).getArtistName());
        // the album artist's tracks, as the gallery plays it, are those of its album
        Model various = index.getArtists().get(2);
        // The artist's id is the last segment of its URI.
        assertEquals(List.of("Ann", "Bob"), names(index.getArtistTracks(Long.parseLong(various.getUri().getLastPathSegment()))));
    }

    @Test
    public void unchangedFileIsNotReadAgain() throws Exception {
        File a = file("01 a.mp3", "Opener", "Band", "Rock");
        scan();
        // new tags, but the file's size and time are as before: the index keeps what it has
        tag(a, "Overture", "Band", "Rock");

        scan();

        assertEquals(List.of("Opener"), names(index.getFolderTracks(folder)));
    }

    @Test
    public void unreadableFileGivesNoMetadata() {
        // The file is never added anywhere; the shadow retriever throws for its URI.
        Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Music/broken.mp3"));
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(context, uri),
                new IllegalArgumentException("not a media file"));

        // The exception does not escape: extractMetadata returns null instead.
        assertNull(new MetaExtractorImpl(context).extractMetadata(new Track.Res(uri, "audio/mpeg", 1, 1)));
    }
}
