/*
 * Hosts a PlaylistDetailsScreen in a MortarFragment by storing the screen as a parcelable argument
 * under the key "screen" and reading it back when the fragment needs its screen.
 */
package org.talsario.music.ui3.profile;

import android.content.Context;
import android.os.Bundle;

import org.talsario.common.ui.mortar.Screen;
import org.talsario.common.ui.mortarfragment.MortarFragment;

public class PlaylistDetailsScreenFragment extends MortarFragment {
    public static final String NAME = PlaylistDetailsScreenFragment.class.getName();

    @Override
    protected Screen newScreen() {
        // Sets the class loader so the bundle can rebuild the app's own parcelable type.
        getArguments().setClassLoader(getClass().getClassLoader());
        return getArguments().getParcelable("screen");
    }

    public static PlaylistDetailsScreenFragment ni(Context context, PlaylistDetailsScreen screen) {
        Bundle b = new Bundle();
        b.putParcelable("screen", screen);
        return (PlaylistDetailsScreenFragment) PlaylistDetailsScreenFragment.factory(context, NAME, b);
    }
}
