/*
 * A Mortar screen for one genre that carries the Genre and survives being parcelled. It opens in a
 * GenreDetailsScreenFragment and builds its own screen-scoped component through the nested
 * Factory.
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
import org.talsario.music.model.Genre;
import org.talsario.music.ui3.MusicActivityComponent;

/**
 * The profile of a genre: its albums, under their art, the genre's name and number of tracks.
 */
@Layout(R.layout.profile_view2)
@WithComponentFactory(GenreDetailsScreen.Factory.class)
public class GenreDetailsScreen extends Screen implements ProfileScreen {

    /**
     * GenreDetailsScreenModule reads this for the loader Uri, the title and the track-count
     * subtitle.
     */
    final Genre genre;

    public GenreDetailsScreen(Genre genre) {
        this.genre = genre;
    }

    /**
     * One scope per item.
     */
    @Override
    public String getName() {
        // A null genre throws here, since its URI is read.
        return super.getName() + "-" + genre.getUri();
    }

    @Override
    public MortarFragment getFragment(Context context) {
        // The fragment keeps this screen in its argument Bundle under "screen" and reads it back
        // from there in newScreen.
        return GenreDetailsScreenFragment.ni(context, this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the genre is written, and createFromParcel reads exactly that one value back.
        dest.writeParcelable(genre, flags);
    }

    public static final Creator<GenreDetailsScreen> CREATOR = new Creator<GenreDetailsScreen>() {
        @Override
        public GenreDetailsScreen createFromParcel(Parcel source) {
            // The screen class's loader lets the app's Genre class be resolved while unparcelling.
            return new GenreDetailsScreen(source.readParcelable(GenreDetailsScreen.class.getClassLoader()));
        }

        @Override
        public GenreDetailsScreen[] newArray(int size) {
            return new GenreDetailsScreen[size];
        }
    };

    public static class Factory extends ComponentFactory<GenreDetailsScreen> {
        /**
         * The parent scope must hold a MusicActivityComponent (the profile activity's).
         */
        @Override
        protected Object createDaggerComponent(Resources resources, MortarScope parentScope, GenreDetailsScreen screen) {
            MusicActivityComponent activityComponent = DaggerService.getDaggerComponent(parentScope);
            // Each call builds a new component, so screen-scoped bindings are not shared between
            // two genre screens.
            return GenreDetailsScreenComponent.FACTORY.call(activityComponent, screen);
        }
    }
}
