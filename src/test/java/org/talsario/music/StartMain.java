package org.talsario.music;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.index.scanner.ScannerService;
import org.talsario.music.library.mediastore.MediaStoreStandIn;
import org.talsario.music.library.provider.LibraryUris;
import org.talsario.music.model.Folder;
import org.talsario.music.playback.service.PlaybackServiceL;
import org.talsario.music.ui3.LauncherActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric on a folder of music files and prints what the launcher shows.
 * <p>
 * The folder (the first argument) holds the files and tags.tsv, a line per file:
 * {@code file<TAB>title<TAB>artist<TAB>album<TAB>genre<TAB>track number}. The host's part: the
 * files are copied into the emulated storage (Music/&lt;folder's name&gt;) with MediaStore rows for
 * them, and their tags are what the MediaMetadataRetriever shadow reports. Then, as the app does:
 * the folder of the device's folders library is added to the index and ScannerService scans it,
 * and LauncherActivity is started as Android starts it; the texts of its view tree are printed.
 * <p>
 * {@code mvn -q test-compile org.codehaus.mojo:exec-maven-plugin:3.5.0:java -Dexec.classpathScope=test
 * -Dexec.mainClass=org.talsario.music.StartMain -Drobolectric.usePreinstrumentedJars=false
 * -Dexec.args=examples/music}
 */
@RunWith(RobolectricTestRunner.class)
public class StartMain {

    static final String FOLDER_PROPERTY = "org.talsario.music.start.folder";

    public static void main(String[] args) {
        if (args.length != 1) {
            System.err.println("Usage: StartMain <folder of music files with tags.tsv>");
            System.exit(2);
        }
        System.setProperty(FOLDER_PROPERTY, new File(args[0]).getAbsolutePath());
        org.junit.runner.Result result = JUnitCore.runClasses(StartMain.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    Application app;

    @Test
    public void start() throws Exception {
        // No web service is reached from here: art lookups fail at once
        System.setProperty(org.talsario.music.lastfm.LastFMModule.ENDPOINT_PROPERTY, "http://127.0.0.1:9/");
        System.setProperty(org.talsario.music.artwork.coverartarchive.CoverArtArchiveModule.ENDPOINT_PROPERTY, "http://127.0.0.1:9/");
        app = RuntimeEnvironment.getApplication();
        File source = new File(System.getProperty(FOLDER_PROPERTY));
        File dir = layFolder(source);

        // Add the folder to the index and scan it, as the library screens do
        AppComponent component = DaggerService.getDaggerComponent(app);
        Uri folderUri = LibraryUris.folder(component.foldersProviderAuthority(), dir.getAbsolutePath());
        component.indexClient().addFolder(Folder.builder().setUri(folderUri).setName(dir.getName()).build())
                .toBlocking().first();
        app.startService(ScannerService.makeIntent(app, folderUri));
        Intent scan = shadowOf(app).getNextStartedService();
        ServiceController<ScannerService> scanner = Robolectric.buildService(ScannerService.class, scan).create();
        scanner.startCommand(0, 1);
        for (int i = 0; i < 500 && !shadowOf(scanner.get()).isStoppedBySelf(); i++) {
            idle();
        }
        scanner.destroy();

        // The playback service, made when the screens' controller binds to it
        ServiceController<PlaybackServiceL> playback = Robolectric.buildService(PlaybackServiceL.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlaybackServiceL.class), playback.get().onBind(new Intent()));

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(app, LauncherActivity.class));
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        // the lists load on io threads
        for (int i = 0; i < 50; i++) {
            idle();
        }
        print(activity.getWindow().getDecorView());
    }

    /** Copies the files into the emulated storage with their MediaStore rows and tags. */
    File layFolder(File source) throws Exception {
        MediaStoreStandIn mediaStore = MediaStoreStandIn.register();
        File dir = new File(Environment.getExternalStorageDirectory(), "Music/" + source.getName());
        List<String> lines = Files.readAllLines(new File(source, "tags.tsv").toPath(), StandardCharsets.UTF_8);
        for (String line : lines) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] t = (line + "\t\t\t\t\t\t").split("\t", -1);
            String name = t[0], title = t[1], artist = t[2], album = t[3], genre = t[4];
            int number = t[5].isEmpty() ? 0 : Integer.parseInt(t[5].trim());
            File file = mediaStore.addTrack("Music/" + source.getName() + "/" + name, title, artist, null,
                    album, genre.isEmpty() ? null : genre, number, 0);
            Files.copy(new File(source, name).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            ContentValues v = new ContentValues();
            v.put(MediaStore.Audio.AudioColumns.SIZE, file.length());
            v.put(MediaStore.Audio.AudioColumns.MIME_TYPE, mimeType(name));
            app.getContentResolver().update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v,
                    MediaStore.Audio.AudioColumns.DATA + " = ?", new String[]{file.getAbsolutePath()});
            DataSource ds = DataSource.toDataSource(app, Uri.fromFile(file));
            ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_TITLE, title);
            ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_ARTIST, artist);
            ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_ALBUM, album);
            ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_GENRE, genre);
            ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER, t[5].trim());
            ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_MIMETYPE, mimeType(name));
        }
        return dir;
    }

    static String mimeType(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".wav") ? "audio/x-wav" : n.endsWith(".ogg") ? "audio/ogg"
                : n.endsWith(".flac") ? "audio/flac" : "audio/mpeg";
    }

    static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
    }

    /** The texts that the screen shows (those on screen), in the view tree's order. */
    static void print(View v) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0
                && v.getGlobalVisibleRect(new android.graphics.Rect())) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
