/*
 * Describes the songs page of the gallery, which renders with the bundleable_recycler_list layout.
 * It registers Factory so that the mortar scope for this screen gets its own dependency component.
 */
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
@WithComponentFactory(TracksScreen.Factory.class)
public class TracksScreen extends GalleryPageScreen {

    /**
     * Passes the songs title resource and the Uri to load from up to GalleryPageScreen.
     */
    public TracksScreen(Uri loaderUri) {
        super(R.string.title_songs, loaderUri);
    }

    public static class Factory extends ComponentFactory<TracksScreen> {

        @Override
        protected Object createDaggerComponent(Resources resources, MortarScope parentScope, TracksScreen screen) {
            // The parent scope must hold a MusicActivityComponent. Any other component type throws
            // ClassCastException here.
            MusicActivityComponent parent = DaggerService.getDaggerComponent(parentScope);
            // The screen itself is handed over so that the component's module can be built from
            // it.
            return TracksScreenComponent.FACTORY.call(parent, screen);
        }
    }
}
