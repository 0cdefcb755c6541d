/*
 * Supplies the bindings of an album's profile from the album held by the screen: the Uri of its
 * tracks, a single hero art, a title and subtitle, and a presenter config whose click plays from
 * the clicked track. Scoped bindings are made once per component, while the unscoped ones read the
 * album again on each request.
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
import org.talsario.music.model.Model;
import org.talsario.music.ui3.common.BundleablePresenter;
import org.talsario.music.ui3.common.BundleablePresenterConfig;
import org.talsario.music.ui3.common.ItemClickListener;
import org.talsario.music.ui3.common.MenuHandler;

/**
 * The album's profile: its tracks (in track order); a click plays the album from that track. The
 * items' menus and the action mode do what the gallery's do (MenuHandler).
 */
@Module
public class AlbumDetailsScreenModule {
    final AlbumDetailsScreen screen;

    public AlbumDetailsScreenModule(AlbumDetailsScreen screen) {
        this.screen = screen;
    }

    @Provides
    @ScreenScope
    public ItemClickListener provideItemClickListener(ActivityResultsController activityResultsController) {
        return new ItemClickListener() {
            @Override
            public void onItemClicked(BundleablePresenter presenter, Context context, Model item) {
                // Hands the clicked item to the presenter, which starts playback from that track.
                presenter.playTracksFrom(item);
            }
        };
    }

    @Provides
    public Uri provideLoaderUri() {
        // Rebuilt from the album's URI on each request; LibraryUris.tracksOf turns the album URI
        // into the URI that lists its tracks.
        return LibraryUris.tracksOf(screen.album.getUri());
    }

    @Provides
    @ScreenScope
    public MenuHandler provideMenuHandler(Uri loaderUri, ActivityResultsController activityResultsController) {
        return new MenuHandler(activityResultsController);
    }

    @Provides
    @ScreenScope
    public BundleablePresenterConfig providePresenterConfig(ItemClickListener itemClickListener, MenuHandler menuHandler) {
        // Scoped, so the presenter's config shares the listener and menu handler instances held by
        // this component.
        return BundleablePresenterConfig.builder()
                .setItemClickListener(itemClickListener)
                .setMenuHandler(menuHandler)
                .build();
    }

    @Provides
    public List<ArtInfo> provideHeroArtinfos() {
        // Returns a one-element immutable list, so callers cannot add more heroes to it.
        return Collections.singletonList(screen.album.getArtInfo());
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
        // Unlike the subtitle, the name has no fallback, so an album with a null name makes this
        // binding's factory throw NullPointerException.
        return screen.album.getName();
    }

    @Provides
    @Named("profileSubTitle")
    public String provideProfileSubTitle() {
        // A null artist name becomes an empty string because the binding's factory rejects null.
        return screen.album.getArtistName() != null ? screen.album.getArtistName() : "";
    }
}
