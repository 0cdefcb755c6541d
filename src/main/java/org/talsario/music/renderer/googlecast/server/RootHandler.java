package org.talsario.music.renderer.googlecast.server;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

/**
 * Answers what no other handler takes: the root with a short text, anything else with 404.
 */
public class RootHandler implements CastServer.Handler {

    @Inject
    public RootHandler() {
    }

    @Override
    public void handle(CastServer.Request request, CastServer.Response response) throws IOException {
        if (!"/".equals(request.getPath())) {
            response.sendError(404);
            return;
        }
        byte[] text = "Cast server\n".getBytes(StandardCharsets.UTF_8);
        response.send(200, "text/plain", text.length, new ByteArrayInputStream(text));
    }
}
