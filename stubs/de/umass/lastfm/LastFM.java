/*
 * Stand-in for the Last.fm web-service client that no package registry serves: a small client of
 * Last.fm's json API (artist.getinfo and album.getinfo) over the OkHttpClient that LastFMModule
 * builds, which signs each request with the api key. Written for this project from its callers.
 */
package de.umass.lastfm;

import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LastFM {

    /** Last.fm answered with an error, or with something that isn't its json. */
    public static class LastFMException extends IOException {
        public LastFMException(String message) {
            super(message);
        }
    }

    /** What artist.getinfo and album.getinfo tell of an artist or an album. */
    public static class Info {
        public String name;
        public String mbid;
        /** The largest image Last.fm gives, or null. */
        public String imageUrl;
        public String bioSummary;
        public String bioContent;
        public final List<String> similar = new ArrayList<>();
    }

    private final HttpUrl endpoint;
    private final OkHttpClient client;

    public LastFM(String endpoint, OkHttpClient client) {
        this.endpoint = HttpUrl.parse(endpoint);
        this.client = client;
    }

    public Info getArtistInfo(String artist) throws IOException {
        JSONObject json = call(endpoint.newBuilder().addQueryParameter("method", "artist.getinfo")
                .addQueryParameter("artist", artist).addQueryParameter("autocorrect", "1").build());
        JSONObject artistJson = json.optJSONObject("artist");
        if (artistJson == null) {
            throw new LastFMException("No artist in answer");
        }
        Info info = read(artistJson);
        JSONObject bio = artistJson.optJSONObject("bio");
        if (bio != null) {
            info.bioSummary = bio.optString("summary", null);
            info.bioContent = bio.optString("content", null);
        }
        JSONObject similar = artistJson.optJSONObject("similar");
        JSONArray artists = similar != null ? similar.optJSONArray("artist") : null;
        for (int ii = 0; artists != null && ii < artists.length(); ii++) {
            info.similar.add(artists.optJSONObject(ii).optString("name"));
        }
        return info;
    }

    public Info getAlbumInfo(String artist, String album) throws IOException {
        JSONObject json = call(endpoint.newBuilder().addQueryParameter("method", "album.getinfo")
                .addQueryParameter("artist", artist).addQueryParameter("album", album)
                .addQueryParameter("autocorrect", "1").build());
        JSONObject albumJson = json.optJSONObject("album");
        if (albumJson == null) {
            throw new LastFMException("No album in answer");
        }
        return read(albumJson);
    }

    static Info read(JSONObject json) {
        Info info = new Info();
        info.name = json.optString("name", null);
        info.mbid = json.optString("mbid", null);
        if (info.mbid != null && info.mbid.isEmpty()) {
            info.mbid = null;
        }
        JSONArray images = json.optJSONArray("image");
        for (int ii = 0; images != null && ii < images.length(); ii++) {
            String url = images.optJSONObject(ii).optString("#text");
            if (!url.isEmpty()) {
                info.imageUrl = url; // sizes come smallest first
            }
        }
        return info;
    }

    JSONObject call(HttpUrl url) throws IOException {
        Response response = client.newCall(new Request.Builder().url(url).get().build()).execute();
        String body = response.body().string();
        JSONObject json;
        try {
            json = new JSONObject(body);
        } catch (JSONException e) {
            throw new LastFMException("Not json: " + response.message());
        }
        if (json.has("error")) {
            throw new LastFMException(json.optString("message"));
        }
        if (!response.isSuccessful()) {
            throw new LastFMException(response.message());
        }
        return json;
    }
}
