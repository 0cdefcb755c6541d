/*
 * Binds the IndexDatabase interface to IndexDatabaseImpl as a singleton. It includes the authority
 * and LastFM modules, so any component that lists this module also gets their bindings.
 */
package org.talsario.music.index;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.talsario.music.index.database.IndexDatabase;
import org.talsario.music.index.database.IndexDatabaseImpl;
import org.talsario.music.lastfm.LastFMModule;

@Module(
        includes = {
                IndexProviderAuthorityModule.class,
                LastFMModule.class
        }
)
public class IndexModule {

    @Provides @Singleton
    IndexDatabase provideIndexDatabase(IndexDatabaseImpl impl) {
        return impl;
    }

}
