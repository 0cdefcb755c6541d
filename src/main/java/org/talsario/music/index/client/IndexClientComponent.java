/*
 * Declares a singleton-scoped graph that exposes an IndexClient alongside the app context. The
 * authority module arrives through the includes of IndexClientModule rather than this module list.
 */
package org.talsario.music.index.client;

import dagger.Component;

import javax.inject.Singleton;

import org.talsario.common.core.dagger2.AppContextComponent;
import org.talsario.common.core.dagger2.AppContextModule;
import org.talsario.music.artwork.shared.ArtworkAuthorityModule;

@Singleton
@Component
(
        modules = {
                AppContextModule.class,
                IndexClientModule.class,
                ArtworkAuthorityModule.class,
        }
)
public interface IndexClientComponent extends AppContextComponent {
    IndexClient indexClient();
}
