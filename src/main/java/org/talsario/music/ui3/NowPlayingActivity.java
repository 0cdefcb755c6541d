/*
 * Shows the now-playing screen. On a first start it puts a ControlsScreenFragment, made through
 * MortarFragment.factory, in the main content. Its activity component is built from the
 * AppComponent of the parent Mortar scope and then injects the activity.
 */
package org.talsario.music.ui3;

import android.os.Bundle;

import javax.inject.Inject;

import mortar.MortarScope;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortarfragment.MortarFragment;
import org.talsario.music.AppComponent;
import org.talsario.music.AppPreferences;
import org.talsario.music.ui3.main.ControlsScreenFragment;

/**
 * Now playing: the playing track with the playback controls (ControlsScreen).
 */
public class NowPlayingActivity extends MusicActivity {

    @Inject AppPreferences mSettings;

    @Override
    protected Object createDaggerComponent(MortarScope parentScope) {
        AppComponent appComponent = DaggerService.getDaggerComponent(parentScope);
        return NowPlayingActivityComponent.FACTORY.call(appComponent);
    }

    @Override
    protected void injectSelf(Object daggerComponent) {
        ((NowPlayingActivityComponent) daggerComponent).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so the fragment is
        // added only when there is no saved state.
        if (savedInstanceState == null) {
            mFragmentManagerOwner.replaceMainContent(
                    MortarFragment.factory(this, ControlsScreenFragment.class.getName(), null), false);
        }
    }
}
