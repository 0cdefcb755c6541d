package org.talsario.music;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.talsario.bundleable.Bundleable;
import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.library.client.TypedBundleableLoader;
import org.talsario.music.model.Metadata;
import org.talsario.music.model.Model;
import org.talsario.music.model.Track;
import org.talsario.music.playback.service.PlaybackServiceL;

/**
 * The test classes' shared helpers: the playback service as Android makes and runs it, music in
 * the app's index, the lists as the app loads them, and what the screens show.
 */
public final class Helpers {

    /** An indexed folder of the folders library. */
    public static final Uri FOLDER = Uri.parse("content://org.talsario.music.provider.folders/folders/music");

    static int sStartId;

    private Helpers() {
    }

    /** Android makes the playback service when the screens' controller binds to it. */
    public static ServiceController<PlaybackServiceL> bindPlaybackService() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<PlaybackServiceL> service = Robolectric.buildService(PlaybackServiceL.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlaybackServiceL.class), service.get().onBind(new Intent()));
        return service;
    }

    /** Runs the main looper for ms, handing the service the intents started meanwhile, as Android would. */
    public static void run(ServiceController<PlaybackServiceL> service, long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            service.withIntent(intent).startCommand(0, ++sStartId);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A track of a file that the MediaPlayer shadow plays for duration ms. */
    public static Track track(String name, int duration) {
        Uri uri = Uri.parse("file:///sdcard/Music/" + name + ".mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                new ShadowMediaPlayer.MediaInfo(duration, 10));
        return Track.builder().setUri(Uri.parse("content://index/tracks/" + name)).setName(name)
                .setArtistName("Artist").setAlbumName("Album")
                .addRes(new Track.Res(uri, "audio/mpeg", 1000, 0)).build();
    }

    /** Adds a track of Ann's, of the genre Rock, to FOLDER in the app's index. */
    public static Uri add(String title, String album, int number) {
        Track track = Track.builder().setName(title)
                .addRes(new Track.Res(FOLDER.buildUpon().appendPath(title + ".mp3").build(), "audio/mpeg", 10, 1))
                .build();
        Metadata meta = new Metadata();
        meta.title = title;
        meta.artistName = "Ann";
        meta.albumName = album;
        meta.genre = "Rock";
        meta.trackNumber = number;
        return DaggerService.<EmulatorComponent>getDaggerComponent(RuntimeEnvironment.getApplication())
                .indexDatabase().insertTrack(FOLDER, track, meta);
    }

    /** The list at a library Uri, as the app loads it. */
    public static <T extends Bundleable> List<T> list(Uri uri) {
        return new TypedBundleableLoader<T>(RuntimeEnvironment.getApplication()).getListObservable(uri).toBlocking().first();
    }

    public static List<String> names(List<? extends Bundleable> list) {
        List<String> names = new ArrayList<>();
        for (Bundleable b : list) {
            names.add(((Model) b).getName());
        }
        return names;
    }

    /** Runs the main looper until done (10 s at most), while other threads do their part. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the texts in view hold the text (lists load on io threads). */
    public static List<String> waitForText(Activity activity, String text) throws InterruptedException {
        List<String> texts = null;
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            texts = texts(activity.getWindow().getDecorView(), new ArrayList<String>());
            if (texts.contains(text)) {
                break;
            }
            Thread.sleep(20);
        }
        return texts;
    }

    /** The texts of the TextViews shown, in the view tree's order. */
    public static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The first view of the type in the tree, or null. */
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
