/*
 * Passes a loader Uri and a track list through fragment arguments and rebuilds a
 * PlaylistChooseScreen from them when a screen is needed. ni writes the Bundle under the keys
 * "uri" and "tracks", and newScreen reads the same keys back, so the two must stay in step.
 */
package org.talsario.music.ui3.playlist;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.talsario.common.ui.mortar.Screen;
import org.talsario.common.ui.mortarfragment.MortarFragment;
import org.talsario.music.model.Track;

/**
 * Shows a {@link PlaylistChooseScreen}: the playlists at a Uri, to add the tracks to.
 */
public class PlaylistChooseScreenFragment extends MortarFragment {
    public static final String NAME = PlaylistChooseScreenFragment.class.getName();

    public static PlaylistChooseScreenFragment ni(Context context, Uri loaderUri, List<Track> tracks) {
        Bundle args = new Bundle();
        args.putParcelable("uri", loaderUri);
        // The tracks are copied into an ArrayList because putParcelableArrayList accepts only that
        // type, so any List the caller passes works, but a null list throws here.
        args.putParcelableArrayList("tracks", new ArrayList<>(tracks));
        return (PlaylistChooseScreenFragment) factory(context, NAME, args);
    }

    @Override
    protected Screen newScreen() {
        Bundle args = getArguments();
        // Set before reading so the Track parcelables are unmarshalled with this class's loader
        // instead of the framework default.
        args.setClassLoader(getClass().getClassLoader());
        ArrayList<Track> tracks = args.getParcelableArrayList("tracks");
        return new PlaylistChooseScreen(args.getParcelable("uri"), tracks);
    }
}
