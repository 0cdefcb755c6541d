/*
 * Holds an artist's name, biography text and similar-artist names, and carries them across process
 * boundaries as a Parcelable. writeToParcel and CREATOR must keep the same field order: name, then
 * bio, then the list.
 */
package org.talsario.music.index.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the bio screen shows of an artist: the biography and the names of similar artists.
 */
public class BioSummary implements Parcelable {

    private final String mArtistName;
    private final String mBio;
    private final List<String> mSimilarArtists;

    public BioSummary(String artistName, String bio, List<String> similarArtists) {
        mArtistName = artistName;
        mBio = bio;
        // Copies the caller's list and wraps it read-only, so later changes to the argument never
        // reach this object. A null list throws here.
        mSimilarArtists = Collections.unmodifiableList(new ArrayList<>(similarArtists));
    }

    public String getArtistName() {
        return mArtistName;
    }

    public String getBio() {
        return mBio;
    }

    public List<String> getSimilarArtists() {
        return mSimilarArtists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mArtistName);
        dest.writeString(mBio);
        dest.writeStringList(mSimilarArtists);
    }

    public static final Creator<BioSummary> CREATOR = new Creator<BioSummary>() {
        @Override
        public BioSummary createFromParcel(Parcel source) {
            String name = source.readString();
            String bio = source.readString();
            // readStringList fills an existing list in place, so the list is made first. The
            // constructor then copies it again.
            List<String> similar = new ArrayList<>();
            source.readStringList(similar);
            return new BioSummary(name, bio, similar);
        }

        @Override
        public BioSummary[] newArray(int size) {
            return new BioSummary[size];
        }
    };
}
