/*
 * Loads a provider's root listing once and keeps it in mRoots, so a view taken again later, as
 * after a configuration change, is filled at once. The title is set on every load and the roots
 * when present. A click on a root goes to the LibraryScreenPresenter from the parent scope.
 */
package org.talsario.music.ui3.library;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mortar.ViewPresenter;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import timber.log.Timber;

import org.talsario.bundleable.Bundleable;
import org.talsario.common.core.dagger2.SubScreenScope;
import org.talsario.music.library.LibraryProviderInfo;
import org.talsario.music.library.client.BundleableLoader;
import org.talsario.music.model.Folder;

/**
 * Gives a {@link LibraryRootScreenView} its provider's name and roots (the folders at the
 * provider's root Uri), loaded once per scope. A click on a root opens it (the parent presenter).
 */
@SubScreenScope
public class LibraryRootScreenPresenter extends ViewPresenter<LibraryRootScreenView> {

    final LibraryProviderInfo mProviderInfo;
    final LibraryScreenPresenter mParentPresenter;
    final BundleableLoader mLoader;
    final Context mAppContext;

    /**
     * Null until a load has succeeded; after that it holds only the Folder items of the listing.
     */
    List<Folder> mRoots;
    /**
     * Non-null while a load runs, so another onLoad in the meantime starts no second load.
     */
    Subscription mSubscription;

    @Inject
    public LibraryRootScreenPresenter(LibraryProviderInfo providerInfo,
                                      LibraryScreenPresenter parentPresenter,
                                      BundleableLoader loader, Context appContext) {
        mProviderInfo = providerInfo;
        mParentPresenter = parentPresenter;
        mLoader = loader;
        mAppContext = appContext;
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        getView().setTitle(mProviderInfo.getTitle());
        if (mRoots != null) {
            getView().setRoots(mRoots);
        } else if (mSubscription == null) {
            mSubscription = mLoader.getListObservable(mProviderInfo.getRootUri())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<Bundleable>>() {
                        @Override
                        public void call(List<Bundleable> list) {
                            mSubscription = null;
                            mRoots = new ArrayList<>();
                            // Other Bundleable kinds are dropped. For example, a listing of folder
                            // A, a non-folder item and folder B keeps A and B in that order.
                            for (Bundleable b : list) {
                                if (b instanceof Folder) {
                                    mRoots.add((Folder) b);
                                }
                            }
                            // The view may have been dropped while loading; the kept roots then
                            // reach the next view in onLoad.
                            if (hasView()) {
                                getView().setRoots(mRoots);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable e) {
                            // mRoots stays null, so the next onLoad loads again.
                            mSubscription = null;
                            Timber.e(e, "Loading the roots of %s", mProviderInfo);
                        }
                    });
        }
    }

    @Override
    protected void onExitScope() {
        // Cancels a load still running when the scope ends, so its result never reaches this
        // presenter.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    void onRootClicked(Context context, Folder root) {
        mParentPresenter.openFolder(context, root);
    }
}
