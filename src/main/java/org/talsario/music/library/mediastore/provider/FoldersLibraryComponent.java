/*
 * Dagger graph for the provider: it takes the app context from AppContextComponent, binds the
 * authority through its module, injects the provider's fields and creates the loader subcomponent
 * that shares these bindings.
 */
package org.talsario.music.library.mediastore.provider;

import dagger.Component;

import org.talsario.common.core.dagger2.AppContextComponent;
import org.talsario.music.library.mediastore.MediaStoreLibraryAuthorityModule;
import org.talsario.music.library.mediastore.loader.LoaderComponent;

@FoldersLibraryScope
@Component(
        dependencies = AppContextComponent.class,
        modules = MediaStoreLibraryAuthorityModule.class
)
public interface FoldersLibraryComponent extends AppContextComponent {
    void inject(FoldersLibraryProvider provider);
    LoaderComponent newLoaderComponent();
}
