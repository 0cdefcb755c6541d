package org.talsario.music.library.client;

import android.content.Context;

import javax.inject.Inject;

import org.talsario.bundleable.Bundleable;

/**
 * A {@link TypedBundleableLoader} of any Bundleable: the lists that screens show (folders and
 * tracks mixed, albums, ...).
 */
public class BundleableLoader extends TypedBundleableLoader<Bundleable> {

    @Inject
    public BundleableLoader(Context context) {
        super(context);
    }
}
