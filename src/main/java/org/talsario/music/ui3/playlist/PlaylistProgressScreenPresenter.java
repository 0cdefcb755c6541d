/*
 * Adds the screen's tracks to its playlist once the fragment is loaded. It subscribes to the index
 * client's add call for the screen's Uri and tracks and observes on the main thread. The count, or
 * an error, leads to finish, which shows a toast, dismisses the dialog by tag and ends the
 * activity with a result code. mSubscription and mDone stop a reload from starting the add again,
 * and leaving the scope cancels a pending add.
 */
package org.talsario.music.ui3.playlist;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import javax.inject.Inject;

import mortar.Presenter;
import mortar.bundler.BundleService;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import timber.log.Timber;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.common.ui.mortarfragment.FragmentManagerOwner;
import org.talsario.music.AppComponent;
import org.talsario.music.R;

/**
 * Adds the screen's tracks to its playlist (in the library that holds it) while its fragment shows
 * the progress; then tells how many were added, and the activity finishes (RESULT_OK;
 * RESULT_CANCELED when none could be added).
 */
public class PlaylistProgressScreenPresenter extends Presenter<PlaylistProgressScreenFragment> {

    final Context mAppContext;
    final PlaylistProgressScreen mScreen;
    final ActivityResultsController mActivityResultsController;
    final FragmentManagerOwner mFm;

    Subscription mSubscription;
    /**
     * Set once a result has arrived and never reset, so any later onLoad does nothing.
     */
    boolean mDone;

    @Inject
    public PlaylistProgressScreenPresenter(Context appContext,
                                           PlaylistProgressScreen screen,
                                           ActivityResultsController activityResultsController,
                                           FragmentManagerOwner fm) {
        mAppContext = appContext;
        mScreen = screen;
        mActivityResultsController = activityResultsController;
        mFm = fm;
    }

    @Override
    protected BundleService extractBundleService(PlaylistProgressScreenFragment view) {
        return BundleService.getBundleService(view.getActivity());
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        // onLoad can run again each time the fragment takes the view in onStart; this guard allows
        // one add per presenter and skips it while one is pending or after it has finished.
        if (mSubscription != null || mDone) {
            return;
        }
        // The index client comes from the app component, found through the app context, not from
        // injection.
        AppComponent appComponent = DaggerService.getDaggerComponent(mAppContext);
        mSubscription = appComponent.indexClient().addToPlaylist(mScreen.playlistUri, mScreen.tracks)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer count) {
                        // A count of zero is treated as a failure, with the same message and
                        // RESULT_CANCELED as an error. For example, a count of 3 gives RESULT_OK
                        // and the plural string formatted with 3.
                        if (count == 0) {
                            finish(Activity.RESULT_CANCELED, mAppContext.getString(R.string.err_adding_to_playlist));
                            return;
                        }
                        finish(Activity.RESULT_OK, mAppContext.getResources()
                                .getQuantityString(R.plurals.NNNtrackstoplaylist, count, count));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Timber.w(e, "Adding to %s", mScreen.playlistUri);
                        finish(Activity.RESULT_CANCELED, mAppContext.getString(R.string.err_adding_to_playlist));
                    }
                });
    }

    /**
     * Called from either callback on the main thread. It clears the subscription and sets mDone
     * before dismissing the dialog and finishing the activity with the given code and no data.
     */
    void finish(int resultCode, String message) {
        mSubscription = null;
        mDone = true;
        Toast.makeText(mAppContext, message, Toast.LENGTH_SHORT).show();
        mFm.dismissDialog(PlaylistProgressScreenFragment.TAG);
        mActivityResultsController.setResultAndFinish(resultCode, null);
    }

    @Override
    public void onExitScope() {
        // Cancels an add that is still pending when the scope ends, so neither callback runs
        // finish afterwards.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }
}
