/*
 * Asks the PackageManager for the content providers that answer ACTION_LIBRARY_PROVIDER and wraps
 * each one in a LibraryProviderInfo; getObservable runs the same blocking query off the caller's
 * thread.
 */
package org.talsario.music.library.client;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.talsario.music.library.LibraryProviderInfo;
import org.talsario.music.library.provider.LibraryProvider;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Lists the installed library providers: the providers whose manifest entry has an intent filter
 * of {@link LibraryProvider#ACTION_LIBRARY_PROVIDER}.
 */
public class LibraryProviderInfoLoader {

    final Context mContext;

    @Inject
    public LibraryProviderInfoLoader(Context context) {
        mContext = context;
    }

    public List<LibraryProviderInfo> getInfos() {
        PackageManager pm = mContext.getPackageManager();
        // The query blocks on the package manager, which is why getObservable moves it to an io
        // thread.
        List<ResolveInfo> resolved = pm.queryIntentContentProviders(
                new Intent(LibraryProvider.ACTION_LIBRARY_PROVIDER), 0);
        List<LibraryProviderInfo> infos = new ArrayList<>(resolved.size());
        for (ResolveInfo ri : resolved) {
            ProviderInfo pi = ri.providerInfo;
            CharSequence label = pi.loadLabel(pm);
            // A provider with no label takes its authority as its title.
            infos.add(new LibraryProviderInfo(pi.authority, pi.packageName,
                    label != null ? label.toString() : pi.authority));
        }
        return infos;
    }

    /** {@link #getInfos()} on an io thread. */
    public Observable<List<LibraryProviderInfo>> getObservable() {
        // fromCallable defers the query until subscription, so each subscriber gets a fresh list
        // that reflects providers installed or removed since the last one.
        return Observable.fromCallable(new Callable<List<LibraryProviderInfo>>() {
            @Override
            public List<LibraryProviderInfo> call() {
                return getInfos();
            }
        }).subscribeOn(Schedulers.io());
    }
}
