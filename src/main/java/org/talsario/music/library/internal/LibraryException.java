/*
 * Carries a Kind and a message from a library provider to the client across the binder as a
 * Parcelable. Only the kind's name and the message cross; the cause is dropped.
 */
package org.talsario.music.library.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The error a library provider sends back through {@link IBundleableObserver#onError}.
 */
public class LibraryException extends Exception implements Parcelable {

    public enum Kind {
        UNKNOWN,
        ILLEGAL_URI,
        AUTH_FAILURE,
        METHOD_NOT_IMPLEMENTED,
    }

    private final Kind mKind;

    public LibraryException(Kind kind, String message) {
        super(message);
        mKind = kind;
    }

    public LibraryException(Kind kind, Throwable cause) {
        // The cause's toString becomes the message, so its class and text survive parcelling even
        // though the cause itself doesn't.
        super(cause != null ? cause.toString() : null, cause);
        mKind = kind;
    }

    public Kind getKind() {
        return mKind;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mKind.name());
        dest.writeString(getMessage());
    }

    public static final Creator<LibraryException> CREATOR = new Creator<LibraryException>() {
        @Override
        public LibraryException createFromParcel(Parcel source) {
            // valueOf throws IllegalArgumentException for a kind name that this side lacks, so
            // both ends need the same Kind constants.
            return new LibraryException(Kind.valueOf(source.readString()), source.readString());
        }

        @Override
        public LibraryException[] newArray(int size) {
            return new LibraryException[size];
        }
    };
}
