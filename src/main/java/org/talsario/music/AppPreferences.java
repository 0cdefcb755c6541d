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

    final SharedPreferences mPrefs;

    @Inject
    public AppPreferences(@ForApplication Context context) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferences getPrefs() {
        return mPrefs;
    }
}
