/*
 * Keeps the operation's presenter in a Mortar scope built from the fragment's arguments. onCreate
 * rebuilds the LibraryOpScreen and injects, and onCreateDialog asks the presenter for the message.
 * onStart and onStop hand the fragment to the presenter and take it back, and onDestroy ends the
 * scope unless the activity is only being recreated.
 */
package org.talsario.music.ui3.library;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import javax.inject.Inject;

import mortar.MortarScope;

import org.talsario.common.core.mortar.DaggerService;

/**
 * Shows a {@link LibraryOpScreen}'s progress in a dialog that can't be cancelled, while its
 * presenter (in the screen's scope, under the activity's: it outlives configuration changes)
 * does the operation; the presenter dismisses it when done.
 */
public class LibraryOpScreenFragment extends DialogFragment {

    public static final String TAG = LibraryOpScreenFragment.class.getName();

    @Inject LibraryOpScreenPresenter mPresenter;

    MortarScope mScope;

    /**
     * The op and folder go in the arguments rather than in fields, so the screen can be rebuilt in
     * onCreate when the system recreates the fragment.
     */
    public static LibraryOpScreenFragment ni(LibraryOpScreen screen) {
        Bundle args = new Bundle();
        args.putInt("op", screen.op);
        args.putParcelable("folder", screen.folder);
        LibraryOpScreenFragment f = new LibraryOpScreenFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        LibraryOpScreen screen = new LibraryOpScreen(getArguments().getInt("op"),
                getArguments().getParcelable("folder"));
        mScope = screen.getOrCreateScope(getResources(), MortarScope.getScope(getActivity()));
        DaggerService.<LibraryOpScreenComponent>getDaggerComponent(mScope).inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setIndeterminate(true);
        // mPresenter is already set here, since onCreate runs before onCreateDialog.
        dialog.setMessage(mPresenter.getMessage(getResources()));
        return dialog;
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On a configuration change the scope, its presenter and the running operation are kept
        // for the new fragment; otherwise destroying the scope ends them.
        if (!getActivity().isChangingConfigurations()) {
            mScope.destroy();
        }
    }

    public MortarScope getScope() {
        return mScope;
    }
}
