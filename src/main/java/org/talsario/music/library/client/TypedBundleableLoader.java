package org.talsario.music.library.client;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.talsario.bundleable.Bundleable;
import org.talsario.bundleable.BundleableListSlice;
import org.talsario.music.library.internal.IBundleableObserver;
import org.talsario.music.library.internal.LibraryException;
import org.talsario.music.library.provider.LibraryProvider;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Reads the list at a library provider's Uri (the protocol of {@link LibraryProvider}) as items of
 * type T. The list comes whole, once the provider completes; the provider's error comes as its
 * {@link LibraryException}.
 */
public class TypedBundleableLoader<T extends Bundleable> {

    final Context mContext;
    Uri mUri;

    @Inject
    public TypedBundleableLoader(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void setUri(Uri uri) {
        mUri = uri;
    }

    public Uri getUri() {
        return mUri;
    }

    /** The list at {@link #getUri()}; asks the provider on each subscription, on an io thread. */
    public Observable<List<T>> getListObservable() {
        return getListObservable(mUri);
    }

    public Observable<List<T>> getListObservable(final Uri uri) {
        return Observable.create(new Observable.OnSubscribe<List<T>>() {
            @Override
            public void call(final Subscriber<? super List<T>> subscriber) {
                final List<T> list = new ArrayList<>();
                IBundleableObserver.Stub observer = new IBundleableObserver.Stub() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onNext(BundleableListSlice data) {
                        for (Bundleable b : data.getList()) {
                            list.add((T) b);
                        }
                    }

                    @Override
                    public void onError(LibraryException e) {
                        subscriber.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(list);
                            subscriber.onCompleted();
                        }
                    }
                };
                Bundle extras = new Bundle();
                extras.putBinder(LibraryProvider.EXTRA_OBSERVER, observer);
                try {
                    mContext.getContentResolver().call(uri, LibraryProvider.METHOD_LIST, uri.toString(), extras);
                } catch (RuntimeException e) {
                    // no provider at the uri's authority, or it failed
                    subscriber.onError(new LibraryException(LibraryException.Kind.UNKNOWN, e));
                }
            }
        }).subscribeOn(Schedulers.io());
    }
}
