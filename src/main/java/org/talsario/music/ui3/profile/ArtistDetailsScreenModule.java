/*
 * Supplies the bindings of an artist's profile from the artist held by the screen: the Uri of the
 * artist's albums, one hero art, the artist's name as title and a subtitle counting the albums. A
 * click opens the clicked album's profile through the results controller, and the presenter config
 * joins that listener with the menu handler.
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
import org.talsario.music.library.provider.LibraryUris;
import org.talsario.music.model.ArtInfo;
import org.talsario.music.strings.R;
import org.talsario.music.ui3.common.BundleablePresenterConfig;
import org.talsario.music.ui3.common.ItemClickListener;
import org.talsario.music.ui3.common.MenuHandler;
import org.talsario.music.ui3.common.OpenProfileItemClickListener;

/**
 * The artist's profile: its albums; a click opens the album's profile. The items' menus and the
 * action mode do what the gallery's do (MenuHandler).
 */
@Module
public class ArtistDetailsScreenModule {
    final ArtistDetailsScreen screen;

    public ArtistDetailsScreenModule(ArtistDetailsScreen screen) {
        this.screen = screen;
    }

    @Provides
    @ScreenScope
    public ItemClickListener provideItemClickListener(ActivityResultsController activityResultsController) {
        return new OpenProfileItemClickListener(activityResultsController);
    }

    @Provides
    public Uri provideLoaderUri() {
        // Rebuilt from the artist's URI on each request, so it always matches the screen's artist.
        return LibraryUris.albumsOf(screen.artist.getUri());
    }

    @Provides
    @ScreenScope
    public MenuHandler provideMenuHandler(Uri loaderUri, ActivityResultsController activityResultsController) {
        return new MenuHandler(activityResultsController);
    }

    @Provides
    @ScreenScope
    public BundleablePresenterConfig providePresenterConfig(ItemClickListener itemClickListener, MenuHandler menuHandler) {
        // Scoped, so the config and the rest of this component share one listener and one menu
        // handler.
        return BundleablePresenterConfig.builder()
                .setItemClickListener(itemClickListener)
                .setMenuHandler(menuHandler)
                .build();
    }

    @Provides
    public List<ArtInfo> provideHeroArtinfos() {
        // Returns a one-element immutable list, so callers cannot add more heroes to it.
        return Collections.singletonList(screen.artist.getArtInfo());
    }

    /**
     * False: the hero shows the item's own art.
     */
    @Provides
    @Named("wantMultiHeros")
    public Boolean provideWantMultiHeros() {
        return false;
    }

    @Provides
    @Named("profileTitle")
    public String provideProfileTitle() {
        // There is no fallback here, so an artist with a null name makes this binding's factory
        // throw NullPointerException.
        return screen.artist.getName();
    }

    @Provides
    @Named("profileSubTitle")
    public String provideProfileSubTitle(Context context) {
        // The plural comes from the imported strings-module R. The album count is passed twice,
        // once to choose the plural form and once as its format argument: for a count of 1 the
        // singular form is formatted with 1, and for 3 the plural form is formatted with 3.
        return context.getResources().getQuantityString(R.plurals.Nalbums,
                screen.artist.getAlbumCount(), screen.artist.getAlbumCount());
    }
}
