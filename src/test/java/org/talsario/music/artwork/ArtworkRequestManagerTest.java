/*
 * Robolectric tests of ArtworkRequestManager, which loads album art into an ImageView through
 * Glide and reports a Palette to a listener. Answers come from ArtServer, and the listener
 * collects palettes into a list that the tests poll with await. One test holds the cover response
 * on ArtServer's gate so that it can cancel the request while the load is in flight.
 */
package org.talsario.music.artwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.talsario.music.Helpers.await;

import android.content.Context;
import android.support.v7.graphics.Palette;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.awt.Color;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.talsario.common.core.dagger2.AppContextModule;
import org.talsario.common.glide.PalettizedBitmapDrawable;
import org.talsario.music.artwork.cache.BitmapDiskCache;
import org.talsario.music.artwork.provider.DaggerArtworkComponent;
import org.talsario.music.artwork.requestor.ArtworkRequestManager;
import org.talsario.music.artwork.requestor.DaggerArtworkRequestorComponent;
import org.talsario.music.model.ArtInfo;

@RunWith(RobolectricTestRunner.class)
public class ArtworkRequestManagerTest {

    ArtServer art;
    Context context;
    ArtworkRequestManager requestor;
    ImageView imageView;
    /**
     * Filled by the listener on whichever thread delivers the palette; tests only poll it and
     * never clear it.
     */
    final List<Palette> palettes = new ArrayList<>();
    final Palette.PaletteAsyncListener listener = new Palette.PaletteAsyncListener() {
        @Override
        public void onGenerated(Palette palette) {
            palettes.add(palette);
        }
    };

    @Before
    public void setUp() throws Exception {
        // Glide is a process-wide singleton: each test starts it on its own application.
        Field glide = Glide.class.getDeclaredField("glide");
        glide.setAccessible(true);
        // Clearing the static instance makes the next Glide.get build it anew on this test's
        // application.
        glide.set(null, null);
        art = new ArtServer();
        context = RuntimeEnvironment.getApplication();
        requestor = DaggerArtworkRequestorComponent.builder()
                .appContextModule(new AppContextModule(context)).build().artworkRequestManager();
        imageView = new ImageView(context);
        // The view is never laid out, so these fixed 64x64 layout params are what give Glide a
        // size to load at.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(64, 64));
    }

    @After
    public void tearDown() throws Exception {
        // Releases any request still waiting on the gate before shutdown.
        art.gate.countDown();
        art.server.shutdown();
    }

    @Test
    public void albumArtGoesIntoTheViewWithItsPalette() throws Exception {
        art.album("Album", "mbid-1", null).file("/caa/release/mbid-1/front", ArtServer.png(Color.RED));

        requestor.newRequest(ArtInfo.forAlbum("Artist", "Album", null), imageView, listener, null);
        await(() -> !palettes.isEmpty());

        assertEquals(1, palettes.size());
        assertNotNull(palettes.get(0));
        assertTrue(imageView.getDrawable() instanceof PalettizedBitmapDrawable);
        // The drawable carries the same palette that the listener received.
        assertEquals(palettes.get(0), ((PalettizedBitmapDrawable) imageView.getDrawable()).getPalette());
    }

    @Test
    public void cancelRequestStopsTheLoad() throws Exception {
        // The mbid "slow" puts "slow" into the cover path, so only the cover request blocks; the
        // lookup key "album:Slow" does not match.
        art.album("Slow", "slow", null).file("/caa/release/slow/front", ArtServer.png(Color.GREEN));

        ArtInfo artInfo = ArtInfo.forAlbum("Artist", "Slow", null);
        Target<PalettizedBitmapDrawable> target = requestor.newRequest(artInfo, imageView, listener, null);
        // Two requests means the Last.fm lookup has been answered and the cover request is now
        // held at the gate.
        await(() -> art.server.getRequestCount() == 2);
        // Cancels while the cover is still held, then lets it through.
        requestor.cancelRequest(imageView, target);
        art.gate.countDown();
        // The provider caches the cover all the same; the view gets nothing.
        BitmapDiskCache cache = DaggerArtworkComponent.builder().appContextModule(new AppContextModule(context))
                .build().bitmapDiskCache();
        await(() -> cache.getFile(artInfo.cacheKey()) != null);
        // After the cover lands in the cache, the test waits up to four more seconds for a palette
        // that ought never to arrive.
        long cached = System.currentTimeMillis();
        await(() -> !palettes.isEmpty() || System.currentTimeMillis() > cached + 4000);

        assertTrue(palettes.isEmpty());
        assertNull(imageView.getDrawable());
    }
}
