/*
 * Carries a playlist Uri and a list of tracks between dialogs as a Parcelable. The create dialog
 * builds one, the progress dialog keeps it in its arguments, and that dialog's presenter reads
 * both fields.
 */
package org.talsario.music.ui3.playlist;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.talsario.music.model.Track;

/**
 * Adding tracks to a playlist: the playlist's Uri and the tracks.
 */
public class PlaylistProgressScreen implements Parcelable {

    final Uri playlistUri;
    final ArrayList<Track> tracks;

    public PlaylistProgressScreen(Uri playlistUri, List<Track> tracks) {
        this.playlistUri = playlistUri;
        // The list is copied, so later changes to the caller's list do not reach the screen;
        // getTracks returns this copy itself.
        this.tracks = new ArrayList<>(tracks);
    }

    public Uri getPlaylistUri() {
        return playlistUri;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(playlistUri, flags);
        // The Uri is written first, then the list, and createFromParcel reads them back in that
        // same order.
        dest.writeList(tracks);
    }

    public static final Creator<PlaylistProgressScreen> CREATOR = new Creator<PlaylistProgressScreen>() {
        @Override
        public PlaylistProgressScreen createFromParcel(Parcel source) {
            Uri uri = source.readParcelable(PlaylistProgressScreen.class.getClassLoader());
            List<Track> tracks = new ArrayList<>();
            // The class loader is needed to rebuild the Track objects; each element is cast back,
            // so an element that is not a Track throws ClassCastException.
            for (Object o : source.readArrayList(PlaylistProgressScreen.class.getClassLoader())) {
                tracks.add((Track) o);
            }
            return new PlaylistProgressScreen(uri, tracks);
        }

        @Override
        public PlaylistProgressScreen[] newArray(int size) {
            return new PlaylistProgressScreen[size];
        }
    };
}
