package org.talsario.music.artwork.coverartarchive;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Client of the Cover Art Archive: the front cover of a MusicBrainz release.
 */
public class CoverArtArchive {

    private final OkHttpClient mClient;
    private final String mEndpoint;

    public CoverArtArchive(OkHttpClient client, String endpoint) {
        mClient = client;
        mEndpoint = endpoint.endsWith("/") ? endpoint : endpoint + "/";
    }

    /**
     * The front cover image of the release with this MusicBrainz id, or null when the archive has
     * none. The caller closes the stream.
     */
    public InputStream getFrontCover(String releaseMbid) throws IOException {
        Request request = new Request.Builder()
                .url(mEndpoint + "release/" + releaseMbid + "/front")
                .get()
                .build();
        Response response = mClient.newCall(request).execute();
        if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
            response.body().close();
            return null;
        }
        if (!response.isSuccessful()) {
            response.body().close();
            throw new IOException("Cover Art Archive answered " + response.code() + " for " + releaseMbid);
        }
        return response.body().byteStream();
    }

}
