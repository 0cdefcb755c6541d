package org.talsario.common.ui.mortarfragment;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import javax.inject.Inject;

import mortar.Presenter;
import mortar.bundler.BundleService;

import org.talsario.common.core.dagger2.ActivityScope;

/**
 * The activity's fragments for the screens: the main content and dialogs. Without an activity
 * (between two of them) calls do nothing.
 */
@ActivityScope
public class FragmentManagerOwner extends Presenter<MortarFragmentActivity> {

    @Inject
    public FragmentManagerOwner() {
    }

    /**
     * Puts the fragment in the activity's container (its getContainerViewId()).
     *
     * @param addToBackstack true to come back to the content before with back
     */
    public void replaceMainContent(Fragment fragment, boolean addToBackstack) {
        if (!hasView()) {
            return;
        }
        FragmentTransaction ft = getFragmentManager().beginTransaction()
                .replace(getView().getContainerViewId(), fragment);
        if (addToBackstack) {
            ft.addToBackStack(null);
        }
        ft.commitAllowingStateLoss();
    }

    public void showDialog(DialogFragment dialog, String tag) {
        if (hasView()) {
            dialog.show(getFragmentManager(), tag);
        }
    }

    public void dismissDialog(String tag) {
        if (!hasView()) {
            return;
        }
        Fragment fragment = getFragmentManager().findFragmentByTag(tag);
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismiss();
        }
    }

    /**
     * Pops the back stack.
     *
     * @return false if there was nothing to pop
     */
    public boolean goBack() {
        if (!hasView()) {
            return false;
        }
        FragmentManager fm = getFragmentManager();
        if (fm.getBackStackEntryCount() == 0) {
            return false;
        }
        fm.popBackStack();
        return true;
    }

    /**
     * The activity's FragmentManager, or null without activity.
     */
    public FragmentManager getFragmentManager() {
        return hasView() ? getView().getSupportFragmentManager() : null;
    }

    @Override
    protected BundleService extractBundleService(MortarFragmentActivity view) {
        return BundleService.getBundleService(view.getMortarScope());
    }
}
