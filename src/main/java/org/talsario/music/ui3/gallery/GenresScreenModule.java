package org.talsario.music.ui3.gallery;

import android.net.Uri;

import dagger.Module;
import dagger.Provides;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.music.ui3.common.OpenProfileItemClickListener;
import org.talsario.music.ui3.common.BundleablePresenterConfig;
import org.talsario.music.ui3.common.ItemClickListener;
import org.talsario.music.ui3.common.MenuHandler;

/**
 * The genres page: a click opens the item in the profile activity. The items' menus and the action
 * mode play them, play them next, add them to the queue or to a playlist (MenuHandler).
 */
@Module
public class GenresScreenModule {
    final GenresScreen screen;

    public GenresScreenModule(GenresScreen screen) {
        this.screen = screen;
    }

    @Provides
    @ScreenScope
    public ItemClickListener provideItemClickListener(ActivityResultsController activityResultsController) {
        return new OpenProfileItemClickListener(activityResultsController);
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
        return BundleablePresenterConfig.builder()
                .setItemClickListener(itemClickListener)
                .setMenuHandler(menuHandler)
                .build();
    }
}
