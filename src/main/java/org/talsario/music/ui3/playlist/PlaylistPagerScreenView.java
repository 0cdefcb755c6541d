package org.talsario.music.ui3.playlist;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortar.ToolbarOwner;
import org.talsario.music.R;

/**
 * The playlist pager's view (R.layout.playlist_pager_screen): its toolbar (the activity's action bar while
 * attached), a row of the pages' titles and a pager of the pages. Each page's view is inflated in
 * the page screen's scope, a child of the pager's, which lives as long as the pager's.
 */
public class PlaylistPagerScreenView extends CoordinatorLayout {

    @Inject PlaylistPagerScreenPresenter mPresenter;
    @Inject ToolbarOwner mToolbarOwner;

    Toolbar mToolbar;
    LinearLayout mTabs;
    ViewPager mPager;
    List<PlaylistsScreen> mPages;

    public PlaylistPagerScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DaggerService.<PlaylistPagerScreenComponent>getDaggerComponent(context).inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.title_playlists);
        mTabs = (LinearLayout) findViewById(R.id.playlist_tabs);
        mPager = (ViewPager) findViewById(R.id.playlist_pager);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                mPresenter.onPageSelected(position);
            }
        });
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

    void setPages(List<PlaylistsScreen> pages, int current) {
        if (mPages != pages) {
            mPages = pages;
            mTabs.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (int i = 0; i < pages.size(); i++) {
                TextView tab = (TextView) inflater.inflate(R.layout.gallery_tab, mTabs, false);
                tab.setText(pages.get(i).titleResource);
                final int position = i;
                tab.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPager.setCurrentItem(position);
                    }
                });
                mTabs.addView(tab);
            }
            mPager.setAdapter(new PagesAdapter(pages));
        }
        mPager.setCurrentItem(current, false);
        selectTab(current);
    }

    void selectTab(int position) {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            mTabs.getChildAt(i).setSelected(i == position);
        }
    }

    public ViewPager getPager() {
        return mPager;
    }

    class PagesAdapter extends PagerAdapter {
        final List<PlaylistsScreen> mScreens;

        PagesAdapter(List<PlaylistsScreen> screens) {
            mScreens = screens;
        }

        @Override
        public int getCount() {
            return mScreens.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getResources().getString(mScreens.get(position).titleResource);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PlaylistsScreen page = mScreens.get(position);
            MortarScope scope = page.getOrCreateScope(getResources(), MortarScope.getScope(getContext()));
            View view = page.inflateView(scope, getContext(), container);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
