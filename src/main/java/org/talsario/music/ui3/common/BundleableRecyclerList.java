/*
 * Ties a list screen's RecyclerView to its presenter. The constructor injects the presenter and
 * adapter from the context's component, attaching hands this view to the presenter, and detaching
 * takes it back. The two BundleableRecyclerView calls act on the frame's list.
 */
package org.talsario.music.ui3.common;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import javax.inject.Inject;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.recycler.RecyclerListFrame;

/**
 * A list screen's view (R.layout.bundleable_recycler_list): the {@link BundleablePresenter}'s list
 * in a {@link RecyclerListFrame}. It is injected from its context's component, a
 * {@link BundleableComponent} (the screen's), and is its presenter's view while attached to the
 * window.
 */
public class BundleableRecyclerList extends RecyclerListFrame implements BundleableRecyclerView {

    @Inject BundleablePresenter mPresenter;
    @Inject BundleableRecyclerAdapter mAdapter;

    public BundleableRecyclerList(Context context) {
        this(context, null);
    }

    public BundleableRecyclerList(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injecting in the constructor sets mPresenter and mAdapter before onAttachedToWindow
        // needs them. The one-argument constructor also gets here through this(context, null).
        DaggerService.<BundleableComponent>getDaggerComponent(context).inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mPresenter.takeView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The view is dropped before super's detach, the reverse of the attach order.
        mPresenter.dropView(this);
        super.onDetachedFromWindow();
    }

    public BundleablePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public BundleableRecyclerAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setupRecyclerView() {
        RecyclerView list = getListView();
        // Sets the layout manager and adapter only when the list doesn't already hold this
        // adapter, so a repeat call leaves the list as it is.
        if (list.getAdapter() != mAdapter) {
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            list.setAdapter(mAdapter);
        }
    }

    @Override
    public void notifyAdapterResetIncoming() {
        // Halts any scroll in progress before the adapter's data is replaced.
        getListView().stopScroll();
    }
}
