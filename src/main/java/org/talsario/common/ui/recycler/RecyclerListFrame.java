package org.talsario.common.ui.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.talsario.music.R;

/**
 * A RecyclerView in a frame, with an empty text and a loading indicator in its place while the
 * list is empty or loading. The frame makes its own children.
 */
public class RecyclerListFrame extends FrameLayout {

    final ListStates mStates;

    public RecyclerListFrame(Context context) {
        this(context, null);
    }

    public RecyclerListFrame(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerListFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.recycler_list_content, this, true);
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
