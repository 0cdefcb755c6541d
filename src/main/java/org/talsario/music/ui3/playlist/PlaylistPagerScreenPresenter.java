package org.talsario.music.ui3.playlist;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import mortar.ViewPresenter;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.common.ui.mortar.ActionModePresenter;
import org.talsario.music.AppPreferences;
import org.talsario.music.R;
import org.talsario.music.library.provider.LibraryUris;

/**
 * Gives the {@link PlaylistPagerScreenView} a page of playlists per library that can hold them
 * (the index, the device's folders library) and the page to show: the last one shown (kept in the
 * settings). Turning the page ends the action mode of the page before.
 */
@ScreenScope
public class PlaylistPagerScreenPresenter extends ViewPresenter<PlaylistPagerScreenView> {

    static final String PREF_LAST_PAGE = "playlists_last_page";

    final ActionModePresenter mActionModePresenter;
    final AppPreferences mPreferences;
    final List<PlaylistsScreen> mPages;

    @Inject
    public PlaylistPagerScreenPresenter(ActionModePresenter actionModePresenter,
                                        @Named("IndexProviderAuthority") String indexAuthority,
                                        @Named("FoldersLibraryAuthority") String foldersAuthority,
                                        AppPreferences preferences) {
        mActionModePresenter = actionModePresenter;
        mPreferences = preferences;
        mPages = Collections.unmodifiableList(Arrays.asList(
                new PlaylistsScreen(R.string.title_my_library,
                        LibraryUris.list(indexAuthority, LibraryUris.PLAYLISTS)),
                new PlaylistsScreen(R.string.title_android_library,
                        LibraryUris.list(foldersAuthority, LibraryUris.PLAYLISTS))));
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        int page = mPreferences.getPrefs().getInt(PREF_LAST_PAGE, 0);
        if (page < 0 || page >= mPages.size()) {
            page = 0;
        }
        getView().setPages(mPages, page);
    }

    void onPageSelected(int position) {
        mActionModePresenter.finishActionMode();
        mPreferences.getPrefs().edit().putInt(PREF_LAST_PAGE, position).apply();
    }
}
