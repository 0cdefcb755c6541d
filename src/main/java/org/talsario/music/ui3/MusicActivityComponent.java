package org.talsario.music.ui3;

import android.content.Context;

import org.talsario.common.ui.mortar.ActionModePresenter;
import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.common.ui.mortar.DialogPresenter;
import org.talsario.common.ui.mortar.DrawerOwner;
import org.talsario.common.ui.mortar.ToolbarOwner;
import org.talsario.common.ui.mortarfragment.FragmentManagerOwner;
import org.talsario.music.AppPreferences;
import org.talsario.music.artwork.requestor.ArtworkRequestManager;
import org.talsario.music.index.client.IndexClient;
import org.talsario.music.playback.control.PlaybackController;

/**
 * What every {@link MusicActivity}'s component (LauncherActivityComponent, ProfileActivityComponent,
 * NowPlayingActivityComponent, PlaylistManageActivityComponent) gives the screens' components
 * that depend on it. The owners and presenters are the activity's own (one per activity scope,
 * kept over configuration changes); the rest comes from the app's AppComponent.
 * <p>
 * A screen's ComponentFactory finds it with
 * {@code DaggerService.<MusicActivityComponent>getDaggerComponent(parentScope)}.
 */
public interface MusicActivityComponent {
    /** The activity's fragments (main content, dialogs). */
    FragmentManagerOwner fragmentnManagerOwner();
    Context appContext();
    AppPreferences appPreferences();
    /** Starts activities for results and hands them back to the registered listeners. */
    ActivityResultsController activityResultsController();
    ArtworkRequestManager artworkRequestor();
    PlaybackController playbackController();
    /** Sets a screen's Toolbar as the activity's action bar. */
    ToolbarOwner toolbarOwner();
    String indexProviderAuthority();
    IndexClient indexClient();
    /** The activity's navigation drawer (MusicActivity's R.id.drawer_layout). */
    DrawerOwner drawerOwner();
    ActionModePresenter actionModePresenter();
    DialogPresenter dialogPresenter();
    String artworkAuthority();
    String foldersProviderAuthority();
}
