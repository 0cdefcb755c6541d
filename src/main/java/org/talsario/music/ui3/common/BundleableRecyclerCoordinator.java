package org.talsario.music.ui3.common;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;

import javax.inject.Inject;

import rx.functions.Action2;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortar.ToolbarOwner;
import org.talsario.common.ui.recycler.RecyclerListCoordinator;
import org.talsario.music.R;

/**
 * A list screen's view with more around the list: the {@link BundleablePresenter}'s list in a
 * {@link RecyclerListCoordinator}, whose layout (the screen's own) includes
 * {@code @layout/recycler_list_content} and may hold a Toolbar (R.id.toolbar: the activity's
 * action bar while the view is attached) and a floating button (R.id.fab: shown when the
 * presenter's config has a fab action, which a click calls). It is injected from its context's
 * component, a {@link BundleableComponent}, in onFinishInflate; subclasses with fields of their
 * own inject them there too.
 */
public class BundleableRecyclerCoordinator extends RecyclerListCoordinator implements BundleableRecyclerView {

    @Inject BundleablePresenter mPresenter;
    @Inject BundleableRecyclerAdapter mAdapter;
    @Inject ToolbarOwner mToolbarOwner;

    Toolbar mToolbar;

    public BundleableRecyclerCoordinator(Context context) {
        super(context);
    }

    public BundleableRecyclerCoordinator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BundleableRecyclerCoordinator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        DaggerService.<BundleableComponent>getDaggerComponent(getContext()).inject(this);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        View fab = findViewById(R.id.fab);
        if (fab != null) {
            final Action2<Context, BundleablePresenter> action = mPresenter.getConfig().getFabOnClick();
            if (action == null) {
                fab.setVisibility(GONE);
            } else {
                fab.setVisibility(VISIBLE);
                fab.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        action.call(v.getContext(), mPresenter);
                    }
                });
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mToolbar != null) {
            mToolbarOwner.attachToolbar(mToolbar);
        }
        mPresenter.takeView(this);
    }

    @Override
    public void onDetachedFromWindow() {
        mPresenter.dropView(this);
        if (mToolbar != null) {
            mToolbarOwner.detachToolbar(mToolbar);
        }
        super.onDetachedFromWindow();
    }

    public BundleablePresenter getPresenter() {
        return mPresenter;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public BundleableRecyclerAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setupRecyclerView() {
        RecyclerView list = getListView();
        if (list.getAdapter() != mAdapter) {
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            list.setAdapter(mAdapter);
        }
    }

    @Override
    public void notifyAdapterResetIncoming() {
        getListView().stopScroll();
    }
}
