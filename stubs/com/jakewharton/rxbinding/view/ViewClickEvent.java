/*
 * Stand-in for com.jakewharton.rxbinding.view.ViewClickEvent, the click event of rxbinding's
 * releases before 0.3.0; the rxbinding that the build uses (0.4.0) no longer has it (its RxView
 * gives clicks as Void). Only what the program calls: the event of a click on a view, made with
 * create(view) (for example from RxView.clicks(view)), and the clicked view. Written for this
 * project from its callers.
 */
package com.jakewharton.rxbinding.view;

import android.view.View;

public final class ViewClickEvent extends ViewEvent<View> {

    public static ViewClickEvent create(View view) {
        return new ViewClickEvent(view);
    }

    private ViewClickEvent(View view) {
        super(view);
    }
}
