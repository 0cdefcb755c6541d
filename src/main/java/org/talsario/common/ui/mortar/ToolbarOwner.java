package org.talsario.common.ui.mortar;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.os.Bundle;

import javax.inject.Inject;

import mortar.Presenter;
import mortar.bundler.BundleService;

import org.talsario.common.core.dagger2.ActivityScope;

/**
 * Makes a screen's Toolbar the activity's action bar. The activity takes the owner as its view
 * (its theme must have no window action bar); screens' views attach their toolbar when they are
 * attached to the window and detach it when they leave.
 */
@ActivityScope
public class ToolbarOwner extends Presenter<AppCompatActivity> {

    private Toolbar mToolbar;

    @Inject
    public ToolbarOwner() {
    }

    public void attachToolbar(Toolbar toolbar) {
        mToolbar = toolbar;
        if (hasView()) {
            getView().setSupportActionBar(toolbar);
        }
    }

    public void detachToolbar(Toolbar toolbar) {
        if (mToolbar != toolbar) {
            return;
        }
        mToolbar = null;
        if (hasView()) {
            getView().setSupportActionBar(null);
        }
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        if (mToolbar != null) {
            getView().setSupportActionBar(mToolbar);
        }
    }

    @Override
    public void dropView(AppCompatActivity view) {
        super.dropView(view);
        // The toolbar was a view of that activity
        mToolbar = null;
    }

    @Override
    protected BundleService extractBundleService(AppCompatActivity view) {
        return BundleService.getBundleService(view);
    }
}
