/*
 * Looks up three views under a root by fixed ids and switches among them so only the requested one
 * stays visible, optionally fading it in. Both list widgets create one once their children exist
 * and forward to it.
 */
package org.talsario.common.ui.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.talsario.music.R;

/**
 * The list, empty and loading views of a recycler list, one of them shown at a time.
 */
class ListStates {

    final RecyclerView mList;
    final TextView mEmptyView;
    final View mLoadingView;

    ListStates(View root) {
        mList = (RecyclerView) root.findViewById(R.id.recycler_list);
        mEmptyView = (TextView) root.findViewById(R.id.recycler_list_empty);
        mLoadingView = root.findViewById(R.id.recycler_list_loading);
    }

    void showList(boolean animate) {
        show(mList, animate);
    }

    void showEmpty(boolean animate) {
        show(mEmptyView, animate);
    }

    void showLoading() {
        show(mLoadingView, false);
    }

    private void show(View shown, boolean animate) {
        for (View v : new View[]{mList, mEmptyView, mLoadingView}) {
            if (v != shown) {
                // Cancelling stops an unfinished fade from changing the alpha of a view that is
                // now gone.
                v.animate().cancel();
                v.setVisibility(View.GONE);
            }
        }
        // An already visible view is left alone, so repeated calls neither restart the fade nor
        // reset its alpha.
        if (shown.getVisibility() == View.VISIBLE) {
            return;
        }
        shown.setVisibility(View.VISIBLE);
        if (animate) {
            // Starts fully transparent and fades to opaque over the platform's short animation
            // time.
            shown.setAlpha(0f);
            shown.animate().alpha(1f).setDuration(
                    shown.getResources().getInteger(android.R.integer.config_shortAnimTime));
        } else {
            // Resets alpha in case an earlier fade on this view was cancelled partway.
            shown.setAlpha(1f);
        }
    }
}
