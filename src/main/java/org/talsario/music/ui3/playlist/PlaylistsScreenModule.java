/*
 * Supplies a playlists page's bindings. The loader Uri comes straight from the screen, and the
 * click listener and menu handler, both built on the activity results controller, are joined into
 * the presenter config. Scoped bindings are made once per component, while the Uri is read again
 * on each request.
 */
package org.talsario.music.ui3.playlist;

import android.net.Uri;

import dagger.Module;
import dagger.Provides;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.music.ui3.common.BundleablePresenterConfig;
import org.talsario.music.ui3.common.ItemClickListener;
import org.talsario.music.ui3.common.MenuHandler;
import org.talsario.music.ui3.common.OpenProfileItemClickListener;

/**
 * A library's playlists: a click opens the playlist's details in the profile activity
 * (PlaylistDetailsScreen); the menus play them or add them to the queue or another playlist.
 */
@Module
public class PlaylistsScreenModule {
    final PlaylistsScreen screen;

    public PlaylistsScreenModule(PlaylistsScreen screen) {
        this.screen = screen;
    }

    @Provides
    @ScreenScope
    public ItemClickListener provideItemClickListener(ActivityResultsController activityResultsController) {
        return new OpenProfileItemClickListener(activityResultsController);
    }

    /**
     * This binding is unscoped, but it only returns the screen's final field, so every request
     * gets the same Uri.
     */
    @Provides
    public Uri provideLoaderUri() {
        return screen.loaderUri;
    }

    @Provides
    @ScreenScope
    public MenuHandler provideMenuHandler(Uri loaderUri, ActivityResultsController activityResultsController) {
        return new MenuHandler(activityResultsController);
    }

    /**
     * Because this binding is scoped, the config holds the same listener and handler instances
     * that this component hands to anything else that asks for them.
     */
    @Provides
    @ScreenScope
    public BundleablePresenterConfig providePresenterConfig(ItemClickListener itemClickListener, MenuHandler menuHandler) {
        return BundleablePresenterConfig.builder()
                .setItemClickListener(itemClickListener)
                .setMenuHandler(menuHandler)
                .build();
    }
}
