/*
 * Answers /art requests that CastServer has already matched against its handed-out uris. It opens
 * the uri through the service's ContentResolver and streams the data with no Content-Length.
 */
package org.talsario.music.renderer.googlecast.server;

import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import org.talsario.music.renderer.googlecast.CastRendererService;

import timber.log.Timber;

/**
 * Serves a track's art: what the artwork provider gives at the request's uri.
 */
public class ArtHandler implements CastServer.Handler {

    final CastRendererService mService;

    @Inject
    public ArtHandler(CastRendererService mService) {
        this.mService = mService;
    }

    @Override
    public void handle(CastServer.Request request, CastServer.Response response) throws IOException {
        String param = request.getParameter(CastServer.PARAM_URI);
        // A missing uri parameter, an unknown resource and a null stream all end in 404.
        if (param == null) {
            response.sendError(404);
            return;
        }
        Uri uri = Uri.parse(param);
        InputStream in;
        try {
            in = mService.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            Timber.d("No art at %s", uri);
            in = null;
        }
        if (in == null) {
            response.sendError(404);
            return;
        }
        String type = mService.getContentResolver().getType(uri);
        response.send(200, type != null && !type.endsWith("*") ? type : "image/jpeg", -1, in);
    }
}
