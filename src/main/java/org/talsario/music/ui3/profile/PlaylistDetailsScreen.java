/*
 * A Mortar screen for one playlist, shown with the drag-and-swipe profile layout. It carries the
 * Playlist, survives being parcelled and opens in a PlaylistDetailsScreenFragment. It builds its
 * own screen-scoped component through the nested Factory and
 * PlaylistDetailsScreenComponent.FACTORY.
 */
package org.talsario.music.ui3.profile;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;

import mortar.MortarScope;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortar.ComponentFactory;
import org.talsario.common.ui.mortar.Layout;
import org.talsario.common.ui.mortar.Screen;
import org.talsario.common.ui.mortar.WithComponentFactory;
import org.talsario.common.ui.mortarfragment.MortarFragment;
import org.talsario.music.R;
import org.talsario.music.model.Playlist;
import org.talsario.music.ui3.MusicActivityComponent;

/**
 * The profile of a playlist: its tracks in its order, which drag moves and swipe removes.
 */
@Layout(R.layout.profile_view2_dragswipe)
@WithComponentFactory(PlaylistDetailsScreen.Factory.class)
public class PlaylistDetailsScreen extends Screen implements ProfileScreen {

    /**
     * This playlist's URI names the scope, and it is the only value parcelled.
     */
    final Playlist playlist;

    public PlaylistDetailsScreen(Playlist playlist) {
        this.playlist = playlist;
    }

    /**
     * One scope per item.
     */
    @Override
    public String getName() {
        // A null playlist throws here, since its URI is read.
        return super.getName() + "-" + playlist.getUri();
    }

    @Override
    public MortarFragment getFragment(Context context) {
        // Hands this very screen to the fragment's ni, so the fragment works from the same
        // playlist.
        return PlaylistDetailsScreenFragment.ni(context, this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One value goes out and one comes in: createFromParcel reads back just the playlist, so
        // any field added here must also be read there in the same order.
        dest.writeParcelable(playlist, flags);
    }

    public static final Creator<PlaylistDetailsScreen> CREATOR = new Creator<PlaylistDetailsScreen>() {
        @Override
        public PlaylistDetailsScreen createFromParcel(Parcel source) {
            // The screen class's loader resolves the app's Playlist class while unparcelling.
            return new PlaylistDetailsScreen(source.readParcelable(PlaylistDetailsScreen.class.getClassLoader()));
        }

        @Override
        public PlaylistDetailsScreen[] newArray(int size) {
            return new PlaylistDetailsScreen[size];
        }
    };

    public static class Factory extends ComponentFactory<PlaylistDetailsScreen> {
        /**
         * The parent scope must hold a MusicActivityComponent (the profile activity's).
         */
        @Override
        protected Object createDaggerComponent(Resources resources, MortarScope parentScope, PlaylistDetailsScreen screen) {
            MusicActivityComponent activityComponent = DaggerService.getDaggerComponent(parentScope);
            // Each call builds a new component, so screen-scoped objects are shared only within
            // this one screen's component.
            return PlaylistDetailsScreenComponent.FACTORY.call(activityComponent, screen);
        }
    }
}
