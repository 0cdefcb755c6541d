package org.talsario.music.ui3.playlist;

import android.content.res.Resources;
import android.net.Uri;

import java.util.ArrayList;

import mortar.MortarScope;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortar.ComponentFactory;
import org.talsario.common.ui.mortar.Layout;
import org.talsario.common.ui.mortar.Screen;
import org.talsario.common.ui.mortar.WithComponentFactory;
import org.talsario.music.R;
import org.talsario.music.model.Track;
import org.talsario.music.ui3.MusicActivityComponent;

/**
 * The playlists of a library (at the loader Uri) to add the tracks to: a click on one adds them
 * (PlaylistProgressScreenFragment), the floating button makes a new playlist first
 * (PlaylistCreateScreenFragment).
 */
@Layout(R.layout.playlist_choose_screen)
@WithComponentFactory(PlaylistChooseScreen.Factory.class)
public class PlaylistChooseScreen extends Screen {

    final Uri loaderUri;
    final ArrayList<Track> tracks;

    public PlaylistChooseScreen(Uri loaderUri, ArrayList<Track> tracks) {
        this.loaderUri = loaderUri;
        this.tracks = tracks;
    }

    @Override
    public String getName() {
        return super.getName() + '-' + loaderUri;
    }

    public static class Factory extends ComponentFactory<PlaylistChooseScreen> {
        @Override
        protected Object createDaggerComponent(Resources resources, MortarScope parentScope, PlaylistChooseScreen screen) {
            MusicActivityComponent activityComponent = DaggerService.getDaggerComponent(parentScope);
            return PlaylistChooseScreenComponent.FACTORY.call(activityComponent, screen);
        }
    }
}
