/*
 * Carries a list of Bundleables through a Parcel: for each item it writes the item's runtime class
 * name followed by the Bundle the item produces. On reading, it loads each named class and calls
 * that class's public constructor taking a Bundle. writeToParcel and CREATOR.createFromParcel must
 * keep the same layout: an int count, then name and Bundle pairs in list order. The list is fixed
 * at construction, so getList always returns the same unmodifiable snapshot.
 */
package org.talsario.bundleable;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A piece of a list of Bundleables, as a library provider sends it to its caller. Each item
 * travels as its class name and its Bundle.
 */
public class BundleableListSlice implements Parcelable {

    private final List<Bundleable> mList;

    public BundleableListSlice(List<? extends Bundleable> list) {
        // The list is copied before it is wrapped, so later changes to the caller's list do not
        // show through.
        mList = Collections.unmodifiableList(new ArrayList<Bundleable>(list));
    }

    public List<Bundleable> getList() {
        return mList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mList.size());
        for (Bundleable b : mList) {
            // The runtime class is recorded, so a subclass is rebuilt as that subclass. It must
            // have a public constructor taking a Bundle, or reading fails in fromBundle.
            dest.writeString(b.getClass().getName());
            dest.writeBundle(b.toBundle());
        }
    }

    /**
     * Makes the Bundleable of the named class from its Bundle.
     */
    public static Bundleable fromBundle(String className, Bundle bundle) {
        try {
            Class<?> cls = Class.forName(className, true, BundleableListSlice.class.getClassLoader());
            return (Bundleable) cls.getConstructor(Bundle.class).newInstance(bundle);
        } catch (ReflectiveOperationException e) {
            // Covers a class that cannot be found, that has no public Bundle constructor, or whose
            // constructor throws.
            throw new IllegalArgumentException("Not a Bundleable: " + className, e);
        }
    }

    public static final Creator<BundleableListSlice> CREATOR = new Creator<BundleableListSlice>() {
        @Override
        public BundleableListSlice createFromParcel(Parcel source) {
            int size = source.readInt();
            List<Bundleable> list = new ArrayList<>(size);
            for (int ii = 0; ii < size; ii++) {
                String className = source.readString();
                // readBundle gets this class's loader so the Bundle's contents can be unparcelled
                // into the app's own classes.
                list.add(fromBundle(className, source.readBundle(BundleableListSlice.class.getClassLoader())));
            }
            return new BundleableListSlice(list);
        }

        @Override
        public BundleableListSlice[] newArray(int size) {
            return new BundleableListSlice[size];
        }
    };
}
