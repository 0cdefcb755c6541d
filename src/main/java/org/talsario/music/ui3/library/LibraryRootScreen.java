/*
 * Names each provider's screen by its authority. It builds the screen's component as a
 * subcomponent of the LibraryScreenComponent in the parent scope, giving it a
 * LibraryRootScreenModule that holds this screen.
 */
package org.talsario.music.ui3.library;

import android.content.res.Resources;

import mortar.MortarScope;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortar.ComponentFactory;
import org.talsario.common.ui.mortar.Layout;
import org.talsario.common.ui.mortar.Screen;
import org.talsario.common.ui.mortar.WithComponentFactory;
import org.talsario.music.R;
import org.talsario.music.library.LibraryProviderInfo;

/**
 * One library provider in the library screen: its name and its roots. Its component is a
 * subcomponent of the library screen's (its parent scope's).
 */
@Layout(R.layout.library_root)
@WithComponentFactory(LibraryRootScreen.Factory.class)
public class LibraryRootScreen extends Screen {

    final LibraryProviderInfo providerInfo;

    public LibraryRootScreen(LibraryProviderInfo providerInfo) {
        this.providerInfo = providerInfo;
    }

    @Override
    public String getName() {
        // Adding the authority gives providers with different authorities different scope names.
        return super.getName() + '-' + providerInfo.getAuthority();
    }

    public static class Factory extends ComponentFactory<LibraryRootScreen> {
        @Override
        protected Object createDaggerComponent(Resources resources, MortarScope parentScope, LibraryRootScreen screen) {
            // The parent scope must hold a LibraryScreenComponent; any other component type fails
            // this assignment with a ClassCastException.
            LibraryScreenComponent libraryComponent = DaggerService.getDaggerComponent(parentScope);
            return libraryComponent.rootScreenComponent(new LibraryRootScreenModule(screen));
        }
    }
}
