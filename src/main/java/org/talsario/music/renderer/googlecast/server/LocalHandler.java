/*
 * Answers /local requests that CastServer has already matched against its handed-out uris: it
 * streams the uri through the ContentResolver, without a Content-Length.
 */
package org.talsario.music.renderer.googlecast.server;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Serves a track of this device: the resource at the request's uri (a file or a content Uri),
 * with the type the request names.
 */
public class LocalHandler implements CastServer.Handler {

    final Context mContext;

    @Inject
    public LocalHandler(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void handle(CastServer.Request request, CastServer.Response response) throws IOException {
        String uri = request.getParameter(CastServer.PARAM_URI);
        if (uri == null) {
            response.sendError(404);
            return;
        }
        InputStream in;
        try {
            in = mContext.getContentResolver().openInputStream(Uri.parse(uri));
        } catch (FileNotFoundException | SecurityException e) {
            // A missing file or a denied permission is logged and answered with 404, like a
            // missing uri or a null stream.
            Timber.w("Can't open %s: %s", uri, e.getMessage());
            in = null;
        }
        if (in == null) {
            response.sendError(404);
            return;
        }
        // The type is the resource's MIME type that getLocalUrl put in the URL; without it, the
        // response uses application/octet-stream.
        String type = request.getParameter(CastServer.PARAM_TYPE);
        response.send(200, type != null ? type : "application/octet-stream", -1, in);
    }
}
