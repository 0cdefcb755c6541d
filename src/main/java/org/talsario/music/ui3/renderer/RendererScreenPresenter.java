/*
 * Drives the renderer picker. While its scope lives, it keeps one subscription to
 * RendererPluginLoader, stores each emitted list in mRenderers and tells an attached
 * RendererScreenView to redraw. Rows ask isActive, which compares a renderer's service with the
 * active renderer carried in the playback state's extras. A click switches at once, or, for a
 * renderer with a picker activity, parks the renderer in mPending until onActivityResult, which
 * the presenter receives through its registration in onEnterScope.
 */
package org.talsario.music.ui3.renderer;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.ViewPresenter;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.common.ui.mortar.ActivityResultsListener;
import org.talsario.common.ui.mortarfragment.FragmentManagerOwner;
import org.talsario.music.playback.control.PlaybackController;
import org.talsario.music.playback.renderer.client.RendererInfo;
import org.talsario.music.playback.renderer.client.RendererPluginLoader;
import org.talsario.music.playback.service.PlaybackService;
import org.talsario.music.ui3.common.ActivityRequestCodes;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import timber.log.Timber;

/**
 * Loads the renderers for the {@link RendererScreenView} and switches playback to the one chosen.
 * A renderer with a picker activity (the Cast renderer's device picker) is switched to once its
 * picker returns RESULT_OK; then the screen goes back.
 */
@ScreenScope
public class RendererScreenPresenter extends ViewPresenter<RendererScreenView>
        implements ActivityResultsListener {

    final RendererPluginLoader mLoader;
    final PlaybackController mPlaybackController;
    final ActivityResultsController mActivityResultsController;
    final FragmentManagerOwner mFragmentManagerOwner;
    final RendererScreen mScreen;

    /**
     * Starts empty, so the adapter shows zero rows until the loader's first emission.
     */
    List<RendererInfo> mRenderers = Collections.emptyList();
    Subscription mSubscription;
    RendererInfo mPending;

    @Inject
    public RendererScreenPresenter(RendererPluginLoader loader,
                                   PlaybackController controller,
                                   ActivityResultsController activityResultsController,
                                   FragmentManagerOwner fragmentManagerOwner,
                                   RendererScreen screen) {
        mLoader = loader;
        mPlaybackController = controller;
        mActivityResultsController = activityResultsController;
        mFragmentManagerOwner = fragmentManagerOwner;
        mScreen = screen;
    }

    @Override
    protected void onEnterScope(MortarScope scope) {
        super.onEnterScope(scope);
        // Registration is what lets ActivityResultsController route the picker's result to
        // onActivityResult below.
        mActivityResultsController.register(scope, this);
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        // Subscribes only once per scope. A later onLoad, such as after the view is attached
        // again, redraws the list already held instead of subscribing twice.
        if (mSubscription == null) {
            // Emissions are moved to the main thread because they replace the list the adapter
            // reads and they touch the view.
            mSubscription = mLoader.getObservable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<RendererInfo>>() {
                        @Override
                        public void call(List<RendererInfo> renderers) {
                            mRenderers = renderers;
                            // The view may be gone when a list arrives; the list is still stored,
                            // so the next onLoad shows it.
                            if (hasView()) {
                                getView().onRenderersChanged();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Errors are only logged, and mRenderers keeps its last value.
                            Timber.w(throwable, "Loading the renderers");
                        }
                    });
        } else {
            getView().onRenderersChanged();
        }
    }

    @Override
    protected void onExitScope() {
        // Ends the loader updates together with the screen's scope; mSubscription is still null if
        // onLoad never ran.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onExitScope();
    }

    List<RendererInfo> getRenderers() {
        return mRenderers;
    }

    /**
     * The renderer service that plays now (null: this device), as the playback state tells.
     */
    ComponentName getActiveRenderer() {
        PlaybackStateCompat state = mPlaybackController.getPlaybackState();
        // No state or no extras is read as the local device playing, which is reported as null.
        if (state == null || state.getExtras() == null) {
            return null;
        }
        return state.getExtras().getParcelable(PlaybackService.STATE_EXTRA_ACTIVE_RENDERER);
    }

    boolean isActive(RendererInfo renderer) {
        ComponentName active = getActiveRenderer();
        // With no active service, only the renderer whose service is also null counts as active;
        // otherwise the ComponentNames must be equal.
        return active == null ? renderer.getService() == null : active.equals(renderer.getService());
    }

    void onRendererClicked(RendererInfo renderer) {
        // A renderer with a picker is not switched to yet: mPending remembers which renderer the
        // picker was opened for.
        if (renderer.getPickerActivity() != null) {
            mPending = renderer;
            mActivityResultsController.startActivityForResult(
                    new Intent().setComponent(renderer.getPickerActivity()),
                    ActivityRequestCodes.RENDERER_PICKER);
        } else {
            switchTo(renderer);
        }
    }

    void switchTo(RendererInfo renderer) {
        mPlaybackController.switchRenderer(renderer.getService());
        // Leaves the picker once playback has been sent to the chosen renderer.
        mFragmentManagerOwner.goBack();
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning false leaves results of other requests to other listeners.
        if (requestCode != ActivityRequestCodes.RENDERER_PICKER) {
            return false;
        }
        RendererInfo renderer = mPending;
        // mPending is cleared before the result is checked, so a cancelled picker leaves nothing
        // to switch to later; with a null mPending, the result is only consumed.
        mPending = null;
        if (resultCode == Activity.RESULT_OK && renderer != null) {
            switchTo(renderer);
        }
        return true;
    }
}
