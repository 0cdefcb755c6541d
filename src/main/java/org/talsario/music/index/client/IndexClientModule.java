/*
 * Binds IndexClient to IndexClientImpl with no scope of its own. It includes
 * IndexProviderAuthorityModule, so the authority string reaches the impl.
 */
package org.talsario.music.index.client;

import dagger.Module;
import dagger.Provides;

import org.talsario.music.index.IndexProviderAuthorityModule;

@Module(
        includes = IndexProviderAuthorityModule.class
)
public class IndexClientModule {

    @Provides public IndexClient provideINdexClient(IndexClientImpl impl) {
        return impl;
    }

}
