/*
 * Describes one page of the playlist pager through a title resource id and a loader Uri. The name
 * includes the Uri, so pages for different libraries get separate Mortar scopes. Its Factory
 * builds the page's component from the activity component found in the parent scope.
 */
package org.talsario.music.ui3.playlist;

import android.content.res.Resources;
import android.net.Uri;

import mortar.MortarScope;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortar.ComponentFactory;
import org.talsario.common.ui.mortar.Layout;
import org.talsario.common.ui.mortar.Screen;
import org.talsario.common.ui.mortar.WithComponentFactory;
import org.talsario.music.R;
import org.talsario.music.ui3.MusicActivityComponent;

/**
 * A page of the playlist pager: the playlists of one library (at the loader Uri), with the
 * library's name as the page's title.
 */
@Layout(R.layout.bundleable_recycler_list)
@WithComponentFactory(PlaylistsScreen.Factory.class)
public class PlaylistsScreen extends Screen {

    final int titleResource;
    final Uri loaderUri;

    public PlaylistsScreen(int titleResource, Uri loaderUri) {
        this.titleResource = titleResource;
        this.loaderUri = loaderUri;
    }

    @Override
    public String getName() {
        // For a page whose Uri prints as u, the name is the base name followed by -u, so two pages
        // with the same Uri resolve to the same name.
        return super.getName() + '-' + loaderUri;
    }

    public static class Factory extends ComponentFactory<PlaylistsScreen> {
        @Override
        protected Object createDaggerComponent(Resources resources, MortarScope parentScope, PlaylistsScreen screen) {
            // The parent scope must hold a MusicActivityComponent, or no activity bindings can be
            // found for the page.
            MusicActivityComponent activityComponent = DaggerService.getDaggerComponent(parentScope);
            return PlaylistsScreenComponent.FACTORY.call(activityComponent, screen);
        }
    }
}
