package org.talsario.music.settings;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;

import javax.inject.Inject;

import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.music.AppPreferences;
import org.talsario.music.R;
import org.talsario.music.artwork.shared.ArtworkPreferences;
import org.talsario.music.settings.themepicker.ThemePickerActivity;
import org.talsario.music.ui3.common.ActivityResultCodes;

import timber.log.Timber;

/**
 * The app's settings (R.xml.settings_interface): the theme (picked in ThemePickerActivity), the
 * artwork cache size and artwork downloads only on wifi (ArtworkPreferences), the way to the audio
 * settings and the version with the changes dialog. A new theme needs the app's activities made
 * again (RESULT_RESTART_APP), a new cache size the artwork's disk cache opened again
 * (RESULT_RESTART_FULL); the activity's result is the largest of those asked for.
 */
public class SettingsInterfaceFragment extends SettingsFragment {

    static final String PREF_PICK_THEME = "pick_theme";
    static final String PREF_AUDIO = "audio";
    static final String PREF_VERSION = "version";

    static final int REQUEST_THEME = 1;

    private static final String STATE_RESULT = "result";

    @Inject AppPreferences mSettings;
    @Inject ActivityResultsController mActivityResultsController;

    int mResult = Activity.RESULT_CANCELED;

    @Override
    protected void injectSelf(SettingsActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected int getPreferencesResource() {
        return R.xml.settings_interface;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            needRestart(savedInstanceState.getInt(STATE_RESULT, Activity.RESULT_CANCELED));
        }

        findPreference(PREF_PICK_THEME).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                startActivityForResult(new Intent(getActivity(), ThemePickerActivity.class), REQUEST_THEME);
                return true;
            }
        });

        final ListPreference cacheSize = (ListPreference) findPreference(ArtworkPreferences.CACHE_SIZE);
        cacheSize.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                if (!newValue.equals(cacheSize.getValue())) {
                    needRestart(ActivityResultCodes.RESULT_RESTART_FULL);
                }
                return true;
            }
        });

        findPreference(PREF_AUDIO).setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                ((SettingsActivity) getActivity()).showAudioSettings();
                return true;
            }
        });

        Preference version = findPreference(PREF_VERSION);
        try {
            version.setSummary(getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.w(e, "No package info");
        }
        version.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                WhatsNewDialogHelper.builder(getActivity())
                        .setTitle(R.string.settings_changes_dialog_title)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                return true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_THEME && resultCode == Activity.RESULT_OK) {
            needRestart(ActivityResultCodes.RESULT_RESTART_APP);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_RESULT, mResult);
    }

    /**
     * RESULT_RESTART_FULL outranks RESULT_RESTART_APP, which outranks no restart.
     */
    void needRestart(int resultCode) {
        if (resultCode > mResult) {
            mResult = resultCode;
            getActivity().setResult(resultCode);
        }
    }
}
