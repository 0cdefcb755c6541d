/*
 * Sets up the playlist chooser's view. Once inflated, it injects itself from the chooser's screen
 * component, found through its context, then titles the toolbar and shows the floating button.
 * While the view is attached to a window, the button's click events are subscribed to the injected
 * action. That subscription is cancelled on detach, so no click reaches the action afterwards.
 */
package org.talsario.music.ui3.playlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.view.ViewClickEvent;

import javax.inject.Inject;

import rx.Subscription;
import rx.functions.Action1;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.R;
import org.talsario.music.ui3.common.BundleableRecyclerCoordinator;

/**
 * The chooser's view (R.layout.playlist_choose_screen): its toolbar, the playlists, and the
 * floating button (R.id.fab) whose clicks go to the screen's fab click action.
 */
public class PlaylistChooseScreenView extends BundleableRecyclerCoordinator {

    @Inject Action1<ViewClickEvent> mFabClickAction;

    View mFab;
    Subscription mFabSubscription;

    public PlaylistChooseScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Injection happens here rather than in the constructor, so mFabClickAction stays null
        // until inflation finishes; onAttachedToWindow depends on this having run.
        DaggerService.<PlaylistChooseScreenComponent>getDaggerComponent(getContext()).inject(this);
        getToolbar().setTitle(R.string.menu_add_to_playlist);
        mFab = findViewById(R.id.fab);
        mFab.setVisibility(VISIBLE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mFabSubscription = RxView.clickEvents(mFab).subscribe(mFabClickAction);
    }

    @Override
    public void onDetachedFromWindow() {
        // Null if the view detaches without having attached, or after an earlier detach.
        if (mFabSubscription != null) {
            mFabSubscription.unsubscribe();
            mFabSubscription = null;
        }
        super.onDetachedFromWindow();
    }
}
