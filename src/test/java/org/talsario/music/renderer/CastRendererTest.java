package org.talsario.music.renderer;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v7.media.MediaRouter;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.MediaInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.util.DataSource;
import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.App;
import org.talsario.music.EmulatorComponent;
import org.talsario.music.artwork.coverartarchive.CoverArtArchiveModule;
import org.talsario.music.lastfm.LastFMModule;
import org.talsario.music.model.Track;
import org.talsario.music.playback.renderer.Renderer;
import org.talsario.music.playback.service.PlaybackService;
import org.talsario.music.playback.service.PlaybackServiceL;
import org.talsario.music.renderer.googlecast.CastRendererService;
import org.talsario.music.renderer.googlecast.ui.DevicePickerActivity;
import org.talsario.music.ui3.NowPlayingActivity;
import org.talsario.music.ui3.common.ActivityRequestCodes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.talsario.music.Helpers.bindPlaybackService;

@RunWith(RobolectricTestRunner.class)
public class CastRendererTest {

    App mApp;
    EmulatorComponent mComponent;
    CastDevice mDevice;
    MediaRouter.RouteInfo mRoute;
    ServiceController<CastRendererService> mCast;
    /**
     * Content written into every track file; the served track is compared with it, and its length
     * is declared as the resource's size.
     */
    byte[] mTrackBytes = "ID3 the track's bytes".getBytes();
    /**
     * Written as each track's artwork file, and compared with what the art URL returns.
     */
    byte[] mArtBytes;

    @Before
    public void setUp() throws IOException {
        // Both artwork lookup endpoints point at port 9 on the loopback address rather than the
        // web.
        System.setProperty(LastFMModule.ENDPOINT_PROPERTY, "http://127.0.0.1:9/");
        System.setProperty(CoverArtArchiveModule.ENDPOINT_PROPERTY, "http://127.0.0.1:9/");
        mApp = (App) RuntimeEnvironment.getApplication();
        mComponent = DaggerService.getDaggerComponent(mApp);
        // The host: on Wi-Fi at this machine's loopback address, one Cast device on the network.
        android.net.wifi.WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        // The second test expects content ids to begin with this same address, followed by the
        // server's port.
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) mApp.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        // The active network is reported as a connected Wi-Fi network, alongside the Wi-Fi address
        // above.
        shadowOf((ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        mDevice = new CastDevice("living-room", "Living room");
        Bundle extras = new Bundle();
        // The route carries this CastDevice in its extras and the Cast category for the default
        // receiver app; the device picker in the first test must list exactly one entry for it.
        mDevice.putInBundle(extras);
        mRoute = MediaRouter.getInstance(mApp).addRoute("cast-1", "Living room", Collections.singletonList(
                CastMediaControlIntent.categoryForCast(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID)), extras);
        mArtBytes = new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        // Robolectric does not route bindService to a service by itself; the call below makes bind
        // intents for CastRendererService's component receive this service's onBind binder.
        mCast = Robolectric.buildService(CastRendererService.class).create();
        ComponentName cast = new ComponentName(mApp, CastRendererService.class);
        shadowOf(mApp).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(cast), cast, mCast.get().onBind(new Intent()));
    }

    @After
    public void tearDown() {
        MediaRouter.getInstance(mApp).removeRoute(mRoute);
        mCast.destroy();
    }

