/*
 * Holds one artist as a parcelable profile screen. The artist is its only state: it is written to
 * and read back from a Parcel, and its URI makes the screen name distinct for each artist.
 * getFragment hands the screen to ArtistDetailsScreenFragment, and the nested Factory builds the
 * component from the activity component in the parent scope.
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
import org.talsario.music.model.Artist;
import org.talsario.music.ui3.MusicActivityComponent;

/**
 * The profile of an artist: its albums under its art, name and number of albums.
 */
@Layout(R.layout.profile_view2)
@WithComponentFactory(ArtistDetailsScreen.Factory.class)
public class ArtistDetailsScreen extends Screen implements ProfileScreen {

    final Artist artist;

    public ArtistDetailsScreen(Artist artist) {
        this.artist = artist;
    }

    public Artist getArtist() {
        return artist;
    }

    /**
     * One scope per item.
     */
    @Override
    public String getName() {
        // For an artist whose URI prints as u, the name is the base name followed by -u, so
        // reopening the same artist resolves to the same scope.
        return super.getName() + "-" + artist.getUri();
    }

    @Override
    public MortarFragment getFragment(Context context) {
        return ArtistDetailsScreenFragment.ni(context, this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the artist is written, so this method and createFromParcel must stay in step; any
        // field added to one needs the same addition, in the same order, in the other.
        dest.writeParcelable(artist, flags);
    }

    public static final Creator<ArtistDetailsScreen> CREATOR = new Creator<ArtistDetailsScreen>() {
        @Override
        public ArtistDetailsScreen createFromParcel(Parcel source) {
            // The class's own loader lets the Artist parcelable be found. A null artist comes back
            // as null, and getName would then throw on artist.getUri().
            return new ArtistDetailsScreen(source.readParcelable(ArtistDetailsScreen.class.getClassLoader()));
        }

        @Override
        public ArtistDetailsScreen[] newArray(int size) {
            return new ArtistDetailsScreen[size];
        }
    };

    public static class Factory extends ComponentFactory<ArtistDetailsScreen> {
        /**
         * The parent scope must hold a MusicActivityComponent (the profile activity's).
         */
        @Override
        protected Object createDaggerComponent(Resources resources, MortarScope parentScope, ArtistDetailsScreen screen) {
            MusicActivityComponent activityComponent = DaggerService.getDaggerComponent(parentScope);
            return ArtistDetailsScreenComponent.FACTORY.call(activityComponent, screen);
        }
    }
}
