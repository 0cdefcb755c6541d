/*
 * Supplies a library folder page's Dagger objects: a click listener that opens sub folders, a menu
 * handler with index operations for folders, a floating-button action for the shown folder, and a
 * config that bundles them. Every index operation ends in showOp, which opens a LibraryOpScreen
 * dialog through the presenter's fragment manager owner. Menu ids that this handler does not know
 * fall through to the common MenuHandler.
 */
package org.talsario.music.ui3.library;

import android.content.Context;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;

import java.util.List;

import dagger.Module;
import dagger.Provides;

import rx.functions.Action2;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.music.model.Folder;
import org.talsario.music.model.Model;
import org.talsario.music.strings.R;
import org.talsario.music.ui3.common.BundleablePresenter;
import org.talsario.music.ui3.common.BundleablePresenterConfig;
import org.talsario.music.ui3.common.ItemClickListener;
import org.talsario.music.ui3.common.MenuHandler;

/**
 * A library folder's contents: a click on a sub folder opens it in the main content (back
 * returns). A folder's menu adds it to the index (menu_add_to_index), removes it
 * (menu_remove_from_index) or scans it again (menu_rescan_folder), through a LibraryOpScreen; the
 * floating button adds the folder shown. Tracks have the common menu.
 */
@Module
public class FoldersScreenModule {
    /**
     * Read by provideLoaderUri, and by the floating-button action, which takes its folder name
     * from this screen's title.
     */
    final FoldersScreen screen;

    public FoldersScreenModule(FoldersScreen screen) {
        this.screen = screen;
    }

    @Provides
    @ScreenScope
    public ItemClickListener provideItemClickListener() {
        return new ItemClickListener() {
            @Override
            public void onItemClicked(BundleablePresenter presenter, Context context, Model item) {
                // Clicks on non-folder items, such as tracks, do nothing through this listener.
                if (item instanceof Folder) {
                    presenter.getFragmentManagerOwner().replaceMainContent(
                            FoldersScreenFragment.ni(context, (Folder) item), true);
                }
            }
        };
    }

    @Provides
    public Uri provideLoaderUri() {
        return screen.loaderUri;
    }

    @Provides
    @ScreenScope
    public MenuHandler provideMenuHandler(Uri loaderUri, ActivityResultsController activityResultsController) {
        return new MenuHandler(activityResultsController) {
            @Override
            public void onBuildMenu(BundleablePresenter presenter, Menu menu, Model item) {
                // Folders get only the three index entries and none of the common ones. Any other
                // item gets the base handler's menu.
                if (item instanceof Folder) {
                    add(menu, R.string.menu_add_to_index);
                    add(menu, R.string.menu_remove_from_index);
                    add(menu, R.string.menu_rescan_folder);
                } else {
                    super.onBuildMenu(presenter, menu, item);
                }
            }

            @Override
            public boolean onMenuItemClicked(BundleablePresenter presenter, Context context,
                                             MenuItem menuItem, List<Model> items) {
                int op;
                // The cases match the string resource ids that onBuildMenu passes to add, so the
                // same constants identify each choice.
                switch (menuItem.getItemId()) {
                    case R.string.menu_add_to_index:
                        op = LibraryOpScreen.OP_ADD;
                        break;
                    case R.string.menu_remove_from_index:
                        op = LibraryOpScreen.OP_REMOVE;
                        break;
                    case R.string.menu_rescan_folder:
                        op = LibraryOpScreen.OP_RESCAN;
                        break;
                    default:
                        // Any other id goes to the base handler, so the common track actions keep
                        // working in this list.
                        return super.onMenuItemClicked(presenter, context, menuItem, items);
                }
                // A multi-selection opens one dialog per folder. Selecting three folders and
                // choosing remove opens three LibraryOpScreen dialogs, each with OP_REMOVE.
                // Non-folder items in the selection are skipped, yet the click still counts as
                // handled.
                for (Model item : items) {
                    if (item instanceof Folder) {
                        showOp(presenter, new LibraryOpScreen(op, (Folder) item));
                    }
                }
                return true;
            }
        };
    }

    /**
     * This provider is unscoped, so each request builds a new action. The screen-scoped config
     * requests it only once per component.
     */
    @Provides
    public Action2<Context, BundleablePresenter> provideFabAction() {
        return new Action2<Context, BundleablePresenter>() {
            @Override
            public void call(Context context, BundleablePresenter presenter) {
                // Builds the folder shown on this page from the presenter's Uri and the screen's
                // title, so no loaded item is needed.
                Folder folder = Folder.builder().setUri(presenter.getUri()).setName(screen.title).build();
                showOp(presenter, new LibraryOpScreen(LibraryOpScreen.OP_ADD, folder));
            }
        };
    }

    @Provides
    @ScreenScope
    public BundleablePresenterConfig providePresenterConfig(ItemClickListener itemClickListener, MenuHandler menuHandler,
                                                            Action2<Context, BundleablePresenter> fabAction) {
        // Long-press selection is switched off for this page, and the floating button runs
        // fabAction with the click's context and presenter.
        return BundleablePresenterConfig.builder()
                .setItemClickListener(itemClickListener)
                .setMenuHandler(menuHandler)
                .setAllowLongPressSelection(false)
                .setFabOnClick(fabAction)
                .build();
    }

    /**
     * Shared by the menu and the floating button; each dialog is shown under
     * LibraryOpScreenFragment.TAG.
     */
    static void showOp(BundleablePresenter presenter, LibraryOpScreen opScreen) {
        presenter.getFragmentManagerOwner().showDialog(LibraryOpScreenFragment.ni(opScreen), LibraryOpScreenFragment.TAG);
    }
}
