/*
 * Shows the queue as a ViewPager of FooterPageScreen pages, each inflated in its own Mortar scope
 * under the footer's scope and destroyed with its page. setQueue replaces the adapter with a copy
 * of the items and shows the footer only when the queue has items; showItem moves the pager to a
 * queue id. mSettingPage is raised around each pager change made in code, so the presenter's
 * onPageSelected is reached only by selections made outside those changes, such as swipes.
 */
package org.talsario.music.ui3.main;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.R;

/**
 * The footer (R.layout.footer_screen, included in a screen's layout): a pager of the queue's
 * items, on the playing one; hidden while the queue is empty. Swiping to an item skips to it. It
 * is injected from its context's component, a {@link FooterScreenComponent}.
 */
public class FooterScreenView extends FrameLayout {

    @Inject FooterScreenPresenter mPresenter;

    ViewPager mPager;
    PagesAdapter mAdapter;
    /**
     * True while code changes the pager, so the page listener does not report those changes as
     * user choices.
     */
    boolean mSettingPage;

    public FooterScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DaggerService.<FooterScreenComponent>getDaggerComponent(context).inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mPager = (ViewPager) findViewById(R.id.footer_pager);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!mSettingPage) {
                    mPresenter.onPageSelected(mAdapter.mItems.get(position));
                }
            }
        });
        // Starts hidden until a queue with items arrives.
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mPresenter.takeView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        mPresenter.dropView(this);
        super.onDetachedFromWindow();
    }

    public ViewPager getPager() {
        return mPager;
    }

    void setQueue(List<MediaSessionCompat.QueueItem> items, long activeId) {
        mAdapter = new PagesAdapter(items);
        // Any page selection reported while the adapter is swapped is ignored by the listener.
        mSettingPage = true;
        mPager.setAdapter(mAdapter);
        mSettingPage = false;
        setVisibility(items.isEmpty() ? GONE : VISIBLE);
        showItem(activeId);
    }

    void showItem(long queueId) {
        if (mAdapter == null) {
            return;
        }
        // Linear search by queue id; with no match the pager stays where it is.
        for (int i = 0; i < mAdapter.mItems.size(); i++) {
            if (mAdapter.mItems.get(i).getQueueId() == queueId) {
                mSettingPage = true;
                // False jumps without a smooth scroll.
                mPager.setCurrentItem(i, false);
                mSettingPage = false;
                return;
            }
        }
    }

    class PagesAdapter extends PagerAdapter {
        final List<MediaSessionCompat.QueueItem> mItems;

        PagesAdapter(List<MediaSessionCompat.QueueItem> items) {
            // Copied, so later changes to the passed list cannot change the count the pager was
            // given.
            mItems = new ArrayList<>(items);
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FooterPageScreen page = new FooterPageScreen(mItems.get(position));
            // The scope is made under the footer's own scope with the page's name, so each queue
            // id gets its own component and presenter.
            MortarScope scope = page.getOrCreateScope(getResources(), MortarScope.getScope(getContext()));
            View view = page.inflateView(scope, getContext(), container);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
            // The page's scope is destroyed with its view, releasing what it holds.
            MortarScope.getScope(view.getContext()).destroy();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's object is its view, as returned by instantiateItem.
            return view == object;
        }
    }
}
