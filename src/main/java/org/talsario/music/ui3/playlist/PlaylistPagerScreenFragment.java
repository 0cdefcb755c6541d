/*
 * Puts the playlist pager in a MortarFragment; each newScreen call returns a fresh screen, which
 * has no fields of its own.
 */
package org.talsario.music.ui3.playlist;

import org.talsario.common.ui.mortar.Screen;
import org.talsario.common.ui.mortarfragment.MortarFragment;

/**
 * Shows the {@link PlaylistPagerScreen}.
 */
public class PlaylistPagerScreenFragment extends MortarFragment {
    public static final String NAME = PlaylistPagerScreenFragment.class.getName();

    @Override
    protected Screen newScreen() {
        return new PlaylistPagerScreen();
    }
}
