package org.talsario.music.ui3.gallery;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortar.Screen;
import org.talsario.common.ui.mortarfragment.MortarFragment;
import org.talsario.music.ui3.MusicActivityComponent;

/**
 * Shows the index's {@link GalleryScreen} (its pages' Uris from the activity component's
 * IndexClient).
 */
public class GalleryScreenFragment extends MortarFragment {
    public static final String NAME = GalleryScreenFragment.class.getName();

    @Override
    protected Screen newScreen() {
        MusicActivityComponent component = DaggerService.getDaggerComponent(getActivity());
        return GalleryScreen.forIndex(component.indexClient());
    }
}
