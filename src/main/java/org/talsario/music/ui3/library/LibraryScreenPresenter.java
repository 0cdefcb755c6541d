/*
 * Lists the library providers once per scope and keeps the result, so a later view, as after a
 * configuration change, gets the list without a new load. A failed load keeps nothing, so the next
 * onLoad tries again, and onExitScope cancels a load still running. openFolder is what
 * LibraryRootScreenPresenter calls when a root is clicked.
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

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.common.ui.mortarfragment.FragmentManagerOwner;
import org.talsario.music.AppPreferences;
import org.talsario.music.index.IndexProviderAuthorityModule;
import org.talsario.music.library.LibraryProviderInfo;
import org.talsario.music.library.client.LibraryProviderInfoLoader;
import org.talsario.music.model.Folder;

/**
 * Gives the {@link LibraryScreenView} the installed library providers, once per scope, all but
 * the index's own (its folders are what the others add to it). A root picked in one of them opens
 * as the main content.
 */
@ScreenScope
public class LibraryScreenPresenter extends ViewPresenter<LibraryScreenView> {

    final Context mContext;
    final LibraryProviderInfoLoader mLoader;
    final AppPreferences mSettings;
    final FragmentManagerOwner mFm;
    final ActivityResultsController mActivityResultsController;

    /**
     * Null until a listing has been loaded; after that it holds the providers other than the
     * index's own.
     */
    List<LibraryProviderInfo> mInfos;
    /**
     * Non-null while a listing is loading, which keeps a repeated onLoad from starting another.
     */
    Subscription mSubscription;

    @Inject
    public LibraryScreenPresenter(Context context, LibraryProviderInfoLoader loader,
                                  AppPreferences settings, FragmentManagerOwner fm,
                                  ActivityResultsController activityResultsController) {
        mContext = context;
        mLoader = loader;
        mSettings = settings;
        mFm = fm;
        mActivityResultsController = activityResultsController;
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        if (mInfos != null) {
            getView().setProviders(mInfos);
        } else if (mSubscription == null) {
            // The index's authority is read once, before subscribing, and the callback captures it
            // as a final.
            final String indexAuthority = new IndexProviderAuthorityModule().provideIndexProviderAuthority(mContext);
            mSubscription = mLoader.getObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<LibraryProviderInfo>>() {
                        @Override
                        public void call(List<LibraryProviderInfo> infos) {
                            mSubscription = null;
                            mInfos = new ArrayList<>();
                            for (LibraryProviderInfo info : infos) {
                                // Filters by authority. For example, with three providers of which
                                // one has the index's authority, the other two are kept in their
                                // order.
                                if (!indexAuthority.equals(info.getAuthority())) {
                                    mInfos.add(info);
                                }
                            }
                            // A view dropped during the load gets the list from mInfos at its next
                            // onLoad.
                            if (hasView()) {
                                getView().setProviders(mInfos);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable e) {
                            // mInfos stays null, so the next onLoad lists again.
                            mSubscription = null;
                            Timber.e(e, "Listing the library providers");
                        }
                    });
        }
    }

    @Override
    protected void onExitScope() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    /**
     * Shows the folder's contents (a FoldersScreen) as the main content; back returns here.
     */
    public void openFolder(Context context, Folder folder) {
        // The context is the clicked row's, passed on by LibraryRootScreenView.
        mFm.replaceMainContent(FoldersScreenFragment.ni(context, folder), true);
    }
}
