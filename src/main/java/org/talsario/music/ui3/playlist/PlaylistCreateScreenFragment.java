/*
 * A dialog fragment that reads a playlists Uri and tracks from its arguments and asks for a name.
 * On OK it trims the name and asks the index client to create the playlist. On success it
 * dismisses itself by tag and shows the progress dialog with the new playlist's Uri and the
 * tracks. On failure it only logs and stays open. One pending subscription blocks repeated
 * requests and is cancelled when the fragment is destroyed.
 */
package org.talsario.music.ui3.playlist;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import timber.log.Timber;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortarfragment.FragmentManagerOwner;
import org.talsario.music.R;
import org.talsario.music.index.client.IndexClient;
import org.talsario.music.model.Track;
import org.talsario.music.ui3.MusicActivityComponent;

/**
 * Asks for a new playlist's name (an empty one is refused), makes the playlist in the library whose
 * playlists the chooser shows and adds the tracks to it (PlaylistProgressScreenFragment).
 */
public class PlaylistCreateScreenFragment extends DialogFragment {
    public static final String NAME = PlaylistCreateScreenFragment.class.getName();
    /**
     * The tag by which mFm dismisses this dialog once the playlist exists.
     */
    public static final String TAG = "playlist_create";

    @Inject FragmentManagerOwner mFm;

    IndexClient mIndexClient;
    Uri mPlaylistsUri;
    ArrayList<Track> mTracks;
    EditText mName;
    /**
     * Non-null only while a create request is pending; cleared by either callback and in
     * onDestroy.
     */
    Subscription mSubscription;

    /**
     * The tracks are copied into an ArrayList because the Bundle stores a parcelable array list;
     * onCreate reads both values back under the same keys.
     */
    public static PlaylistCreateScreenFragment ni(Context context, Uri playlistsUri, List<Track> tracks) {
        Bundle args = new Bundle();
        args.putParcelable("uri", playlistsUri);
        args.putParcelableArrayList("tracks", new ArrayList<>(tracks));
        return (PlaylistCreateScreenFragment) instantiate(context, NAME, args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Lets the Bundle unparcel the Track objects with this app's classes.
        args.setClassLoader(getClass().getClassLoader());
        mTracks = args.getParcelableArrayList("tracks");
        mPlaylistsUri = args.getParcelable("uri");
        MusicActivityComponent activityComponent = DaggerService.getDaggerComponent(getActivity());
        mIndexClient = activityComponent.indexClient();
        // mFm is set only by this injection, so create must not run before onCreate.
        PlaylistCreateScreenComponent.FACTORY.call(activityComponent).inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mName = new EditText(getActivity());
        mName.setId(R.id.playlist_name);
        mName.setSingleLine();
        mName.setHint(R.string.playlist_name);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.new_playlist)
                .setView(mName)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // Set here so that a refused name keeps the dialog open
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Trimming turns a name of only spaces, such as "   ", into an empty one,
                        // which create refuses.
                        create(mName.getText().toString().trim());
                    }
                });
            }
        });
        return dialog;
    }

    void create(final String name) {
        if (name.isEmpty()) {
            mName.setError(getString(R.string.playlist_name_empty));
            return;
        }
        // A second OK tap while the first create is pending is ignored, so one request makes at
        // most one playlist.
        if (mSubscription != null) {
            return;
        }
        mSubscription = mIndexClient.createPlaylist(mPlaylistsUri, name)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Uri>() {
                    @Override
                    public void call(Uri playlistUri) {
                        // Cleared here so the guard in create no longer blocks.
                        mSubscription = null;
                        Context context = getActivity();
                        mFm.dismissDialog(TAG);
                        mFm.showDialog(PlaylistProgressScreenFragment.ni(context,
                                new PlaylistProgressScreen(playlistUri, mTracks)),
                                PlaylistProgressScreenFragment.TAG);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // Only logged: the dialog stays open with the typed name, and clearing the
                        // subscription lets OK retry.
                        mSubscription = null;
                        Timber.w(e, "Creating playlist %s", name);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Dropping a pending create's callbacks keeps them from running against a destroyed
        // fragment.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        super.onDestroy();
    }
}
