/*
 * Callback that receives the clicked model item along with the presenter and a context.
 */
package org.talsario.music.ui3.common;

import android.content.Context;

import org.talsario.music.model.Model;

public interface ItemClickListener {
    void onItemClicked(BundleablePresenter presenter, Context context, Model item);
}
