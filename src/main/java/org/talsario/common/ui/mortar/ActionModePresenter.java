/*
 * Lets screens start and finish the support action mode of the AppCompatActivity bound to this
 * presenter, keeping at most one mode alive. startActionMode finishes any current mode first, then
 * wraps the caller's callback so the presenter learns when a mode is destroyed. mActionMode is the
 * shared state: it is set on start and cleared by the wrapper when that same mode ends. Dropping
 * the activity finishes the mode before the view goes.
 */
package org.talsario.common.ui.mortar;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import javax.inject.Inject;

import mortar.Presenter;
import mortar.bundler.BundleService;

import org.talsario.common.core.dagger2.ActivityScope;

/**
 * Starts and finishes the activity's (one) action mode for the screens. The mode is finished when
 * the activity goes.
 */
@ActivityScope
public class ActionModePresenter extends Presenter<AppCompatActivity> {

    /**
     * The live mode, or null. finishActionMode does not clear it itself; it relies on the
     * wrapper's onDestroyActionMode to do so.
     */
    private ActionMode mActionMode;

    @Inject
    public ActionModePresenter() {
    }

    /**
     * Finishes the mode in progress, if any, and starts one with the callback.
     *
     * @return the new mode, or null without activity
     */
    public ActionMode startActionMode(ActionMode.Callback callback) {
        if (!hasView()) {
            return null;
        }
        // The old mode is finished while mActionMode still points at it, so its destroy callback
        // matches and clears the field before the new mode is stored.
        finishActionMode();
        // This is null when the wrapped onCreateActionMode returns false; mActionMode is then null
        // and no mode is tracked.
        mActionMode = getView().startSupportActionMode(new Callback(callback));
        return mActionMode;
    }

    public void finishActionMode() {
        if (mActionMode != null) {
            mActionMode.finish();
        }
    }

    @Override
    public void dropView(AppCompatActivity view) {
        // The mode is finished before the view is dropped, so it does not outlive the activity
        // that owns it.
        finishActionMode();
        super.dropView(view);
    }

    @Override
    protected BundleService extractBundleService(AppCompatActivity view) {
        return BundleService.getBundleService(view);
    }

    private class Callback implements ActionMode.Callback {
        final ActionMode.Callback mWrapped;

        Callback(ActionMode.Callback wrapped) {
            mWrapped = wrapped;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return mWrapped.onCreateActionMode(mode, menu);
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return mWrapped.onPrepareActionMode(mode, menu);
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return mWrapped.onActionItemClicked(mode, item);
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // The identity check stops a late destroy of an earlier mode from clearing the field
            // that now holds a newer one.
            if (mActionMode == mode) {
                mActionMode = null;
            }
            mWrapped.onDestroyActionMode(mode);
        }
    }
}
