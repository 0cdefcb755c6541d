package org.talsario.music;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.talsario.common.core.dagger2.ForApplication;

/**
 * The app's settings, kept in the default shared preferences.
 */
@Singleton
public class AppPreferences {

    /** The theme of the activities: THEME_LIGHT or THEME_DARK. */
    public static final String THEME = "pref_theme";
    public static final String THEME_LIGHT = "light";
    public static final String THEME_DARK = "dark";

    final SharedPreferences mPrefs;

    @Inject
    public AppPreferences(@ForApplication Context context) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferences getPrefs() {
        return mPrefs;
    }

    public String getTheme() {
        return mPrefs.getString(THEME, THEME_LIGHT);
    }

    public void setTheme(String theme) {
        mPrefs.edit().putString(THEME, theme).apply();
    }

    /**
     * The style that the activities take for the chosen theme (Activity.setTheme).
     */
    public int getThemeStyle() {
        return getThemeStyle(getTheme());
    }

    public static int getThemeStyle(String theme) {
        return THEME_DARK.equals(theme) ? R.style.Theme_Music_Dark : R.style.Theme_Music;
    }
}
