/*
 * Shows a list of page screens as swipeable pages, with a clickable tab row kept in step with
 * them. onFinishInflate looks up the toolbar, tab row and pager, so setPages may only be called
 * after inflation. setPages rebuilds the tabs and adapter only for a new list object, then selects
 * the given page. PagesAdapter inflates each page into a scope found or created under this view's
 * scope and removes only the view when the page is destroyed.
 */
package org.talsario.music.ui3.common;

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

import mortar.MortarScope;

import org.talsario.common.ui.mortar.Screen;
import org.talsario.music.R;

/**
 * A screen's view of a toolbar (with the given title), a row of the pages' titles and a pager of
 * the pages (the views of the given ids). Each page's view is inflated in the page screen's scope,
 * a child of this screen's, which lives as long as this screen's. Subclasses give each page's
 * title and hear of the pages turned to.
 */
public abstract class PagerScreenView<S extends Screen> extends CoordinatorLayout {

    /**
     * Title string resource, set on the toolbar in onFinishInflate.
     */
    final int mTitleResource;
    /**
     * Layout ids of the tab row and the pager, passed in by the subclass and looked up in
     * onFinishInflate.
     */
    final int mTabsId;
    final int mPagerId;

    protected Toolbar mToolbar;
    LinearLayout mTabs;
    ViewPager mPager;
    /**
     * The list last passed to setPages. It is compared by identity to skip rebuilding.
     */
    List<S> mPages;

    public PagerScreenView(Context context, AttributeSet attrs, int titleResource, int tabsId, int pagerId) {
        super(context, attrs);
        mTitleResource = titleResource;
        mTabsId = tabsId;
        mPagerId = pagerId;
    }

    /**
     * The title of the given page, a string resource.
     */
    protected abstract int getTitleResource(S page);

    protected abstract void onPageSelected(int position);

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout must hold R.id.toolbar, a LinearLayout under mTabsId and a ViewPager under
        // mPagerId; otherwise the casts or calls below fail.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle(mTitleResource);
        mTabs = (LinearLayout) findViewById(mTabsId);
        mPager = (ViewPager) findViewById(mPagerId);
        // Swipes and tab clicks both end here, so the tab row and the subclass both hear of every
        // page change.
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                PagerScreenView.this.onPageSelected(position);
            }
        });
    }

    public void setPages(List<S> pages, int current) {
        // Only a different list object rebuilds; passing the same list again just moves to the
        // current page.
        if (mPages != pages) {
            mPages = pages;
            mTabs.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            for (int i = 0; i < pages.size(); i++) {
                TextView tab = (TextView) inflater.inflate(R.layout.gallery_tab, mTabs, false);
                tab.setText(getTitleResource(pages.get(i)));
                // A final copy of i for the click listener, so tab 2 always turns to page 2.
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
        // Runs on every call, without animation, even when nothing was rebuilt.
        mPager.setCurrentItem(current, false);
        // Marks the tab directly, because the page change listener only fires when the pager's
        // page actually changes.
        selectTab(current);
    }

    void selectTab(int position) {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            // For example, with three tabs and position 1, only the middle tab is selected and the
            // other two are cleared.
            mTabs.getChildAt(i).setSelected(i == position);
        }
    }

    public ViewPager getPager() {
        return mPager;
    }

    class PagesAdapter extends PagerAdapter {
        final List<S> mScreens;

        PagesAdapter(List<S> screens) {
            mScreens = screens;
        }

        @Override
        public int getCount() {
            return mScreens.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getResources().getString(getTitleResource(mScreens.get(position)));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            S page = mScreens.get(position);
            // The page's scope is a child of the scope of this view's context and is reused if it
            // already exists, so destroying and re-creating a page keeps its scope.
            MortarScope scope = page.getOrCreateScope(getResources(), MortarScope.getScope(getContext()));
            View view = page.inflateView(scope, getContext(), container);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes only the view; the page's scope stays alive.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
