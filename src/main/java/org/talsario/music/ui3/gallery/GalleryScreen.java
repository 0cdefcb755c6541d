/*
 * Holds the gallery as an ordered, read-only list of page screens, and builds the index's five
 * pages from IndexClient Uris. Mortar uses the nested Factory to create the screen's Dagger
 * component. The Factory looks up the MusicActivityComponent in the parent scope and passes it,
 * with this screen, to GalleryScreenComponent.FACTORY.
 */
package org.talsario.music.ui3.gallery;

import android.content.res.Resources;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mortar.MortarScope;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortar.ComponentFactory;
import org.talsario.common.ui.mortar.Layout;
import org.talsario.common.ui.mortar.Screen;
import org.talsario.common.ui.mortar.WithComponentFactory;
import org.talsario.music.R;
import org.talsario.music.index.client.IndexClient;
import org.talsario.music.ui3.MusicActivityComponent;

/**
 * The gallery: a toolbar and a pager of {@link GalleryPageScreen}s, each a list of the index.
 */
@Layout(R.layout.gallery_screen)
@WithComponentFactory(GalleryScreen.Factory.class)
public class GalleryScreen extends Screen {

    /**
     * unmodifiableList wraps the caller's list rather than copying it. Callers cannot change the
     * pages through this field, but later changes to the original list still show through.
     */
    final List<GalleryPageScreen> pages;

    public GalleryScreen(List<GalleryPageScreen> pages) {
        this.pages = Collections.unmodifiableList(pages);
    }

    /**
     * The index's gallery: albums, artists, folders, genres and tracks, each at the Uri that the
     * IndexClient gives for it.
     */
    public static GalleryScreen forIndex(IndexClient indexClient) {
        // This order is the pager's order, and stored page indexes such as the last page shown
        // refer to it: albums 0, artists 1, folders 2, genres 3, tracks 4.
        return new GalleryScreen(Arrays.<GalleryPageScreen>asList(
                new AlbumsScreen(indexClient.getAlbumsUri()),
                new ArtistsScreen(indexClient.getArtistsUri()),
                new FoldersScreen(indexClient.getIndexedFoldersUri()),
                new GenresScreen(indexClient.getGenresUri()),
                new TracksScreen(indexClient.getTracksUri())));
    }

    public List<GalleryPageScreen> getPages() {
        return pages;
    }

    public static class Factory extends ComponentFactory<GalleryScreen> {
        @Override
        protected Object createDaggerComponent(Resources resources, MortarScope parentScope, GalleryScreen screen) {
            // The gallery component depends on the activity component, so the parent scope must
            // already hold a MusicActivityComponent.
            MusicActivityComponent activityComponent = DaggerService.getDaggerComponent(parentScope);
            return GalleryScreenComponent.FACTORY.call(activityComponent, screen);
        }
    }
}
