package org.talsario.common.ui.mortar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import javax.inject.Inject;

import mortar.Presenter;
import mortar.bundler.BundleService;
import rx.functions.Func1;

import org.talsario.common.core.dagger2.ActivityScope;

/**
 * Shows one dialog at a time in the activity. The dialog is built by a factory from the
 * activity's context, so that it is shown again when the activity is made again (after a
 * configuration change); it is gone once dismissed. The presenter uses the dialog's
 * OnDismissListener.
 */
@ActivityScope
public class DialogPresenter extends Presenter<Activity> {

    private Func1<Context, Dialog> mFactory;
    private Dialog mDialog;

    @Inject
    public DialogPresenter() {
    }

    /**
     * Dismisses the dialog in view, if any, and shows the factory's.
     */
    public void showDialog(Func1<Context, Dialog> factory) {
        dismissDialog();
        mFactory = factory;
        if (hasView()) {
            show();
        }
    }

    public void dismissDialog() {
        mFactory = null;
        if (mDialog != null) {
            Dialog dialog = mDialog;
            mDialog = null;
            dialog.dismiss();
        }
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        if (mFactory != null && mDialog == null) {
            show();
        }
    }

    @Override
    public void dropView(Activity view) {
        if (mDialog != null) {
            // Goes with its window; the factory stays for the next activity
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            mDialog = null;
        }
        super.dropView(view);
    }

    @Override
    protected BundleService extractBundleService(Activity view) {
        return BundleService.getBundleService(view);
    }

    private void show() {
        final Dialog dialog = mFactory.call(getView());
        mDialog = dialog;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (mDialog == dialog) {
                    mDialog = null;
                    mFactory = null;
                }
            }
        });
        dialog.show();
    }
}
