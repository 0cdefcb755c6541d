package org.talsario.music.settings;

import android.os.Bundle;

import mortar.MortarScope;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.AppComponent;
import org.talsario.music.ui3.MusicActivity;

/**
 * The app's settings, opened from the launcher (ActivityRequestCodes.APP_SETTINGS): the
 * {@link SettingsInterfaceFragment} in the main container, from which the
 * {@link SettingsAudioFragment} opens. A change that needs the app restarted comes back to the
 * launcher as ActivityResultCodes.RESULT_RESTART_APP or RESULT_RESTART_FULL.
 */
public class SettingsActivity extends MusicActivity {

    @Override
    protected Object createDaggerComponent(MortarScope parentScope) {
        AppComponent appComponent = DaggerService.getDaggerComponent(parentScope);
        return SettingsActivityComponent.FACTORY.call(appComponent);
    }

    @Override
    protected void injectSelf(Object daggerComponent) {
        ((SettingsActivityComponent) daggerComponent).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(getContainerViewId(), new SettingsInterfaceFragment())
                    .commit();
        }
    }

    void showAudioSettings() {
        getFragmentManager().beginTransaction()
                .replace(getContainerViewId(), new SettingsAudioFragment())
                .addToBackStack(null)
                .commit();
    }
}
