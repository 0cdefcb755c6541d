/*
 * Supplies a folder's track profile with its bindings: the folder's Uri as the loader Uri, a click
 * that plays from the clicked track, and the gallery's menus. The title and the pluralized
 * subtitle come from the folder. The presenter config assembles the click listener and the menu
 * handler. The hero starts without art, and the wantMultiHeros flag lets the listed items fill it.
 */
package org.talsario.music.ui3.profile;

import android.content.Context;
import android.net.Uri;

import dagger.Module;
import dagger.Provides;

import java.util.Collections;
import java.util.List;

import javax.inject.Named;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.music.model.ArtInfo;
import org.talsario.music.model.Model;
import org.talsario.music.strings.R;
import org.talsario.music.ui3.common.BundleablePresenter;
import org.talsario.music.ui3.common.BundleablePresenterConfig;
import org.talsario.music.ui3.common.ItemClickListener;
import org.talsario.music.ui3.common.MenuHandler;

/**
 * An indexed folder's tracks as a profile (the folder's Uri lists them); a click plays the list
 * from that track. The items' menus and the action mode do what the gallery's do (MenuHandler).
 */
@Module
public class TrackListScreenModule {
    final TrackListScreen screen;

    public TrackListScreenModule(TrackListScreen screen) {
        this.screen = screen;
    }

    /**
     * Screen-scoped, so the config and any other consumer share one listener per screen.
     */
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
        // Unscoped, so each injection reads the folder's Uri again.
        return screen.folder.getUri();
    }

    @Provides
    @ScreenScope
    public MenuHandler provideMenuHandler(Uri loaderUri, ActivityResultsController activityResultsController) {
        return new MenuHandler(activityResultsController);
    }

    @Provides
    @ScreenScope
    public BundleablePresenterConfig providePresenterConfig(ItemClickListener itemClickListener, MenuHandler menuHandler) {
        // Long-press selection is left at the builder's setting, unlike the playlist screen, which
        // turns it off for dragging.
        return BundleablePresenterConfig.builder()
                .setItemClickListener(itemClickListener)
                .setMenuHandler(menuHandler)
                .build();
    }

    @Provides
    public List<ArtInfo> provideHeroArtinfos() {
        return Collections.<ArtInfo>emptyList();
    }

    /**
     * True: the hero shows the art of the listed items.
     */
    @Provides
    @Named("wantMultiHeros")
    public Boolean provideWantMultiHeros() {
        return true;
    }

    @Provides
    @Named("profileTitle")
    public String provideProfileTitle() {
        return screen.folder.getName();
    }

    @Provides
    @Named("profileSubTitle")
    public String provideProfileSubTitle(Context context) {
        // The track count both picks the plural form and fills it in, so 1 track and 12 tracks can
        // read differently.
        return context.getResources().getQuantityString(R.plurals.Nsongs,
                screen.folder.getTrackCount(), screen.folder.getTrackCount());
    }
}
