/*
 * Contract for a list view that exposes its adapter and context and switches among list, empty and
 * loading displays.
 */
package org.talsario.music.ui3.common;

import android.content.Context;

public interface BundleableRecyclerView {
    BundleableRecyclerAdapter getAdapter();
    Context getContext();

    void setupRecyclerView();

    void notifyAdapterResetIncoming();
    void showList(boolean animate);
    void showEmpty(boolean animate);
    void showLoading();
    void setEmptyText(int resId);
}
