package org.talsario.music.ui3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;

import javax.inject.Inject;

import org.talsario.common.ui.mortar.ActionModePresenter;
import org.talsario.common.ui.mortar.ActivityResultsOwner;
import org.talsario.common.ui.mortar.DialogPresenter;
import org.talsario.common.ui.mortar.DrawerOwner;
import org.talsario.common.ui.mortar.ToolbarOwner;
import org.talsario.common.ui.mortarfragment.MortarFragmentActivity;
import org.talsario.music.R;
import org.talsario.music.playback.control.PlaybackController;

/**
 * The app's activities: a {@link MortarFragmentActivity} whose component is a
 * {@link MusicActivityComponent}. Its content is R.layout.activity_music: a DrawerLayout
 * (R.id.drawer_layout, taken by the DrawerOwner) holding the main content's container
 * (R.id.main, {@link #getContainerViewId()}) and an empty start drawer (R.id.navigation_drawer).
 * The activity is the view of its ToolbarOwner, ActionModePresenter, DialogPresenter and
 * ActivityResultsOwner (onActivityResult goes to the listeners registered with it).
 * <p>
 * Subclasses implement createDaggerComponent (their *ActivityComponent.FACTORY from the app's
 * AppComponent) and injectSelf, and put their first screen's fragment in the container with
 * mFragmentManagerOwner.replaceMainContent when savedInstanceState is null. Their theme must have
 * no action bar (@style/Theme.Music): screens' toolbars become the action bar.
 */
public abstract class MusicActivity extends MortarFragmentActivity {

    @Inject protected ActivityResultsOwner mActivityResultsOwner;
    @Inject protected PlaybackController mPlaybackController;
    @Inject protected ToolbarOwner mToolbarOwner;
    @Inject protected DrawerOwner mDrawerOwner;
    @Inject protected ActionModePresenter mActionModePresenter;
    @Inject protected DialogPresenter mDialogPresenter;

    private DrawerLayout mDrawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);
        mToolbarOwner.takeView(this);
        mActionModePresenter.takeView(this);
        mDialogPresenter.takeView(this);
        mActivityResultsOwner.takeView(this);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerOwner.takeView(mDrawerLayout);
    }

    @Override
    public int getContainerViewId() {
        return R.id.main;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!mActivityResultsOwner.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (!mDrawerOwner.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mDrawerOwner.dropView(mDrawerLayout);
        mActivityResultsOwner.dropView(this);
        mDialogPresenter.dropView(this);
        mActionModePresenter.dropView(this);
        mToolbarOwner.dropView(this);
        super.onDestroy();
    }
}
