/*
 * Supplies the application as the @ForApplication Context; @Singleton keeps one binding per
 * component.
 */
package org.talsario.music;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.talsario.common.core.dagger2.ForApplication;

/**
 * The application, as the app-wide component's context.
 */
@Module
public class AppModule {

    private final App mApp;

    public AppModule(App app) {
        mApp = app;
    }

    @Provides @Singleton @ForApplication
    public Context provideAppContext() {
        // Returns the App given to the constructor.
        return mApp;
    }
}
