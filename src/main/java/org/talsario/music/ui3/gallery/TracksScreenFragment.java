package org.talsario.music.ui3.gallery;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import org.talsario.common.ui.mortar.Screen;
import org.talsario.common.ui.mortarfragment.MortarFragment;

/**
 * Shows a {@link TracksScreen} of the tracks at a Uri (an indexed folder's) as the main content.
 */
public class TracksScreenFragment extends MortarFragment {
    public static final String NAME = TracksScreenFragment.class.getName();

    public static TracksScreenFragment ni(Context context, Uri loaderUri) {
        Bundle args = new Bundle();
        args.putParcelable("uri", loaderUri);
        return (TracksScreenFragment) factory(context, NAME, args);
    }

    @Override
    protected Screen newScreen() {
        return new TracksScreen((Uri) getArguments().getParcelable("uri"));
    }
}
