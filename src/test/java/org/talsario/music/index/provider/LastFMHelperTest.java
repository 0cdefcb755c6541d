package org.talsario.music.index.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import de.umass.lastfm.LastFM;

import java.io.IOException;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.talsario.music.index.IndexComponent;
import org.talsario.music.index.client.IndexClient;
import org.talsario.music.index.client.IndexClientImpl;
import org.talsario.music.index.model.BioSummary;
import org.talsario.music.lastfm.LastFMModule;
import org.talsario.music.model.Artist;

/**
 * LastFMHelper from DaggerIndexComponent, with Last.fm's endpoint on a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class LastFMHelperTest {

    MockWebServer server;
    LastFMHelper helper;

    @Before
    public void setUp() throws IOException {
        server = new MockWebServer();
        server.start();
        System.setProperty(LastFMModule.ENDPOINT_PROPERTY, server.url("/2.0/").toString());
        helper = IndexComponent.FACTORY.call(RuntimeEnvironment.getApplication()).lastFMHelper();
    }

    @After
    public void tearDown() throws IOException {
        System.clearProperty(LastFMModule.ENDPOINT_PROPERTY);
        server.shutdown();
    }

    @Test
    public void readsAnArtistsBio() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"artist\":{\"name\":\"Ann Lee\",\"mbid\":\"\","
                + "\"bio\":{\"summary\":\"Short.\",\"content\":\"Born in a town.\"},"
                + "\"similar\":{\"artist\":[{\"name\":\"Bob\"},{\"name\":\"Cy\"}]}}}"));

        BioSummary bio = helper.getArtistBio("ann lee");

        assertEquals("Ann Lee", bio.getArtistName());
        assertEquals("Born in a town.", bio.getBio());
        assertEquals(Arrays.asList("Bob", "Cy"), bio.getSimilarArtists());
        RecordedRequest request = server.takeRequest();
        assertTrue(request.getPath(), request.getPath().contains("method=artist.getinfo"));
        assertTrue(request.getPath(), request.getPath().contains("artist=ann%20lee"));
    }

    @Test
    public void failsCleanlyOnAnError() {
        server.enqueue(new MockResponse().setResponseCode(400)
                .setBody("{\"error\":6,\"message\":\"The artist you supplied could not be found\"}"));
        try {
            helper.getArtistBio("nobody");
            fail();
        } catch (IOException e) {
            assertTrue(e instanceof LastFM.LastFMException);
            assertEquals(6, ((LastFM.LastFMException) e).code);
        }
    }

    @Test
    public void theClientGetsTheErrorThroughTheProvider() {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("down"));
        IndexClient client = new IndexClientImpl(RuntimeEnvironment.getApplication(),
                "org.talsario.music.provider.index", "org.talsario.music.provider.artwork");
        try {
            client.getArtistBio(Artist.builder().setName("Ann").build()).toBlocking().first();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof IOException);
        }
    }
}
