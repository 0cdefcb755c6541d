package org.talsario.music.artwork.shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.talsario.common.core.dagger2.ForApplication;

/**
 * The artwork settings, kept in the app's default shared preferences.
 */
@Singleton
public class ArtworkPreferences {

    /** One of the values of the array cache_size_values, in megabytes. */
    public static final String CACHE_SIZE = "pref_artwork_cache_size";
    /** Fetch art from the web only while on wifi. */
    public static final String ONLY_ON_WIFI = "pref_artwork_only_on_wifi";

    static final String DEFAULT_CACHE_SIZE = "100";

    private final SharedPreferences mPrefs;

    @Inject
    public ArtworkPreferences(@ForApplication Context appcontext) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(appcontext);
    }

    /**
     * The size of the artwork disk cache in bytes.
     */
    public long getCacheSize() {
        return Long.parseLong(mPrefs.getString(CACHE_SIZE, DEFAULT_CACHE_SIZE)) * 1024 * 1024;
    }

    public boolean isOnlyOnWifi() {
        return mPrefs.getBoolean(ONLY_ON_WIFI, false);
    }

}
