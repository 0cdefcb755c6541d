/*
 * A Mortar screen for an artist's biography that carries an Artist and its BioSummary and survives
 * being parcelled. It builds its own screen-scoped component through the nested Factory, which
 * hands this screen to BioScreenComponent.FACTORY.
 */
package org.talsario.music.ui3.profile;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import mortar.MortarScope;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortar.ComponentFactory;
import org.talsario.common.ui.mortar.Layout;
import org.talsario.common.ui.mortar.Screen;
import org.talsario.common.ui.mortar.WithComponentFactory;
import org.talsario.music.R;
import org.talsario.music.index.model.BioSummary;
import org.talsario.music.model.Artist;
import org.talsario.music.ui3.MusicActivityComponent;

/**
 * An artist's biography and similar artists (a BioSummary from the index, IndexClient.getArtistBio),
 * under the artist's art.
 */
@Layout(R.layout.bio_screen)
@WithComponentFactory(BioScreen.Factory.class)
public class BioScreen extends Screen implements Parcelable {

    final Artist artist;
    final BioSummary summary;

    public BioScreen(Artist artist, BioSummary summary) {
        this.artist = artist;
        this.summary = summary;
    }

    @Override
    public String getName() {
        // The artist's URI makes the name unique per artist, so bio screens for different artists
        // get separate scopes; a null artist throws here.
        return super.getName() + "-" + artist.getUri();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The artist is written first and the summary second, the same order createFromParcel
        // reads them back; swapping either side would mismatch the types.
        dest.writeParcelable(artist, flags);
        dest.writeParcelable(summary, flags);
    }

    public static final Creator<BioScreen> CREATOR = new Creator<BioScreen>() {
        @Override
        public BioScreen createFromParcel(Parcel source) {
            // The screen class's loader is passed so the app's model classes can be resolved while
            // unparcelling.
            Artist artist = source.readParcelable(BioScreen.class.getClassLoader());
            BioSummary summary = source.readParcelable(BioScreen.class.getClassLoader());
            return new BioScreen(artist, summary);
        }

        @Override
        public BioScreen[] newArray(int size) {
            return new BioScreen[size];
        }
    };

    public static class Factory extends ComponentFactory<BioScreen> {
        @Override
        protected Object createDaggerComponent(Resources resources, MortarScope parentScope, BioScreen screen) {
            // The parent scope's component is taken to be a MusicActivityComponent; any other type
            // there would fail the cast.
            MusicActivityComponent activityComponent = DaggerService.getDaggerComponent(parentScope);
            return BioScreenComponent.FACTORY.call(activityComponent, screen);
        }
    }
}
