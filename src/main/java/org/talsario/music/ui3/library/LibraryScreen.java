/*
 * Has no state of its own. Its Factory builds its component from the MusicActivityComponent in the
 * parent scope, giving LibraryScreenComponent.FACTORY this screen. That component later serves as
 * the parent of each LibraryRootScreen's subcomponent.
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
import org.talsario.music.ui3.MusicActivityComponent;

/**
 * The libraries whose folders can be added to the index: one LibraryRootScreen per library
 * provider, each with its roots.
 */
@Layout(R.layout.library_screen)
@WithComponentFactory(LibraryScreen.Factory.class)
public class LibraryScreen extends Screen {

    public static class Factory extends ComponentFactory<LibraryScreen> {
        @Override
        protected Object createDaggerComponent(Resources resources, MortarScope parentScope, LibraryScreen screen) {
            // The parent scope must hold a MusicActivityComponent; any other component type fails
            // here with a ClassCastException.
            MusicActivityComponent activityComponent = DaggerService.getDaggerComponent(parentScope);
            return LibraryScreenComponent.FACTORY.call(activityComponent, screen);
        }
    }
}
