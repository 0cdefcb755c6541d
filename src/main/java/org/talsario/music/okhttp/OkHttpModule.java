/*
 * Supplies a single OkHttpClient with fixed connect and read timeouts and an on-disk response
 * cache. The client is built once per scope holding the @Singleton binding, and its cache lives in
 * a folder under the application context's cache directory.
 */
package org.talsario.music.okhttp;

import android.content.Context;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import org.talsario.common.core.dagger2.ForApplication;

@Module
public class OkHttpModule {

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the most the response cache may hold on disk.
     */
    static final long CACHE_SIZE = 10 * 1024 * 1024;

    /**
     * One client for the app, with a response cache in the app's cache folder.
     */
    @Provides @Singleton
    public OkHttpClient provideOkClient(@ForApplication Context appContext) {
        OkHttpClient client = new OkHttpClient();
        // A connect over 15 seconds or a read gap over 20 seconds fails the call instead of
        // waiting forever.
        client.setConnectTimeout(15, TimeUnit.SECONDS);
        client.setReadTimeout(20, TimeUnit.SECONDS);
        client.setCache(new Cache(new File(appContext.getCacheDir(), "okhttp"), CACHE_SIZE));
        return client;
    }

}
