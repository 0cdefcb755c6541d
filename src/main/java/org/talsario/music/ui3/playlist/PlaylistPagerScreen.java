/*
 * Declares the playlist pager screen, its layout and the factory that builds its Dagger component.
 * The Factory finds the activity component in the parent scope and passes it, with the screen, to
 * the pager component's FACTORY.
 */
package org.talsario.music.ui3.playlist;

import android.content.res.Resources;

import mortar.MortarScope;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortar.ComponentFactory;
import org.talsario.common.ui.mortar.Layout;
import org.talsario.common.ui.mortar.Screen;
import org.talsario.common.ui.mortar.WithComponentFactory;
import org.talsario.music.R;
import org.talsario.music.ui3.MusicActivityComponent;

/**
 * Managing the playlists: a toolbar and a pager of the libraries' playlists (PlaylistsScreen),
 * each of which opens its details.
 */
@Layout(R.layout.playlist_pager_screen)
@WithComponentFactory(PlaylistPagerScreen.Factory.class)
public class PlaylistPagerScreen extends Screen {

    /**
     * Expects the parent scope to hold a MusicActivityComponent; if it holds another type, the
     * assignment to activityComponent throws a ClassCastException.
     */
    public static class Factory extends ComponentFactory<PlaylistPagerScreen> {
        @Override
        protected Object createDaggerComponent(Resources resources, MortarScope parentScope, PlaylistPagerScreen screen) {
            MusicActivityComponent activityComponent = DaggerService.getDaggerComponent(parentScope);
            return PlaylistPagerScreenComponent.FACTORY.call(activityComponent, screen);
        }
    }
}
