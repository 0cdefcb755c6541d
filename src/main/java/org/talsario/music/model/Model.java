package org.talsario.music.model;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.talsario.bundleable.Bundleable;
import org.talsario.bundleable.BundleableListSlice;

/**
 * An item of a library: a track, album, artist, genre, folder or playlist. Its fields live in a
 * Bundle, which is what it sends through a provider call or a Parcel. Two models are the same
 * item when their Uris are.
 */
public abstract class Model implements Bundleable, Parcelable {

    protected static final String URI = "uri";
    protected static final String NAME = "name";

    protected final Bundle mData;

    protected Model(Bundle data) {
        mData = data;
    }

    public Uri getUri() {
        return mData.getParcelable(URI);
    }

    public String getName() {
        return mData.getString(NAME);
    }

    @Override
    public Bundle toBundle() {
        return mData;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && getUri().equals(((Model) o).getUri());
    }

    @Override
    public int hashCode() {
        return getUri().hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + getUri() + ", " + getName() + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getClass().getName());
        dest.writeBundle(mData);
    }

    public static final Creator<Model> CREATOR = new Creator<Model>() {
        @Override
        public Model createFromParcel(Parcel source) {
            String className = source.readString();
            return (Model) BundleableListSlice.fromBundle(className, source.readBundle(Model.class.getClassLoader()));
        }

        @Override
        public Model[] newArray(int size) {
            return new Model[size];
        }
    };

    /**
     * Fills the Bundle of a new model; each model's own builder adds its fields.
     */
    @SuppressWarnings("unchecked")
    protected static abstract class Builder<B extends Builder<B>> {
        protected final Bundle mData = new Bundle();

        public B setUri(Uri uri) {
            mData.putParcelable(URI, uri);
            return (B) this;
        }

        public B setName(String name) {
            mData.putString(NAME, name);
            return (B) this;
        }
    }
}
