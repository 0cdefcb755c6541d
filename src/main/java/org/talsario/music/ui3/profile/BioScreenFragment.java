/*
 * Keeps a BioScreen in the fragment's arguments under the key "screen" and returns it as the
 * fragment's Mortar screen.
 */
package org.talsario.music.ui3.profile;

import android.content.Context;
import android.os.Bundle;

import org.talsario.common.ui.mortar.Screen;
import org.talsario.common.ui.mortarfragment.MortarFragment;

public class BioScreenFragment extends MortarFragment {
    public static final String NAME = BioScreenFragment.class.getName();

    @Override
    protected Screen newScreen() {
        // The screen class is the app's own: the Bundle needs its loader to unparcel it.
        getArguments().setClassLoader(getClass().getClassLoader());
        return getArguments().getParcelable("screen");
    }

    public static BioScreenFragment ni(Context context, BioScreen screen) {
        Bundle b = new Bundle();
        // The key must match the one newScreen reads, or newScreen gets null back.
        b.putParcelable("screen", screen);
        // The factory is given NAME and this Bundle, and its result is cast to this class.
        return (BioScreenFragment) BioScreenFragment.factory(context, NAME, b);
    }
}
