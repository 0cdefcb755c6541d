/*
 * Bridges an Activity's results to listeners that live in Mortar scopes. register ties each
 * listener to a scope: it joins the set when it enters the scope and leaves when the scope exits.
 * The activity passes its results to onActivityResult, which asks the listeners in registration
 * order. Calls that start activities or set results reach the activity only while one is bound,
 * and are ignored otherwise.
 */
package org.talsario.common.ui.mortar;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Presenter;
import mortar.Scoped;
import mortar.bundler.BundleService;

import org.talsario.common.core.dagger2.ActivityScope;

/**
 * The {@link ActivityResultsController} of an activity: the activity takes it as its view and
 * hands it its results from onActivityResult.
 */
@ActivityScope
public class ActivityResultsOwner extends Presenter<Activity> implements ActivityResultsController {

    /**
     * LinkedHashSet keeps registration order for dispatch, and a listener added twice is held
     * once.
     */
    private final Set<ActivityResultsListener> mListeners = new LinkedHashSet<>();

    @Inject
    public ActivityResultsOwner() {
    }

    @Override
    public void register(MortarScope scope, final ActivityResultsListener listener) {
        // The listener is added only through onEnterScope and removed in onExitScope, so its
        // membership follows the scope's life.
        scope.register(new Scoped() {
            @Override
            public void onEnterScope(MortarScope scope) {
                mListeners.add(listener);
            }

            @Override
            public void onExitScope() {
                mListeners.remove(listener);
            }
        });
    }

    /**
     * Hands a result to the listeners in their order of registration until one takes it.
     *
     * @return true if a listener took it
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Iterates a copy, so a listener may join or leave during dispatch without a
        // ConcurrentModificationException.
        for (ActivityResultsListener listener : new ArrayList<>(mListeners)) {
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (hasView()) {
            getView().startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void setResult(int resultCode, Intent data) {
        if (hasView()) {
            getView().setResult(resultCode, data);
        }
    }

    @Override
    public void setResultAndFinish(int resultCode, Intent data) {
        if (hasView()) {
            // The result is set before finish so that it is the one delivered to the calling
            // activity.
            getView().setResult(resultCode, data);
            getView().finish();
        }
    }

    @Override
    protected BundleService extractBundleService(Activity view) {
        return BundleService.getBundleService(view);
    }
}
