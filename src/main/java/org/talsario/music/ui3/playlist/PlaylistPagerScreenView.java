package org.talsario.music.ui3.playlist;

import android.content.Context;
import android.util.AttributeSet;

import javax.inject.Inject;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortar.ToolbarOwner;
import org.talsario.music.R;
import org.talsario.music.ui3.common.PagerScreenView;

/**
 * The playlist pager's view (R.layout.playlist_pager_screen): its toolbar (the activity's action
 * bar while attached), a row of the pages' titles and a pager of the pages, each page's view in a
 * scope that is a child of the pager's.
 */
public class PlaylistPagerScreenView extends PagerScreenView<PlaylistsScreen> {

    @Inject PlaylistPagerScreenPresenter mPresenter;
    @Inject ToolbarOwner mToolbarOwner;

    public PlaylistPagerScreenView(Context context, AttributeSet attrs) {
        super(context, attrs, R.string.title_playlists, R.id.playlist_tabs, R.id.playlist_pager);
        DaggerService.<PlaylistPagerScreenComponent>getDaggerComponent(context).inject(this);
    }

    @Override
    protected int getTitleResource(PlaylistsScreen page) {
        return page.titleResource;
    }

    @Override
    protected void onPageSelected(int position) {
        mPresenter.onPageSelected(position);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mToolbarOwner.attachToolbar(mToolbar);
        mPresenter.takeView(this);
    }

    @Override
    public void onDetachedFromWindow() {
        mPresenter.dropView(this);
        mToolbarOwner.detachToolbar(mToolbar);
        super.onDetachedFromWindow();
    }
}
