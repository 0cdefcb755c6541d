/*
 * Binds the ArtworkRequestManager interface to its implementation and includes the authority
 * module so its string binding is available.
 */
package org.talsario.music.artwork.requestor;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.talsario.music.artwork.shared.ArtworkAuthorityModule;

@Module(includes = {
        ArtworkAuthorityModule.class
})
public class ArtworkRequestorModule {
    @Provides @Singleton
    public ArtworkRequestManager provideArtworkRequestManager(ArtworkRequestManagerImpl iml) {
        return iml;
    }
}
