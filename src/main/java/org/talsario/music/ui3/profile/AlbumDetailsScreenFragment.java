/*
 * Wraps an AlbumDetailsScreen in a MortarFragment: ni stores the screen under the "screen"
 * argument key and newScreen reads it back, so both sides must keep using the same key.
 */
package org.talsario.music.ui3.profile;

import android.content.Context;
import android.os.Bundle;

import org.talsario.common.ui.mortar.Screen;
import org.talsario.common.ui.mortarfragment.MortarFragment;

public class AlbumDetailsScreenFragment extends MortarFragment {
    public static final String NAME =
            AlbumDetailsScreenFragment.class.getName();

    public static AlbumDetailsScreenFragment ni(Context context, AlbumDetailsScreen screen) {
        Bundle args = new Bundle();
        args.putParcelable("screen", screen);
        return (AlbumDetailsScreenFragment) factory(context, NAME, args);
    }

    @Override
    protected Screen newScreen() {
        // Sets the class loader the argument bundle uses when it rebuilds the parceled screen.
        getArguments().setClassLoader(getClass().getClassLoader());
        return getArguments().getParcelable("screen");
    }
}
