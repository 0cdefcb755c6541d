/*
 * Binds a landscape profile view to its BundleablePresenter. Fields are injected once inflation
 * finishes, and the shared ProfileParts is then built from them. The toolbar and the presenter are
 * attached and detached with the window. The list, empty and loading states the presenter asks for
 * are passed to ProfileParts, which leaves exactly one of the three visible.
 */
package org.talsario.music.ui3.profile;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;

import javax.inject.Inject;
import javax.inject.Named;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortar.ToolbarOwner;
import org.talsario.music.ui3.common.BundleablePresenter;
import org.talsario.music.ui3.common.BundleableRecyclerAdapter;
import org.talsario.music.ui3.common.BundleableRecyclerView;

/**
 * A profile in landscape (the layout-land profile layouts): the toolbar, then the hero with the
 * title and subtitle beside the {@link BundleablePresenter}'s list, then the footer. It is injected
 * from its context's component, a {@link ProfileComponent}, in onFinishInflate, and is its
 * presenter's view while attached to the window.
 */
public class ProfileView2Land extends CoordinatorLayout implements BundleableRecyclerView {

    /**
     * When true, showList hands the listed items' art to the hero.
     */
    @Inject @Named("wantMultiHeros") boolean wantMultiHeros;
    @Inject @Named("profileTitle") String mTitleText;
    @Inject @Named("profileSubTitle") String mSubTitleText;
    @Inject BundleablePresenter mPresenter;
    @Inject BundleableRecyclerAdapter mAdapter;
    @Inject ToolbarOwner mToolbarOwner;

    ProfileParts mParts;

    public ProfileView2Land(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Injection has to come before ProfileParts is built, because ProfileParts reads the
        // injected title and subtitle.
        DaggerService.<ProfileComponent>getDaggerComponent(getContext()).inject(this);
        mParts = new ProfileParts(this, mTitleText, mSubTitleText);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mToolbarOwner.attachToolbar(mParts.mToolbar);
        // The presenter takes the view only after mParts exists, since its callbacks go through
        // mParts.
        mPresenter.takeView(this);
    }

    @Override
    public void onDetachedFromWindow() {
        // Teardown runs in the reverse order of attach: the presenter lets go first, then the
        // toolbar.
        mPresenter.dropView(this);
        mToolbarOwner.detachToolbar(mParts.mToolbar);
        super.onDetachedFromWindow();
    }

    @Override
    public BundleableRecyclerAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setupRecyclerView() {
        mParts.setupRecyclerView(mAdapter);
    }

    @Override
    public void notifyAdapterResetIncoming() {
        // Stops any scroll in progress before the adapter's items are reset.
        mParts.mList.stopScroll();
    }

    @Override
    public void showList(boolean animate) {
        // The animate flag is ignored; the items are read from the presenter at the moment of the
        // call.
        mParts.showList(wantMultiHeros, mPresenter.getItems());
    }

    @Override
    public void showEmpty(boolean animate) {
        // No animation either; visibility switches at once.
        mParts.showEmpty();
    }

    @Override
    public void showLoading() {
        mParts.showLoading();
    }

    @Override
    public void setEmptyText(int resId) {
        mParts.mEmptyView.setText(resId);
    }
}
