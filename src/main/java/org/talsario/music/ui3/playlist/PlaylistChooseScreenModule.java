/*
 * Builds the playlist chooser's screen-level objects, all drawn from the one PlaylistChooseScreen
 * it holds. A click on an item opens a progress dialog with the clicked playlist's Uri and the
 * screen's tracks. The floating button opens a create dialog with the screen's loader Uri and
 * tracks. The listener, menu handler and presenter config are ScreenScope, so a component builds
 * each of them once, while the Uri and the button action are made again on every request.
 */
package org.talsario.music.ui3.playlist;

import android.content.Context;
import android.net.Uri;

import com.jakewharton.rxbinding.view.ViewClickEvent;

import dagger.Module;
import dagger.Provides;

import rx.functions.Action1;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.common.ui.mortarfragment.FragmentManagerOwner;
import org.talsario.music.model.Model;
import org.talsario.music.ui3.common.BundleablePresenter;
import org.talsario.music.ui3.common.BundleablePresenterConfig;
import org.talsario.music.ui3.common.ItemClickListener;
import org.talsario.music.ui3.common.MenuHandler;

/**
 * The chooser: a click on a playlist adds the screen's tracks to it, showing the progress; the
 * floating button asks for a new playlist's name, and the tracks go to that one, in the same library.
 */
@Module
public class PlaylistChooseScreenModule {
    final PlaylistChooseScreen screen;

    public PlaylistChooseScreenModule(PlaylistChooseScreen screen) {
        this.screen = screen;
    }

    @Provides
    @ScreenScope
    public ItemClickListener provideItemClickListener() {
        // The listener reads screen.tracks when a click happens, not when it is built, so every
        // click passes the screen's track list.
        return new ItemClickListener() {
            @Override
            public void onItemClicked(BundleablePresenter presenter, Context context, Model item) {
                presenter.getFragmentManagerOwner().showDialog(
                        PlaylistProgressScreenFragment.ni(context,
                                new PlaylistProgressScreen(item.getUri(), screen.tracks)),
                        PlaylistProgressScreenFragment.TAG);
            }
        };
    }

    /**
     * Unscoped, so each request returns screen.loaderUri again; a null here makes the calling
     * factory throw.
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

    @Provides
    @ScreenScope
    public BundleablePresenterConfig providePresenterConfig(ItemClickListener itemClickListener,
                                                            MenuHandler menuHandler, Context appContext) {
        // Only the listener and the menu handler go into the config. Both are ScreenScope, so
        // within one component the config holds the same instances as every other consumer.
        return BundleablePresenterConfig.builder()
                .setItemClickListener(itemClickListener)
                .setMenuHandler(menuHandler)
                .build();
    }

    @Provides
    public Action1<ViewClickEvent> provideFabClickAction(final FragmentManagerOwner fm) {
        // The dialog gets its Context from the clicked view, read from the event when the click
        // happens.
        return new Action1<ViewClickEvent>() {
            @Override
            public void call(ViewClickEvent event) {
                fm.showDialog(PlaylistCreateScreenFragment.ni(event.view().getContext(), screen.loaderUri, screen.tracks),
                        PlaylistCreateScreenFragment.TAG);
            }
        };
    }
}
