/*
 * Robolectric tests of the artwork content provider. Each test registers answers on a fresh
 * ArtServer, builds an ArtworkComponent on the application, and reads art through the
 * ContentResolver at the URI built from the component's authority. The tests cover fetching once
 * and then serving from the disk cache, falling back from the cover to Last.fm's image, the
 * absence of art, the wifi-only preference, the in-memory helper and trimming of the cache when it
 * opens. The provider signals missing art as a FileNotFoundException from openInputStream.
 */
package org.talsario.music.artwork;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.talsario.common.core.dagger2.AppContextModule;
import org.talsario.music.artwork.provider.ArtworkComponent;
import org.talsario.music.artwork.provider.ArtworkProvider;
import org.talsario.music.artwork.provider.DaggerArtworkComponent;
import org.talsario.music.artwork.service.ArtworkProviderHelper;
import org.talsario.music.artwork.service.ArtworkProviderHelperModule;
import org.talsario.music.artwork.shared.ArtworkPreferences;
import org.talsario.music.model.ArtInfo;

@RunWith(RobolectricTestRunner.class)
public class ArtworkProviderTest {

    ArtServer art;
    Context context;
    ArtworkComponent component;
    ContentResolver resolver;

    @Before
    public void setUp() throws Exception {
        // Created first, so the endpoint properties are already set when the component is built.
        art = new ArtServer();
        context = RuntimeEnvironment.getApplication();
        component = DaggerArtworkComponent.builder().appContextModule(new AppContextModule(context)).build();
        resolver = context.getContentResolver();
    }

    @After
    public void tearDown() throws Exception {
        // Each test gets its own server on its own port, so answers never carry over between
        // tests.
        art.server.shutdown();
    }

    /**
     * Reads the whole stream in 4096-byte chunks until read returns -1; when the provider has no
     * image, the FileNotFoundException comes from openInputStream and is left to propagate to the
     * caller.
     */
    byte[] read(ArtInfo artInfo) throws Exception {
        Uri uri = ArtworkProvider.createArtworkUri(component.artworkAuthority(), artInfo);
        try (InputStream in = resolver.openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Test
    public void albumCoverIsFetchedOnceThenServedFromTheCache() throws Exception {
        byte[] cover = ArtServer.png(Color.RED);
        art.album("Album", "mbid-1", null).file("/caa/release/mbid-1/front", cover);
        ArtInfo artInfo = ArtInfo.forAlbum("Artist", "Album", null);

        assertArrayEquals(cover, read(artInfo));
        // Two requests in all: the Last.fm album.getinfo lookup, then the Cover Art Archive front
        // for mbid-1.
        assertEquals(2, art.server.getRequestCount());
        assertArrayEquals(cover, read(artInfo));
        // Still two after the second read, so that read came from the cache and made no request.
        assertEquals(2, art.server.getRequestCount());
        assertNotNull(component.bitmapDiskCache().getFile(artInfo.cacheKey()));
    }

    @Test
    public void withoutACoverLastFmsImageIsUsed() throws Exception {
        byte[] image = ArtServer.png(Color.BLUE);
        // No answer is registered for /caa/release/mbid-2/front, so that request gets a 404 and
        // the image named in Last.fm's reply is the one returned.
        art.album("Other", "mbid-2", "/images/other.png").file("/images/other.png", image);

        assertArrayEquals(image, read(ArtInfo.forAlbum("Artist", "Other", null)));
    }

    @Test
    public void noArtGivesNoImage() throws Exception {
        art.album("Nothing", "mbid-3", null);
        try {
            // Last.fm knows this album but the reply has an empty image URL and no cover is
            // registered.
            read(ArtInfo.forAlbum("Artist", "Nothing", null));
            fail("an image for an album without art");
        } catch (FileNotFoundException expected) {
        }
        // Nor for an album that Last.fm doesn't know.
        try {
            // No answer exists for "album:Unknown", so the lookup itself gets a 404.
            read(ArtInfo.forAlbum("Artist", "Unknown", null));
            fail("an image for an unknown album");
        } catch (FileNotFoundException expected) {
        }
        // Nor for an album whose tags name no artist (not one of an artist named "null").
        art.album("Album", "mbid-1", null).file("/caa/release/mbid-1/front", ArtServer.png(Color.RED));
        try {
            read(ArtInfo.forAlbum(null, "Album", null));
            fail("an image for an album without artist");
        } catch (FileNotFoundException expected) {
        }
    }

    @Test
    public void onlyOnWifiFetchesNothingOverMobileData() throws Exception {
        art.album("Album", "mbid-1", null).file("/caa/release/mbid-1/front", ArtServer.png(Color.RED));
        // commit writes synchronously, so the preference is in place before the read.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean(ArtworkPreferences.ONLY_ON_WIFI, true).commit();
        // Robolectric's device is on mobile data.
        try {
            read(ArtInfo.forAlbum("Artist", "Album", null));
            fail("fetched over mobile data");
        } catch (FileNotFoundException expected) {
        }
        // Not even the Last.fm lookup was sent.
        assertEquals(0, art.server.getRequestCount());
    }

    @Test
    public void helperGivesPlaybackTheArtAndKeepsItInMemory() throws Exception {
        art.album("Album", "mbid-1", null).file("/caa/release/mbid-1/front", ArtServer.png(Color.RED));
        // The helper keeps its own LRU cache from the module, separate from the component's disk
        // cache.
        ArtworkProviderHelper helper = new ArtworkProviderHelper(context,
                new ArtworkProviderHelperModule().provideBitmapLruCache());
        ArtInfo artInfo = ArtInfo.forAlbum("Artist", "Album", null);

        Bitmap bitmap = helper.getArtwork(artInfo).toBlocking().first();
        assertNotNull(bitmap);
        // The same instance comes back, so the second call was answered from memory.
        assertSame(bitmap, helper.getArtwork(artInfo).toBlocking().first());
        // An artist with no art emits null rather than an error.
        assertNull(helper.getArtwork(ArtInfo.forArtist("Nobody", null)).toBlocking().first());
    }

    @Test
    public void aCachePastItsSizeIsTrimmedWhenItOpens() throws Exception {
        // As after a smaller size chosen in the settings and the restart: no art is fetched anew.
        File older = component.bitmapDiskCache().put("artist:older", new ByteArrayInputStream(new byte[1]));
        File newer = component.bitmapDiskCache().put("artist:newer", new ByteArrayInputStream(new byte[1]));
        for (File file : new File[] {older, newer}) {
            try (RandomAccessFile f = new RandomAccessFile(file, "rw")) {
                // Each file is grown to 60 MiB, 120 MiB in total.
                f.setLength(60L * 1024 * 1024);
            }
        }
        // One minute older, so that file is the one expected to go first.
        older.setLastModified(newer.lastModified() - 60000);

        // A new component opens the cache afresh, and only that opening can have removed the older
        // file.
        DaggerArtworkComponent.builder().appContextModule(new AppContextModule(context)).build().bitmapDiskCache();
        assertFalse(older.exists());
        assertTrue(newer.exists());
    }
}
