/*
 * Dagger bindings for the Last.fm client: the endpoint, read from a system property with a
 * default, the api key from the build config, an HTTP client that adds the key to calls to that
 * endpoint, and the LastFM object built on both. The same named endpoint feeds the client's base
 * and the interceptor's prefix test, so the two agree.
 */
package org.talsario.music.lastfm;

import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import dagger.Module;
import dagger.Provides;

import de.umass.lastfm.LastFM;

import java.io.IOException;

import javax.inject.Named;
import javax.inject.Singleton;

import org.talsario.music.okhttp.OkHttpModule;

@Module(includes = OkHttpModule.class)
public class LastFMModule {

    /** The setting that points the client at another Last.fm endpoint. */
    public static final String ENDPOINT_PROPERTY = "org.talsario.music.lastfm.endpoint";
    static final String DEFAULT_ENDPOINT = "https://ws.audioscrobbler.com/2.0/";

    @Provides @Named("lfmendpoint")
    public String provideLfmendpoint() {
        // Read on each call; with the property unset, the default endpoint is used.
        return System.getProperty(ENDPOINT_PROPERTY, DEFAULT_ENDPOINT);
    }

    @Provides @Named("lfmapikey")
    public String provideLfmapiKEy() {
        return BuildConfig.LASTFM_KEY;
    }

    /**
     * A copy of the app's client that signs every request to the endpoint with the api key and
     * asks for json.
     */
    @Provides @Singleton @Named("lastfm")
    public OkHttpClient provideOkHttpClient(OkHttpClient client, @Named("lfmapikey") final String apiKey,
                                            @Named("lfmendpoint") final String endpoint) {
        // The interceptor is added to the clone rather than to the injected app client.
        OkHttpClient lfmClient = client.clone();
        lfmClient.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // Requests to other hosts pass unchanged; setQueryParameter replaces any api_key
                // or format value that the request already had.
                if (!request.urlString().startsWith(endpoint)) {
                    return chain.proceed(request);
                }
                HttpUrl url = request.httpUrl().newBuilder()
                        .setQueryParameter("api_key", apiKey)
                        .setQueryParameter("format", "json")
                        .build();
                return chain.proceed(request.newBuilder().url(url).build());
            }
        });
        return lfmClient;
    }

    @Provides @Singleton
    public LastFM provideLastFM(@Named("lfmendpoint") String endpoint, @Named("lastfm") OkHttpClient client) {
        return new LastFM(endpoint, client);
    }

}
