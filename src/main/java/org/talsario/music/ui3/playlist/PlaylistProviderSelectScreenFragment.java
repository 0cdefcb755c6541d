/*
 * Shows a two-item dialog that picks a library authority; a pick replaces the main content with a
 * playlist chooser for that library's playlists, passing along the tracks the dialog was made
 * with. ni() puts the tracks into the arguments, and onCreate reads them back and injects the two
 * authorities and the results controller before onCreateDialog pairs each label with its authority
 * by position.
 */
package org.talsario.music.ui3.playlist;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.music.R;
import org.talsario.music.library.provider.LibraryUris;
import org.talsario.music.model.Track;
import org.talsario.music.ui3.MusicActivityComponent;

/**
 * Asks which library's playlists the tracks go to: the index's or the device's folders library's.
 * The choice shows that library's playlists (PlaylistChooseScreen); backing out finishes the
 * activity (RESULT_CANCELED).
 */
public class PlaylistProviderSelectScreenFragment extends DialogFragment {
    /**
     * Class name that instantiate() in ni() uses to create the fragment reflectively, which needs
     * the implicit public no-argument constructor.
     */
    public static final String NAME = PlaylistProviderSelectScreenFragment.class.getName();
    public static final String TAG = "playlist_provider_select";

    @Inject @Named("IndexProviderAuthority") String mIndexAuthority;
    @Inject @Named("FoldersLibraryAuthority") String mFoldersAuthority;
    @Inject ActivityResultsController mActivityResultsController;

    MusicActivityComponent mActivityComponent;
    ArrayList<Track> mTracks;

    /**
     * The tracks are copied into a new ArrayList because the Bundle stores an ArrayList of
     * Parcelable; later changes to the caller's list do not reach the fragment.
     */
    public static PlaylistProviderSelectScreenFragment ni(Context context, List<Track> tracks) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("tracks", new ArrayList<>(tracks));
        return (PlaylistProviderSelectScreenFragment) instantiate(context, NAME, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Sets the fragment's class loader on the Bundle so the Track parcelables can be rebuilt
        // when the arguments are read after a restore.
        args.setClassLoader(getClass().getClassLoader());
        mTracks = args.getParcelableArrayList("tracks");
        // The activity's scope must already hold its MusicActivityComponent; onCreate runs after
        // attach, so getActivity() is non-null here.
        mActivityComponent = DaggerService.getDaggerComponent(getActivity());
        // Injecting in onCreate ensures both authorities are set before onCreateDialog reads them.
        PlaylistProviderSelectScreenComponent.FACTORY.call(mActivityComponent).inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The two arrays are read in parallel: entry 0 is the index library and entry 1 the
        // folders library, so which selects the matching authority. Reordering one array without
        // the other sends picks to the wrong library.
        final String[] authorities = {mIndexAuthority, mFoldersAuthority};
        String[] labels = {getString(R.string.title_my_library), getString(R.string.title_android_library)};
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.select_playlist_provider)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A list pick dismisses the AlertDialog rather than cancelling it, so
                        // onCancel does not run on this path and the activity stays open.
                        mActivityComponent.fragmentnManagerOwner().replaceMainContent(
                                PlaylistChooseScreenFragment.ni(getActivity(),
                                        LibraryUris.list(authorities[which], LibraryUris.PLAYLISTS), mTracks),
                                false);
                    }
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only a cancel, such as the back key, finishes the activity with RESULT_CANCELED and no
        // data.
        super.onCancel(dialog);
        mActivityResultsController.setResultAndFinish(Activity.RESULT_CANCELED, null);
    }
}
