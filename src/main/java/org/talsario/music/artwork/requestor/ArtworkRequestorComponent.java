/*
 * Singleton-scoped component joining the requestor and app-context modules, exposing the request
 * manager plus the shared authority, preferences and context accessors.
 */
package org.talsario.music.artwork.requestor;

import dagger.Component;

import javax.inject.Singleton;

import org.talsario.common.core.dagger2.AppContextModule;
import org.talsario.music.artwork.shared.ArtworkComponentCommon;

@Singleton
@Component(modules = {
        ArtworkRequestorModule.class,
        AppContextModule.class
})
public interface ArtworkRequestorComponent extends ArtworkComponentCommon {
    ArtworkRequestManager artworkRequestManager();
}
