/*
 * Fragment for the controls screen; newScreen returns a new ControlsScreen on every call.
 */
package org.talsario.music.ui3.main;

import org.talsario.common.ui.mortar.Screen;
import org.talsario.common.ui.mortarfragment.MortarFragment;

public class ControlsScreenFragment extends MortarFragment {

    @Override
    protected Screen newScreen() {
        return new ControlsScreen();
    }

}
