/*
 * Serves Last.fm album lookups and Cover Art Archive or image paths from one local MockWebServer,
 * and points both modules' endpoint system properties at it. Tests fill a map of canned answers
 * with album and file, which build keys the same way dispatch derives them from each incoming
 * request. Any key without an answer gets a 404 with a Last.fm-style error body. A request whose
 * key contains "slow" blocks on gate until the test counts it down, so tear-down has to release
 * it.
 */
package org.talsario.music.artwork;

import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.mockwebserver.Dispatcher;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import javax.imageio.ImageIO;

import okio.Buffer;

import org.talsario.music.artwork.coverartarchive.CoverArtArchiveModule;
import org.talsario.music.lastfm.LastFMModule;

/** Last.fm and the Cover Art Archive on this machine, with the answers a test gives them. */
class ArtServer extends Dispatcher {

    final MockWebServer server = new MockWebServer();
    /**
     * Keys are "album:<name>" for Last.fm lookups and the encoded path for everything else; the
     * server's threads read the map while the test writes to it.
     */
    final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    /**
     * Starts closed and opens once, so every "slow" request waits until the first countDown and
     * none waits afterwards.
     */
    final CountDownLatch gate = new CountDownLatch(1);

    ArtServer() throws IOException {
        server.setDispatcher(this);
        server.start();
        // Modules built after this point in the same JVM call this server rather than the real
        // services.
        System.setProperty(LastFMModule.ENDPOINT_PROPERTY, server.url("/2.0/").toString());
        System.setProperty(CoverArtArchiveModule.ENDPOINT_PROPERTY, server.url("/caa/").toString());
    }

    ArtServer album(String album, String mbid, String imagePath) {
        // A null path becomes an empty image URL, which is how the reply says that Last.fm has no
        // image.
        String image = imagePath == null ? "" : server.url(imagePath).toString();
        answers.put("album:" + album, new MockResponse().setBody("{\"album\":{\"name\":\"" + album
                + "\",\"artist\":\"Artist\",\"mbid\":\"" + mbid + "\",\"image\":[{\"#text\":\"" + image
                + "\",\"size\":\"large\"}]}}"));
        return this;
    }

    ArtServer file(String path, byte[] bytes) {
        answers.put(path, new MockResponse().setBody(new Buffer().write(bytes)));
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
        // getPath carries only the path and the query, so a placeholder host is prefixed to let
        // HttpUrl parse parameters: "/2.0/?method=album.getinfo&album=Album" gives "album:Album",
        // and "/caa/release/mbid-1/front" stays as it is.
        HttpUrl url = HttpUrl.parse("http://localhost" + request.getPath());
        String key = "album.getinfo".equals(url.queryParameter("method"))
                ? "album:" + url.queryParameter("album") : url.encodedPath();
        // The match is case-sensitive: "album:Slow" passes through, while
        // "/caa/release/slow/front" waits.
        if (key.contains("slow")) {
            gate.await();
        }
        MockResponse answer = answers.get(key);
        return answer != null ? answer
                : new MockResponse().setResponseCode(404).setBody("{\"error\":6,\"message\":\"Not found\"}");
    }

    /**
     * An 8x8 image in a single colour; tests compare the bytes served against this same array, not
     * against a fresh encoding.
     */
    static byte[] png(Color color) throws IOException {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
