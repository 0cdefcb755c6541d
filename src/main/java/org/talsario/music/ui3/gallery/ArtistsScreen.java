package org.talsario.music.ui3.gallery;

import android.content.res.Resources;
import android.net.Uri;

import mortar.MortarScope;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortar.ComponentFactory;
import org.talsario.common.ui.mortar.Layout;
import org.talsario.common.ui.mortar.WithComponentFactory;
import org.talsario.music.R;
import org.talsario.music.ui3.MusicActivityComponent;

@Layout(R.layout.bundleable_recycler_list)
@WithComponentFactory(ArtistsScreen.Factory.class)
public class ArtistsScreen extends GalleryPageScreen {

    /**
     * The title is always the artists string. Only the loader Uri differs between instances, and it
     * also sets the scope name.
     */
    public ArtistsScreen(Uri loaderUri) {
        super(R.string.title_artists, loaderUri);
    }

    public static class Factory extends ComponentFactory<ArtistsScreen> {
        /**
         * The parent scope must hold a MusicActivityComponent, because the artists component is
         * built on top of it.
         */
        @Override protected Object createDaggerComponent(Resources resources, MortarScope parentScope, ArtistsScreen screen) {
            MusicActivityComponent activityComponent = DaggerService.getDaggerComponent(parentScope);
            return ArtistsScreenComponent.FACTORY.call(activityComponent, screen);
        }
    }

}
