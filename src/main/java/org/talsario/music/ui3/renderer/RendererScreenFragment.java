package org.talsario.music.ui3.renderer;

import org.talsario.common.ui.mortar.Screen;
import org.talsario.common.ui.mortarfragment.MortarFragment;

/**
 * The renderer picker as the main content (the controls' cast button shows it).
 */
public class RendererScreenFragment extends MortarFragment {

    @Override
    protected Screen newScreen() {
        return new RendererScreen();
    }

}
