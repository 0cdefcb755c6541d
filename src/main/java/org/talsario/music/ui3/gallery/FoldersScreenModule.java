/*
 * Provides the gallery folders page's objects to its screen-scoped component. The loader Uri is
 * reread from the screen on every request, and the listener and handler are built here. The
 * presenter config bundles the listener and handler. The scoped providers give one instance per
 * component.
 */
package org.talsario.music.ui3.gallery;

import android.content.Context;
import android.net.Uri;

import dagger.Module;
import dagger.Provides;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.common.ui.mortarfragment.FragmentManagerOwner;
import org.talsario.music.model.Folder;
import org.talsario.music.model.Model;
import org.talsario.music.ui3.common.BundleablePresenter;
import org.talsario.music.ui3.common.BundleablePresenterConfig;
import org.talsario.music.ui3.common.ItemClickListener;
import org.talsario.music.ui3.common.MenuHandler;
import org.talsario.music.ui3.profile.TrackListScreen;
import org.talsario.music.ui3.profile.TrackListScreenFragment;

/**
 * The indexed folders page: a click shows the folder's track list in the main content (back
 * returns).
 * The items' menus and the action mode play them, play them next, add them to the queue or to a
 * playlist (MenuHandler).
 */
@Module
public class FoldersScreenModule {
    /**
     * Set once by the component factory; every Uri this module provides is read from it.
     */
    final FoldersScreen screen;

    public FoldersScreenModule(FoldersScreen screen) {
        this.screen = screen;
    }

    @Provides
    @ScreenScope
    public ItemClickListener provideItemClickListener(final FragmentManagerOwner fm) {
        return new ItemClickListener() {
            @Override
            public void onItemClicked(BundleablePresenter presenter, Context context, Model item) {
                // The item is cast to Folder without a check, so any other Model clicked here
                // throws ClassCastException. The track list replaces the main content and is built
                // from that folder.
                fm.replaceMainContent(TrackListScreenFragment.ni(context, new TrackListScreen((Folder) item)), true);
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
        return new MenuHandler(activityResultsController);
    }

    @Provides
    @ScreenScope
    public BundleablePresenterConfig providePresenterConfig(ItemClickListener itemClickListener, MenuHandler menuHandler) {
        // The config carries only the listener and the handler. Every other builder setting keeps
        // the default of BundleablePresenterConfig.
        return BundleablePresenterConfig.builder()
                .setItemClickListener(itemClickListener)
                .setMenuHandler(menuHandler)
                .build();
    }
}
