/*
 * A non-cancelable dialog fragment with an indeterminate progress bar. onCreate reads the
 * PlaylistProgressScreen from its arguments and injects the presenter from a component built for
 * that screen. The fragment is retained across configuration changes, and the presenter holds it
 * as its view from onStart until onStop.
 */
package org.talsario.music.ui3.playlist;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;

import javax.inject.Inject;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.R;
import org.talsario.music.ui3.MusicActivityComponent;

/**
 * A dialog with a progress bar while its {@link PlaylistProgressScreenPresenter} adds the tracks
 * to the playlist.
 */
public class PlaylistProgressScreenFragment extends DialogFragment {
    public static final String NAME = PlaylistProgressScreenFragment.class.getName();
    public static final String TAG = "playlist_progress";

    @Inject PlaylistProgressScreenPresenter mPresenter;

    public static PlaylistProgressScreenFragment ni(Context context, PlaylistProgressScreen screen) {
        Bundle args = new Bundle();
        args.putParcelable("screen", screen);
        return (PlaylistProgressScreenFragment) instantiate(context, NAME, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so the back key or an outside tap cannot close the dialog; the presenter
        // dismisses it when the add ends.
        setCancelable(false);
        // Retaining the instance keeps this fragment, and the presenter injected into it, across
        // configuration changes, so onCreate and the injection are not repeated then.
        setRetainInstance(true);
        Bundle args = getArguments();
        // Lets the Bundle unparcel the screen's Track objects with this app's classes.
        args.setClassLoader(getClass().getClassLoader());
        PlaylistProgressScreen screen = args.getParcelable("screen");
        MusicActivityComponent activityComponent = DaggerService.getDaggerComponent(getActivity());
        PlaylistProgressScreenComponent.FACTORY.call(activityComponent, screen).inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressBar progress = new ProgressBar(getActivity());
        progress.setIndeterminate(true);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.menu_add_to_playlist)
                .setView(progress)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.takeView(this);
    }

    @Override
    public void onStop() {
        mPresenter.dropView(this);
        super.onStop();
    }
}