    Track track(String name) throws IOException {
        File file = new File(mApp.getFilesDir(), name + ".mp3");
        write(file, mTrackBytes);
        File art = new File(mApp.getFilesDir(), name + ".png");
        write(art, mArtBytes);
        // Gives ShadowMediaPlayer a 60000 ms duration and a 10 ms preparation delay for this file,
        // so the shadowed player knows the source when local playback prepares it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mApp, Uri.fromFile(file)),
                new ShadowMediaPlayer.MediaInfo(60000, 10));
        return Track.builder().setUri(Uri.parse("content://index/tracks/" + name)).setName(name)
                .setArtistName("Artist").setAlbumName("Album " + name).setDuration(60000)
                .setArtworkUri(Uri.fromFile(art))
                .addRes(new Track.Res(Uri.fromFile(file), "audio/mpeg", mTrackBytes.length, 0)).build();
    }

    static void write(File file, byte[] bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    /**
     * Advances the main looper's clock by 10 ms, then runs whatever is due. This lets delayed
     * steps such as the shadowed player's 10 ms preparation complete.
     */
    static void idle() {
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickerListsRenderersAndChoosingCastMovesPlaybackThere() throws Exception {
        // The playback service is bound first, so the controller has a service to play through.
        ServiceController<PlaybackServiceL> playback = bindPlaybackService();
        mComponent.playbackController().playTracks(Arrays.asList(track("one"), track("two")), 0);
        idle();
        assertEquals(PlaybackStateCompat.STATE_PLAYING, mComponent.playbackController().getPlaybackState().getState());

        // The now playing controls' cast button shows the picker.
        NowPlayingActivity activity = Robolectric.buildActivity(NowPlayingActivity.class).setup().get();
        idle();
        activity.findViewById(org.talsario.music.R.id.controls_cast).performClick();
        idle();
        RecyclerView list = (RecyclerView) activity.findViewById(org.talsario.music.R.id.renderer_list);
        // The renderer list fills asynchronously, and RecyclerView creates children only when laid
        // out. The loop sleeps, drains the looper and lays the list out at 1000x1000 until there
        // are two adapter items and two child views. It gives up after 200 rounds, about 2 s of
        // sleeping, and leaves the asserts below to fail.
        for (int i = 0; i < 200 && (list.getAdapter().getItemCount() < 2 || list.getChildCount() < 2); i++) {
            Thread.sleep(10);
            idle();
            list.measure(1000, 1000);
            list.layout(0, 0, 1000, 1000);
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is the local renderer, marked as the one currently playing.
        assertEquals("This device", title(list, 0));
        assertEquals("Playing here", subtitle(list, 0));
        assertEquals("Cast device", title(list, 1));

        // The Cast renderer first asks for its device.
        list.getChildAt(1).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ActivityRequestCodes.RENDERER_PICKER, picker.requestCode);
        // The picker is built from the exact intent the activity started, so it sees the same
        // extras.
        DevicePickerActivity devicePicker = Robolectric.buildActivity(DevicePickerActivity.class, picker.intent)
                .setup().get();
        ListView devices = (ListView) devicePicker.findViewById(org.talsario.music.R.id.device_picker_list);
        assertEquals(1, devices.getAdapter().getCount());
        // Picking the only device sets RESULT_OK on the picker; that result is then delivered back
        // to NowPlayingActivity with no data intent.
        devices.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(devicePicker).getResultCode());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, null);
        idle();

        PlaybackStateCompat state = mComponent.playbackController().getPlaybackState();
        // The active renderer is read from the playback state's extras as a ComponentName; after
        // switching back, the same key holds null.
        assertEquals(new ComponentName(mApp, CastRendererService.class),
                state.getExtras().getParcelable(PlaybackService.STATE_EXTRA_ACTIVE_RENDERER));
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state.getState());
        // The content id embeds the URI-encoded file URI of track one's resource, so the device
        // was handed the track that was playing locally.
        assertTrue(mDevice.getLoadedMedia().getContentId().contains(Uri.encode(track("one").getResource().getUri().toString())));
        // The device played the track to its end: the next one goes to the device.
        mDevice.finishPlaying();
        idle();
        assertEquals("two", mDevice.getLoadedMedia().getMetadata().getString(
                com.google.android.gms.cast.MediaMetadata.KEY_TITLE));

        // This device takes back.
        list.getChildAt(0).performClick();
        idle();
        assertNull(mComponent.playbackController().getPlaybackState().getExtras()
                .getParcelable(PlaybackService.STATE_EXTRA_ACTIVE_RENDERER));
        // Taking playback back unloads the device's media, while the state stays PLAYING here.
        assertNull(mDevice.getLoadedMedia());
        assertEquals(PlaybackStateCompat.STATE_PLAYING, mComponent.playbackController().getPlaybackState().getState());
        playback.destroy();
    }

    /**
     * The position indexes the list's attached children, which match adapter positions only while
     * every row is laid out and the list is not scrolled.
     */
    static String title(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(org.talsario.music.R.id.renderer_title)).getText().toString();
    }

    static String subtitle(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(org.talsario.music.R.id.renderer_subtitle)).getText().toString();
    }

    @Test
    public void deviceIsHandedTheServersUrlsOfTheTrackAndItsArt() throws Exception {
        // The device is placed in the holder directly, without the picker. The binder from onBind
        // is cast to Renderer and driven by hand.
        mComponent.castDeviceHolder().setCastDevice(mDevice);
        Renderer renderer = (Renderer) mCast.get().onBind(new Intent());
        // With true, the renderer is playing straight after load, as the assertion below checks.
        renderer.load(track("first"), true);
        MediaInfo media = mDevice.getLoadedMedia();
        assertTrue(media.getContentId(), media.getContentId().startsWith("http://127.0.0.1:"));
        assertTrue(renderer.isPlaying());

        // The server behind the content id returns the file's bytes, and the first image URL of
        // the metadata returns the art's bytes.
        assertArrayEquals(mTrackBytes, get(media.getContentId(), 200));
        assertArrayEquals(mArtBytes, get(media.getMetadata().getImages().get(0).getUrl().toString(), 200));
        // The port of the content id is reused for requests that must answer 404: an unknown path,
        // a /local URI of a missing file, and the file and art of a track that was never loaded on
        // the device.
        Uri base = Uri.parse(media.getContentId());
        get("http://127.0.0.1:" + base.getPort() + "/nothing/here", 404);
        get("http://127.0.0.1:" + base.getPort() + "/local?uri=" + Uri.encode("file:///no/such.mp3"), 404);
        // Only what the device was handed: a file of this device that wasn't cast is not served.
        Track other = track("other");
        get("http://127.0.0.1:" + base.getPort() + "/local?uri=" + Uri.encode(other.getResource().getUri().toString()), 404);
        get("http://127.0.0.1:" + base.getPort() + "/art?uri=" + Uri.encode(other.getArtInfo().getArtworkUri().toString()), 404);
    }

    /**
     * Asserts the status, with the URL as the failure message, then returns the whole body;
     * callers expecting 404 ignore the body. The 5 s connect and 10 s read timeouts stop a silent
     * server from blocking the test forever.
     */
    static byte[] get(String url, int expectedStatus) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        assertEquals(url, expectedStatus, connection.getResponseCode());
        // HttpURLConnection.getInputStream throws for 4xx and 5xx statuses, so error bodies are
        // read through getErrorStream instead.
        try (InputStream in = expectedStatus < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
