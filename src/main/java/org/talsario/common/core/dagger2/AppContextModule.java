package org.talsario.common.core.dagger2;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * A Dagger module that keeps the application context of whatever Context it is given, so that
 * passing an Activity does not hold that Activity. It provides that context, qualified
 * ForApplication, as a singleton.
 */
@Module
public class AppContextModule {

    private final Context appContext;

    public AppContextModule(Context context) {
        this.appContext = context.getApplicationContext();
    }

    @Provides @Singleton @ForApplication
    public Context provideAppContext() {
        return appContext;
    }

}
