/*
 * Relays a remote track to the Cast device: the track parameter selects the resource that
 * CastRendererService.load cached, OkHttp fetches the resource's Uri, and the answer is streamed
 * back through CastServer.Response.
 */
package org.talsario.music.renderer.googlecast.server;

import android.net.Uri;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import javax.inject.Inject;

import org.talsario.music.model.Track;
import org.talsario.music.renderer.googlecast.TrackResCache;

import timber.log.Timber;

/**
 * Serves a track of a remote library: fetches its resource (kept in TrackResCache under the
 * track's Uri when the track was cast) and passes it on.
 */
public class ProxyHandler implements CastServer.Handler {

    final OkHttpClient mOkClient;
    final TrackResCache mTrackResCache;

    @Inject
    public ProxyHandler(OkHttpClient mOkClient, TrackResCache mTrackResCache) {
        this.mOkClient = mOkClient;
        this.mTrackResCache = mTrackResCache;
    }

    @Override
    public void handle(CastServer.Request request, CastServer.Response response) throws IOException {
        String track = request.getParameter(CastServer.PARAM_TRACK);
        // A request with no track parameter, or for a track that isn't in the cache, gets 404.
        Track.Res res = track != null ? mTrackResCache.get(Uri.parse(track)) : null;
        if (res == null) {
            response.sendError(404);
            return;
        }
        // The request's own method is reused, so a HEAD stays a HEAD upstream; an IOException from
        // the call ends the request in CastServer.serve.
        Response upstream = mOkClient.newCall(new Request.Builder()
                .url(res.getUri().toString())
                .method(request.getMethod(), null)
                .build()).execute();
        ResponseBody body = upstream.body();
        if (!upstream.isSuccessful()) {
            Timber.w("%s answered %d", res.getUri(), upstream.code());
            body.close();
            // An upstream 404 stays 404; any other failure, such as 403 or 500, becomes 502. The
            // upstream body is closed first, since it won't be sent.
            response.sendError(upstream.code() == 404 ? 404 : 502);
            return;
        }
        // The upstream Content-Type wins over the cached MIME type. contentLength is -1 when
        // upstream gives none; send then leaves out Content-Length, and it closes the stream when
        // done.
        String type = upstream.header("Content-Type", res.getMimeType());
        response.send(200, type, body.contentLength(), body.byteStream());
    }
}
