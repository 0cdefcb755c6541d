/*
 * Opens a library folder by storing the folder's Uri and name as fragment arguments. newScreen
 * turns those arguments back into a FoldersScreen, and onViewCreated writes the name into the
 * toolbar.
 */
package org.talsario.music.ui3.library;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import org.talsario.common.ui.mortar.Screen;
import org.talsario.common.ui.mortarfragment.MortarFragment;
import org.talsario.music.model.Folder;
import org.talsario.music.ui3.common.BundleableRecyclerCoordinator;

/**
 * Shows a library folder's {@link FoldersScreen} as the main content, titled with its name.
 */
public class FoldersScreenFragment extends MortarFragment {
    public static final String NAME = FoldersScreenFragment.class.getName();

    /**
     * Only the Uri and the name travel, under the keys "uri" and "title". newScreen and
     * onViewCreated read them back, so the screen can be rebuilt from the arguments alone.
     */
    public static FoldersScreenFragment ni(Context context, Folder folder) {
        Bundle args = new Bundle();
        args.putParcelable("uri", folder.getUri());
        args.putString("title", folder.getName());
        return (FoldersScreenFragment) factory(context, NAME, args);
    }

    @Override
    protected Screen newScreen() {
        return new FoldersScreen(getArguments().getParcelable("uri"), getArguments().getString("title"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast requires the layout's root view to be a BundleableRecyclerCoordinator; any
        // other root view throws ClassCastException.
        super.onViewCreated(view, savedInstanceState);
        ((BundleableRecyclerCoordinator) view).getToolbar().setTitle(getArguments().getString("title"));
    }
}
