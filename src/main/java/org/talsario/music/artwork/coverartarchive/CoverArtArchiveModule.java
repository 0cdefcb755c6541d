package org.talsario.music.artwork.coverartarchive;

import com.squareup.okhttp.OkHttpClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import org.talsario.music.okhttp.OkHttpModule;

@Module(includes = OkHttpModule.class)
public class CoverArtArchiveModule {

    /** The setting that points the client at another Cover Art Archive endpoint. */
    public static final String ENDPOINT_PROPERTY = "org.talsario.music.coverartarchive.endpoint";
    static final String DEFAULT_ENDPOINT = "https://coverartarchive.org/";

    @Provides @Named("coverartarchiveendpoint")
    public String provideCoverArtArchiveEndpoint() {
        return System.getProperty(ENDPOINT_PROPERTY, DEFAULT_ENDPOINT);
    }

    @Provides @Singleton
    public CoverArtArchive provideCoverArtArchive(OkHttpClient client,
                                                  @Named("coverartarchiveendpoint") String endpoint) {
        return new CoverArtArchive(client, endpoint);
    }

}
