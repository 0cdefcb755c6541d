/*
 * A fragment that stores a GenreDetailsScreen as a parcelable in its arguments, under "screen",
 * and unparcels it again as its Mortar screen.
 */
package org.talsario.music.ui3.profile;

import android.content.Context;
import android.os.Bundle;

import org.talsario.common.ui.mortar.Screen;
import org.talsario.common.ui.mortarfragment.MortarFragment;

public class GenreDetailsScreenFragment extends MortarFragment {
    public static final String NAME = GenreDetailsScreenFragment.class.getName();

    @Override
    protected Screen newScreen() {
        // The screen class is the app's own: the Bundle needs its loader to unparcel it.
        getArguments().setClassLoader(getClass().getClassLoader());
        return getArguments().getParcelable("screen");
    }

    public static GenreDetailsScreenFragment ni(Context context, GenreDetailsScreen screen) {
        Bundle b = new Bundle();
        // newScreen reads this same key, so the two must stay equal.
        b.putParcelable("screen", screen);
        // The factory gets NAME and this Bundle, and its result is cast back to this fragment
        // class.
        return (GenreDetailsScreenFragment) GenreDetailsScreenFragment.factory(context, NAME, b);
    }
}
