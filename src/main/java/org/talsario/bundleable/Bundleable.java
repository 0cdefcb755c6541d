package org.talsario.bundleable;

import android.os.Bundle;

/**
 * An object that writes itself into a {@link Bundle}. A Bundleable class has a public constructor
 * that takes that Bundle back, which is how {@link BundleableListSlice} rebuilds it.
 */
public interface Bundleable {
    Bundle toBundle();
}
