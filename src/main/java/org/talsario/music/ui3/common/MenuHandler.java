package org.talsario.music.ui3.common;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

import java.util.List;

import rx.functions.Action1;

import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.music.model.Model;
import org.talsario.music.model.Track;
import org.talsario.music.strings.R;

/**
 * The menus of a {@link BundleablePresenter}'s items: the popup menu of one item and the action
 * mode's menu for the selected items. Menu item ids are the ids of the menu_* strings of
 * org.talsario.music.strings.R (each item's title is its id's string).
 * <p>
 * This class gives the common actions: play (menu_play_all; menu_play_selection in the action
 * mode), play next (menu_play_next), add to queue (menu_add_to_queue) and add to a playlist
 * (menu_add_to_playlist: starts PlaylistManageActivity for ActivityRequestCodes.PLAYLIST_ADD
 * with the items' tracks, see {@link MusicIntents#playlistAdd}). Screens with more actions
 * subclass it, add theirs in onBuildMenu/onBuildActionMenu and handle them in onMenuItemClicked
 * before calling super.
 */
public class MenuHandler {

    protected final ActivityResultsController mActivityResultsController;

    public MenuHandler(ActivityResultsController activityResultsController) {
        mActivityResultsController = activityResultsController;
    }

    /**
     * Fills the popup menu of the item.
     */
    public void onBuildMenu(BundleablePresenter presenter, Menu menu, Model item) {
        add(menu, R.string.menu_play_all);
        add(menu, R.string.menu_play_next);
        add(menu, R.string.menu_add_to_queue);
        add(menu, R.string.menu_add_to_playlist);
    }

    /**
     * Fills the action mode's menu (for the selected items).
     */
    public void onBuildActionMenu(BundleablePresenter presenter, Menu menu) {
        add(menu, R.string.menu_play_selection);
        add(menu, R.string.menu_play_next);
        add(menu, R.string.menu_add_to_queue);
        add(menu, R.string.menu_add_to_playlist);
    }

    /**
     * Does the menu item's action on the items: the item of a popup menu, or the selection.
     *
     * @return false if the menu item isn't one of this handler's
     */
    public boolean onMenuItemClicked(BundleablePresenter presenter, final Context context,
                                     MenuItem menuItem, List<Model> items) {
        switch (menuItem.getItemId()) {
            case R.string.menu_play_all:
            case R.string.menu_play_selection:
                presenter.playItems(items);
                return true;
            case R.string.menu_play_next:
                presenter.enqueueItemsNext(items);
                return true;
            case R.string.menu_add_to_queue:
                presenter.enqueueItems(items);
                return true;
            case R.string.menu_add_to_playlist:
                presenter.withTracksOf(items, new Action1<List<Track>>() {
                    @Override
                    public void call(List<Track> tracks) {
                        mActivityResultsController.startActivityForResult(
                                MusicIntents.playlistAdd(context, tracks), ActivityRequestCodes.PLAYLIST_ADD);
                    }
                });
                return true;
            default:
                return false;
        }
    }

    protected static MenuItem add(Menu menu, int stringId) {
        return menu.add(Menu.NONE, stringId, Menu.NONE, stringId);
    }
}
