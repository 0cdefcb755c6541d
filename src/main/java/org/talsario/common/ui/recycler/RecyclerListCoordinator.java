package org.talsario.common.ui.recycler;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A RecyclerView in a CoordinatorLayout (with what else its layout puts there: a toolbar, a
 * button), with an empty text and a loading indicator in its place while the list is empty or
 * loading. Its layout includes @layout/recycler_list_content for those three views; they are
 * there from onFinishInflate on.
 */
public class RecyclerListCoordinator extends CoordinatorLayout {

    ListStates mStates;

    public RecyclerListCoordinator(Context context) {
        super(context);
    }

    public RecyclerListCoordinator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerListCoordinator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mStates = new ListStates(this);
    }

    public RecyclerView getListView() {
        return mStates.mList;
    }

    public TextView getEmptyView() {
        return mStates.mEmptyView;
    }

    public void showList(boolean animate) {
        mStates.showList(animate);
    }

    public void showEmpty(boolean animate) {
        mStates.showEmpty(animate);
    }

    public void showLoading() {
        mStates.showLoading();
    }

    public void setEmptyText(int resId) {
        mStates.mEmptyView.setText(resId);
    }

    public void setEmptyText(CharSequence text) {
        mStates.mEmptyView.setText(text);
    }
}
