package org.talsario.music.ui3;

import android.os.Bundle;

import java.util.ArrayList;

import mortar.MortarScope;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortarfragment.MortarFragment;
import org.talsario.music.AppComponent;
import org.talsario.music.model.Track;
import org.talsario.music.ui3.common.MusicIntents;
import org.talsario.music.ui3.playlist.PlaylistChooseScreenFragment;
import org.talsario.music.ui3.playlist.PlaylistPagerScreenFragment;
import org.talsario.music.ui3.playlist.PlaylistProviderSelectScreenFragment;

/**
 * The playlists. Started with tracks (ActivityRequestCodes.PLAYLIST_ADD: an ArrayList of Track
 * under {@link MusicIntents#EXTRA_TRACKS}, see MusicIntents.playlistAdd) it adds them to a
 * playlist, which the user chooses (PlaylistChooseScreen) or makes: the index's, or, when some of
 * the tracks are another library's, one of the library that the user first picks
 * (PlaylistProviderSelectScreenFragment). Started without tracks (ActivityRequestCodes.PLAYLIST_MANAGE)
 * it shows the playlists to manage (PlaylistPagerScreen).
 */
public class PlaylistManageActivity extends MusicActivity {

    @Override
    protected Object createDaggerComponent(MortarScope parentScope) {
        AppComponent appComponent = DaggerService.getDaggerComponent(parentScope);
        return PlaylistManageActivityComponent.FACTORY.call(appComponent);
    }

    @Override
    protected void injectSelf(Object daggerComponent) {
        ((PlaylistManageActivityComponent) daggerComponent).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        getIntent().setExtrasClassLoader(getClassLoader());
        ArrayList<Track> tracks = getIntent().getParcelableArrayListExtra(MusicIntents.EXTRA_TRACKS);
        if (tracks == null) {
            mFragmentManagerOwner.replaceMainContent(
                    MortarFragment.factory(this, PlaylistPagerScreenFragment.NAME, null), false);
            return;
        }
        PlaylistManageActivityComponent component = DaggerService.getDaggerComponent(getMortarScope());
        String indexAuthority = component.indexProviderAuthority();
        boolean allIndexed = true;
        for (Track track : tracks) {
            if (!indexAuthority.equals(track.getUri().getAuthority())) {
                allIndexed = false;
            }
        }
        if (allIndexed) {
            mFragmentManagerOwner.replaceMainContent(PlaylistChooseScreenFragment.ni(this,
                    component.indexClient().getPlaylistsUri(), tracks), false);
        } else {
            mFragmentManagerOwner.showDialog(PlaylistProviderSelectScreenFragment.ni(this, tracks),
                    PlaylistProviderSelectScreenFragment.TAG);
        }
    }
}
