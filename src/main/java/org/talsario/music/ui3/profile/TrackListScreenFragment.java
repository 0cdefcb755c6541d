/*
 * Carries a TrackListScreen inside a MortarFragment as a parcelable argument named "screen" and
 * restores it when the fragment asks for its screen.
 */
package org.talsario.music.ui3.profile;

import android.content.Context;
import android.os.Bundle;

import org.talsario.common.ui.mortar.Screen;
import org.talsario.common.ui.mortarfragment.MortarFragment;

public class TrackListScreenFragment extends MortarFragment {
    public static final String NAME = TrackListScreenFragment.class.getName();

    @Override
    protected Screen newScreen() {
        // Without the app class loader, the bundle may fail to find the screen's class when
        // unparceling.
        getArguments().setClassLoader(getClass().getClassLoader());
        return getArguments().getParcelable("screen");
    }

    public static TrackListScreenFragment ni(Context context, TrackListScreen screen) {
        Bundle b = new Bundle();
        b.putParcelable("screen", screen);
        return (TrackListScreenFragment) TrackListScreenFragment.factory(context, NAME, b);
    }
}
