package org.talsario.music.settings;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import org.talsario.common.core.mortar.DaggerService;

/**
 * A screen of settings in SettingsActivity: injected from the activity's
 * {@link SettingsActivityComponent}, then shows its preferences.
 */
public abstract class SettingsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectSelf(DaggerService.<SettingsActivityComponent>getDaggerComponent(getActivity()));
        addPreferencesFromResource(getPreferencesResource());
    }

    protected abstract void injectSelf(SettingsActivityComponent component);

    /**
     * The xml resource of the preferences.
     */
    protected abstract int getPreferencesResource();
}
