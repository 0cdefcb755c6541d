/*
 * Holds one album as a parcelable profile screen. The album is its only state: it is written to
 * and read back from a Parcel, and its URI is folded into the screen name. getFragment hands the
 * screen to AlbumDetailsScreenFragment, and the nested Factory builds the screen's component from
 * the activity component in the parent scope.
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
import org.talsario.music.model.Album;
import org.talsario.music.ui3.MusicActivityComponent;

/**
 * The profile of an album: its tracks in track order under its art, name and artist.
 */
@Layout(R.layout.profile_view2)
@WithComponentFactory(AlbumDetailsScreen.Factory.class)
public class AlbumDetailsScreen extends Screen implements ProfileScreen {

    final Album album;

    public AlbumDetailsScreen(Album album) {
        this.album = album;
    }

    /**
     * One scope per item.
     */
    @Override
    public String getName() {
        // For an album whose URI prints as u, the name is the base name followed by -u, so two
        // screens for the same album share one name and one scope.
        return super.getName() + "-" + album.getUri();
    }

    @Override
    public MortarFragment getFragment(Context context) {
        return AlbumDetailsScreenFragment.ni(context, this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the album is written, so this method and createFromParcel must stay in step: any
        // field added to one must be added to the other, in the same order.
        dest.writeParcelable(album, flags);
    }

    public static final Creator<AlbumDetailsScreen> CREATOR = new Creator<AlbumDetailsScreen>() {
        @Override
        public AlbumDetailsScreen createFromParcel(Parcel source) {
            // The class's own loader is passed so the Album parcelable can be found. A null album
            // comes back as null, and getName would then throw on album.getUri().
            return new AlbumDetailsScreen(source.readParcelable(AlbumDetailsScreen.class.getClassLoader()));
        }

        @Override
        public AlbumDetailsScreen[] newArray(int size) {
            return new AlbumDetailsScreen[size];
        }
    };

    public static class Factory extends ComponentFactory<AlbumDetailsScreen> {
        /**
         * The parent scope must hold a MusicActivityComponent (the profile activity's).
         */
        @Override
        protected Object createDaggerComponent(Resources resources, MortarScope parentScope, AlbumDetailsScreen screen) {
            MusicActivityComponent activityComponent = DaggerService.getDaggerComponent(parentScope);
            return AlbumDetailsScreenComponent.FACTORY.call(activityComponent, screen);
        }
    }
}
