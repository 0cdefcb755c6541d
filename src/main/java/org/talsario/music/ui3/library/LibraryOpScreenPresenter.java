/*
 * Runs the screen's index operation once per scope and remembers its end across fragments. onLoad
 * starts it when the first fragment is taken, and start() picks removeFolder or addFolder. The
 * Subscriber's onCompleted or onError calls done(), which dismisses the dialog at once if a
 * fragment is attached, or at the next onLoad otherwise. onExitScope cancels work still running.
 */
package org.talsario.music.ui3.library;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import javax.inject.Inject;

import mortar.Presenter;
import mortar.bundler.BundleService;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.common.ui.mortarfragment.FragmentManagerOwner;
import org.talsario.music.R;
import org.talsario.music.index.client.IndexClient;
import org.talsario.music.index.scanner.ScannerService;

/**
 * Does a {@link LibraryOpScreen}'s operation once for its scope: adds its folder to the index
 * (OP_ADD, OP_RESCAN) and then starts the ScannerService for it, or removes it from the index
 * (OP_REMOVE). When it ends (or fails) the fragment showing the progress is dismissed.
 */
@ScreenScope
public class LibraryOpScreenPresenter extends Presenter<LibraryOpScreenFragment> {

    final LibraryOpScreen mScreen;
    final IndexClient mIndexClient;
    final Context mContext;
    final FragmentManagerOwner mFm;

    /**
     * Non-null only while the operation runs; onLoad checks it so that taking a new fragment
     * starts no second operation.
     */
    Subscription mSubscription;
    /**
     * Set once the operation has ended, failed or not; from then on onLoad only dismisses.
     */
    boolean mDone;

    @Inject
    public LibraryOpScreenPresenter(LibraryOpScreen screen, IndexClient indexClient, Context context,
                                    FragmentManagerOwner fm) {
        mScreen = screen;
        mIndexClient = indexClient;
        mContext = context;
        mFm = fm;
    }

    @Override
    protected BundleService extractBundleService(LibraryOpScreenFragment view) {
        return BundleService.getBundleService(view.getScope());
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        // The operation may end while no fragment is attached, as between the old and new fragment
        // on a configuration change; the new one is then dismissed as soon as it loads.
        if (mDone) {
            mFm.dismissDialog(LibraryOpScreenFragment.TAG);
        } else if (mSubscription == null) {
            start();
        }
    }

    @Override
    protected void onExitScope() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    String getMessage(Resources res) {
        // Only OP_REMOVE gets the removing message; OP_ADD and OP_RESCAN both show the adding one.
        int msg = mScreen.op == LibraryOpScreen.OP_REMOVE ? R.string.library_op_removing
                : R.string.library_op_adding;
        return res.getString(msg, mScreen.folder.getName());
    }

    void start() {
        Observable<?> op = mScreen.op == LibraryOpScreen.OP_REMOVE
                ? mIndexClient.removeFolder(mScreen.folder)
                : mIndexClient.addFolder(mScreen.folder);
        // observeOn moves the callbacks to the main thread, where the service is started and the
        // dialog dismissed.
        mSubscription = op.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // For OP_ADD or OP_RESCAN the folder is scanned after it is added. For
                        // example, a rescan runs addFolder and then starts the ScannerService with
                        // the folder's Uri. After an error nothing is scanned.
                        if (mScreen.op != LibraryOpScreen.OP_REMOVE) {
                            mContext.startService(ScannerService.makeIntent(mContext, mScreen.folder.getUri()));
                        }
                        done();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Library operation %d on %s", mScreen.op, mScreen.folder.getUri());
                        done();
                    }

                    @Override
                    public void onNext(Object result) {
                        Timber.d("Library operation %d on %s: %s", mScreen.op, mScreen.folder.getUri(), result);
                    }
                });
    }

    void done() {
        mSubscription = null;
        mDone = true;
        if (hasView()) {
            mFm.dismissDialog(LibraryOpScreenFragment.TAG);
        }
    }
}
