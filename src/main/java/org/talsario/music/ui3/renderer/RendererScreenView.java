/*
 * Inflated from R.layout.renderer_screen, the view gets its presenter and adapter injected from
 * the RendererScreenComponent found through its Context. It wires the RecyclerView in
 * onFinishInflate and is given to the presenter only while it is in a window.
 */
package org.talsario.music.ui3.renderer;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.R;

/**
 * The renderer picker's view (R.layout.renderer_screen): a title and the list of renderers.
 */
public class RendererScreenView extends LinearLayout {

    @Inject RendererScreenPresenter mPresenter;
    @Inject RendererScreenViewAdapter mAdapter;

    RecyclerView mList;

    public RendererScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection happens in the constructor, so mAdapter is already set when onFinishInflate
        // hands it to the list.
        DaggerService.<RendererScreenComponent>getDaggerComponent(context).inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ((TextView) findViewById(R.id.renderer_screen_title)).setText(R.string.title_renderers);
        mList = (RecyclerView) findViewById(R.id.renderer_list);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        mList.setAdapter(mAdapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mPresenter.takeView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Once the view is dropped, the presenter's hasView check skips redraws until the view is
        // attached again.
        mPresenter.dropView(this);
        super.onDetachedFromWindow();
    }

    void onRenderersChanged() {
        // The whole list is redrawn, since the presenter swaps in a complete new list and the
        // active marker can move too.
        mAdapter.notifyDataSetChanged();
    }
}
