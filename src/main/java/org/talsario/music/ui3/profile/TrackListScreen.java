/*
 * Describes a folder's track profile as a Mortar screen. The screen carries the Folder, names its
 * scope after the folder's Uri and parcels itself as just that folder. Its Factory builds the
 * screen's Dagger component under the activity's component. The layout and the component factory
 * are set by its annotations.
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
import org.talsario.music.model.Folder;
import org.talsario.music.ui3.MusicActivityComponent;

/**
 * The tracks of an indexed folder as a profile, under their art, the folder's name and number of tracks.
 */
@Layout(R.layout.profile_view2)
@WithComponentFactory(TrackListScreen.Factory.class)
public class TrackListScreen extends Screen implements ProfileScreen {

    final Folder folder;

    public TrackListScreen(Folder folder) {
        this.folder = folder;
    }

    /**
     * One scope per item.
     */
    @Override
    public String getName() {
        // Screens for two different folders get two names and so two scopes; opening the same
        // folder again reuses the name.
        return super.getName() + "-" + folder.getUri();
    }

    @Override
    public MortarFragment getFragment(Context context) {
        return TrackListScreenFragment.ni(context, this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the folder is written, so createFromParcel has to read it back in one matching
        // step.
        dest.writeParcelable(folder, flags);
    }

    public static final Creator<TrackListScreen> CREATOR = new Creator<TrackListScreen>() {
        @Override
        public TrackListScreen createFromParcel(Parcel source) {
            // The class's own loader is passed so that the Folder can be unparceled.
            return new TrackListScreen(source.readParcelable(TrackListScreen.class.getClassLoader()));
        }

        @Override
        public TrackListScreen[] newArray(int size) {
            return new TrackListScreen[size];
        }
    };

    public static class Factory extends ComponentFactory<TrackListScreen> {
        /**
         * The parent scope must hold a MusicActivityComponent (the profile activity's).
         */
        @Override
        protected Object createDaggerComponent(Resources resources, MortarScope parentScope, TrackListScreen screen) {
            // Looks the activity's component up in the parent scope; the screen is passed on so
            // that its module can read the folder.
            MusicActivityComponent activityComponent = DaggerService.getDaggerComponent(parentScope);
            return TrackListScreenComponent.FACTORY.call(activityComponent, screen);
        }
    }
}
