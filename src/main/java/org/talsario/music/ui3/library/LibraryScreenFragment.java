/*
 * Hosts the library screen in a fragment: newScreen returns a new LibraryScreen on every call, and
 * ni builds a plain instance.
 */
package org.talsario.music.ui3.library;

import org.talsario.common.ui.mortar.Screen;
import org.talsario.common.ui.mortarfragment.MortarFragment;

public class LibraryScreenFragment extends MortarFragment {

    public static LibraryScreenFragment ni() {
        return new LibraryScreenFragment();
    }

    @Override
    protected Screen newScreen() {
        return new LibraryScreen();
    }

}
