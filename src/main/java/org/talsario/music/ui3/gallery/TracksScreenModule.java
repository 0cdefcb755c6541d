package org.talsario.music.ui3.gallery;

import android.content.Context;
import android.net.Uri;

import dagger.Module;
import dagger.Provides;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.music.model.Model;
import org.talsario.music.ui3.common.BundleablePresenter;
import org.talsario.music.ui3.common.BundleablePresenterConfig;
import org.talsario.music.ui3.common.ItemClickListener;
import org.talsario.music.ui3.common.MenuHandler;

/**
 * The tracks page: a click plays the list's tracks from that one. The items' menus and the action
 * mode play them, play them next, add them to the queue or to a playlist (MenuHandler).
 */
@Module
public class TracksScreenModule {
    final TracksScreen screen;

    public TracksScreenModule(TracksScreen screen) {
        this.screen = screen;
    }

    @Provides
    @ScreenScope
    public ItemClickListener provideItemClickListener() {
        return new ItemClickListener() {
            @Override
            public void onItemClicked(BundleablePresenter presenter, Context context, Model item) {
                presenter.playTracksFrom(item);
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
        return BundleablePresenterConfig.builder()
                .setItemClickListener(itemClickListener)
                .setMenuHandler(menuHandler)
                .build();
    }
}
