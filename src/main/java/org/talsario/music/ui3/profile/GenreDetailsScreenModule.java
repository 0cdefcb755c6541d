/*
 * Turns a GenreDetailsScreen into the values a profile graph asks for: the Uri of the genre's
 * albums, a title from the genre's name, and a subtitle counting its tracks. It also gives an
 * empty hero art list with the multi-art hero turned on, and a presenter config that bundles the
 * click listener and the menu handler. The three ScreenScope bindings are made once per component,
 * so the config holds the same listener and handler as the rest of the screen.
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
 * The genre's profile: its albums (genres/ID/albums of the index); a click opens the album's
 * profile. The items' menus and the action mode do what the gallery's do (MenuHandler).
 */
@Module
public class GenreDetailsScreenModule {
    final GenreDetailsScreen screen;

    public GenreDetailsScreenModule(GenreDetailsScreen screen) {
        this.screen = screen;
    }

    @Provides
    @ScreenScope
    public ItemClickListener provideItemClickListener(ActivityResultsController activityResultsController) {
        return new OpenProfileItemClickListener(activityResultsController);
    }

    @Provides
    public Uri provideLoaderUri() {
        // This binding is unscoped, so a fresh Uri is built from the genre's URI on each request.
        return LibraryUris.albumsOf(screen.genre.getUri());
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

    /**
     * The qualifiers "profileTitle" and "profileSubTitle" keep the two String bindings apart; an
     * injection point must use the same name.
     */
    @Provides
    @Named("profileTitle")
    public String provideProfileTitle() {
        return screen.genre.getName();
    }

    @Provides
    @Named("profileSubTitle")
    public String provideProfileSubTitle(Context context) {
        // The track count is both the plural quantity and the format argument: in English a count
        // of 1 selects the singular form, and 12 selects the plural form with 12 filled in.
        return context.getResources().getQuantityString(R.plurals.Nsongs,
                screen.genre.getTrackCount(), screen.genre.getTrackCount());
    }
}
