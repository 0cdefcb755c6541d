/*
 * Points Last.fm's endpoint system property at a local MockWebServer, queues a single 500 reply,
 * and asks the application's own IndexClient for an artist's bio. The failure has to reach the
 * caller as a RuntimeException whose cause is an IOException. The property is cleared after each
 * test so that no other test inherits this endpoint.
 */
package org.talsario.music.index.provider;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;

import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.AppComponent;
import org.talsario.music.index.client.IndexClient;
import org.talsario.music.lastfm.LastFMModule;
import org.talsario.music.model.Artist;

/**
 * An artist's bio as the app's IndexClient asks the index provider for it, with Last.fm's endpoint
 * on a local server that answers with an error.
 */
@RunWith(RobolectricTestRunner.class)
public class LastFMHelperTest {

    MockWebServer server;

    @Before
    public void setUp() throws IOException {
        server = new MockWebServer();
        server.start();
        // Set before the test obtains the app component, so Last.fm calls reach this server.
        System.setProperty(LastFMModule.ENDPOINT_PROPERTY, server.url("/2.0/").toString());
    }

    @After
    public void tearDown() throws IOException {
        System.clearProperty(LastFMModule.ENDPOINT_PROPERTY);
        server.shutdown();
    }

    @Test
    public void theClientGetsTheErrorThroughTheProvider() {
        // Only one response is queued, so a retry would find no further canned reply.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("down"));
        IndexClient client = DaggerService.<AppComponent>getDaggerComponent(RuntimeEnvironment.getApplication()).indexClient();
        try {
            client.getArtistBio(Artist.builder().setName("Ann").build()).toBlocking().first();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof IOException);
        }
    }
}
