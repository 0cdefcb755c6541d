package org.talsario.music.ui3.gallery;

import android.os.Bundle;

import javax.inject.Inject;

import mortar.ViewPresenter;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.common.ui.mortar.ActionModePresenter;
import org.talsario.music.AppPreferences;

/**
 * Gives the {@link GalleryScreenView} its pages and the page to show: the last one shown (kept in
 * the settings). Turning the page ends the action mode of the page before.
 */
@ScreenScope
public class GalleryScreenPresenter extends ViewPresenter<GalleryScreenView> {

    static final String PREF_LAST_PAGE = "gallery_last_page";

    final AppPreferences mPreferences;
    final GalleryScreen mScreen;
    final ActionModePresenter mActionModePresenter;

    @Inject
    public GalleryScreenPresenter(AppPreferences preferences, GalleryScreen screen,
                                  ActionModePresenter actionModePresenter) {
        mPreferences = preferences;
        mScreen = screen;
        mActionModePresenter = actionModePresenter;
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        int page = mPreferences.getPrefs().getInt(PREF_LAST_PAGE, 0);
        if (page < 0 || page >= mScreen.getPages().size()) {
            page = 0;
        }
        getView().setPages(mScreen.getPages(), page);
    }

    void onPageSelected(int position) {
        mActionModePresenter.finishActionMode();
        mPreferences.getPrefs().edit().putInt(PREF_LAST_PAGE, position).apply();
    }
}
