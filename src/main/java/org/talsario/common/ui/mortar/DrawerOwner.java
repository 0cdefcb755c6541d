package org.talsario.common.ui.mortar;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import javax.inject.Inject;

import mortar.ViewPresenter;

import org.talsario.common.core.dagger2.ActivityScope;

/**
 * Opens and closes the activity's navigation drawer (the start drawer of the DrawerLayout that
 * the activity hands over with takeView). Without a drawer it does nothing.
 */
@ActivityScope
public class DrawerOwner extends ViewPresenter<DrawerLayout> {

    @Inject
    public DrawerOwner() {
    }

    public void openDrawer() {
        if (hasView()) {
            getView().openDrawer(GravityCompat.START);
        }
    }

    public void closeDrawer() {
        if (hasView()) {
            getView().closeDrawer(GravityCompat.START);
        }
    }

    public boolean isDrawerOpen() {
        return hasView() && getView().isDrawerOpen(GravityCompat.START);
    }

    /**
     * For the activity's onBackPressed: closes an open drawer.
     *
     * @return true if the drawer was open (the back press is used up)
     */
    public boolean onBackPressed() {
        if (isDrawerOpen()) {
            closeDrawer();
            return true;
        }
        return false;
    }
}
