/*
 * Value object for one library provider, passed between components as a Parcelable. Identity rests
 * on the authority alone: equals and hashCode ignore the package and the title, so two entries
 * with the same authority count as one in a set or as a map key.
 */
package org.talsario.music.library;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.talsario.music.library.provider.LibraryUris;

/**
 * An installed library provider, as its manifest entry tells it (see
 * {@link org.talsario.music.library.provider.LibraryProvider}): its authority, its package, its
 * name (the provider's label). Its lists start at {@link #getRootUri()}.
 */
public class LibraryProviderInfo implements Parcelable {

    private final String mAuthority;
    private final String mPackageName;
    private final String mTitle;

    public LibraryProviderInfo(String authority, String packageName, String title) {
        mAuthority = authority;
        mPackageName = packageName;
        mTitle = title;
    }

    public String getAuthority() {
        return mAuthority;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Derived from the authority on each call, so it needs no field and no parcelling.
     */
    public Uri getRootUri() {
        return LibraryUris.root(mAuthority);
    }

    @Override
    public boolean equals(Object o) {
        // Equal authorities are enough even when the titles differ; this and hashCode need
        // mAuthority to be non-null.
        return o instanceof LibraryProviderInfo && mAuthority.equals(((LibraryProviderInfo) o).mAuthority);
    }

    @Override
    public int hashCode() {
        return mAuthority.hashCode();
    }

    @Override
    public String toString() {
        return "LibraryProviderInfo{" + mAuthority + ", " + mTitle + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match createFromParcel, which reads authority, package and
        // title in that order through the constructor's left to right argument evaluation.
        dest.writeString(mAuthority);
        dest.writeString(mPackageName);
        dest.writeString(mTitle);
    }

    public static final Creator<LibraryProviderInfo> CREATOR = new Creator<LibraryProviderInfo>() {
        @Override
        public LibraryProviderInfo createFromParcel(Parcel source) {
            return new LibraryProviderInfo(source.readString(), source.readString(), source.readString());
        }

        @Override
        public LibraryProviderInfo[] newArray(int size) {
            return new LibraryProviderInfo[size];
        }
    };
}
