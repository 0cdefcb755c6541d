/*
 * Robolectric tests of SettingsActivity: picking a theme and the launcher restarting with it,
 * opening an equalizer for the player's audio session, choosing the artwork cache size and the
 * restart this requests, and the changes dialog. setUp(Intent) builds the activity from an intent,
 * drains the looper and takes the SettingsInterfaceFragment in R.id.main. The theme test calls it
 * a second time with the intent the launcher sent, which replaces those fields. click() locates a
 * preference in the screen's root adapter and clicks its list row; chooseCacheSize() goes through
 * click() and then the list dialog the click opens.
 */
package org.talsario.music.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static org.talsario.music.Helpers.bindPlaybackService;
import static org.talsario.music.Helpers.find;
import static org.talsario.music.Helpers.track;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.media.audiofx.AudioEffect;
import android.os.Looper;
import android.util.TypedValue;
import android.preference.PreferenceFragment;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.talsario.common.core.dagger2.AppContextModule;
import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.AppComponent;
import org.talsario.music.AppPreferences;
import org.talsario.music.R;
import org.talsario.music.artwork.provider.DaggerArtworkComponent;
import org.talsario.music.artwork.shared.ArtworkPreferences;
import org.talsario.music.settings.themepicker.ThemePickerActivity;
import org.talsario.music.ui3.LauncherActivity;
import org.talsario.music.ui3.common.ActivityRequestCodes;
import org.talsario.music.ui3.common.ActivityResultCodes;

/**
 * The settings as the launcher opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    Context context;
    ActivityController<SettingsActivity> controller;
    /**
     * Both this field and the next are replaced on each setUp(Intent) call; later steps always use
     * the latest activity.
     */
    SettingsActivity activity;
    SettingsInterfaceFragment fragment;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        setUp(new Intent(context, SettingsActivity.class));
    }

    void setUp(Intent intent) {
        controller = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        // Idles before the fragment lookup, so work posted during start-up has run first.
        shadowOf(Looper.getMainLooper()).idle();
        activity = controller.get();
        fragment = (SettingsInterfaceFragment) activity.getFragmentManager().findFragmentById(R.id.main);
    }

    /** Clicks the preference's row in the fragment's list. */
    static void click(PreferenceFragment fragment, String key) {
        ListView list = (ListView) fragment.getView().findViewById(android.R.id.list);
        ListAdapter adapter = fragment.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Items are matched by identity with findPreference's result. The ListView position
            // adds the header count, because list positions count headers and adapter positions do
            // not. A key not on the screen fails the test.
            if (adapter.getItem(i) == fragment.findPreference(key)) {
                list.performItemClick(null, i + list.getHeaderViewsCount(), adapter.getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no " + key);
    }

    /** Picks the cache size at this index of the size preference's dialog. */
    void chooseCacheSize(int index) {
        // Example: index 4 ends with a 200 MiB disk cache and RESULT_RESTART_FULL. Index 0 is the
        // size already in effect and leaves the result at RESULT_CANCELED.
        click(fragment, ArtworkPreferences.CACHE_SIZE);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedThemeIsSavedAndTheLauncherComesBackWithIt() {
        // The footer of the launcher and of the picker's pages binds to the playback service
        bindPlaybackService();
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The launcher starts out light; the same check is false after the restart.
        assertTrue(isLightTheme(launcher.get()));

        // The launcher opens settings for result with APP_SETTINGS; setUp then rebuilds the
        // settings from that exact intent.
        shadowOf(launcher.get()).clickMenuItem(R.id.menu_app_settings);
        ShadowActivity.IntentForResult settingsIntent = shadowOf(launcher.get()).getNextStartedActivityForResult();
        assertEquals(ActivityRequestCodes.APP_SETTINGS, settingsIntent.requestCode);
        setUp(settingsIntent.intent);

        click(fragment, SettingsInterfaceFragment.PREF_PICK_THEME);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ThemePickerActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ThemePickerActivity> picker = Robolectric.buildActivity(ThemePickerActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewPager) picker.get().findViewById(R.id.theme_pager)).setCurrentItem(1, false);
        picker.get().findViewById(R.id.theme_choose).performClick();
        assertTrue(picker.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker.get()).getResultCode());

        // The choice is saved before any result reaches the settings screen.
        AppPreferences settings = DaggerService.<AppComponent>getDaggerComponent(context).appPreferences();
        assertEquals(AppPreferences.THEME_DARK, settings.getTheme());

        // The settings turn the picker's RESULT_OK into RESULT_RESTART_APP as their own result.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals(ActivityResultCodes.RESULT_RESTART_APP, shadowOf(activity).getResultCode());

        Activity before = launcher.get();
        // Given RESULT_RESTART_APP for APP_SETTINGS, the launcher is recreated: the controller
        // then holds a new instance, which resolves to a dark theme.
        shadowOf(launcher.get()).receiveResult(settingsIntent.intent, ActivityResultCodes.RESULT_RESTART_APP, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.get() != before);
        assertFalse(isLightTheme(launcher.get()));
    }

    @Test
    public void equalizerOpensForThePlayersAudioSessionOrTellsThereIsNone() throws Exception {
        bindPlaybackService();
        ComponentName panel = new ComponentName("org.example.equalizer", "org.example.equalizer.Panel");
        // A panel activity is registered for the audio effect control panel action with
        // CATEGORY_DEFAULT, so the equalizer intent has an activity to resolve to.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(panel);
        IntentFilter filter = new IntentFilter(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(panel, filter);
        click(fragment, SettingsInterfaceFragment.PREF_AUDIO);
        // Clicking the audio row replaces R.id.main with the audio settings fragment, which is
        // then taken from there.
        PreferenceFragment audio = (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.main);

        click(audio, SettingsAudioFragment.PREF_EQUALIZER);
        // Before anything has played there is no audio session, so the click shows the no-audio-id
        // toast and starts nothing.
        assertEquals(context.getString(R.string.settings_err_no_audio_id), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        final MediaPlayer[] player = new MediaPlayer[1];
        // A one-element array lets the lambda record the MediaPlayer the playback creates, for its
        // session id below.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
        DaggerService.<AppComponent>getDaggerComponent(context).playbackController()
                .playTracks(Arrays.asList(track("a", 60000)), 0);
        click(audio, SettingsAudioFragment.PREF_EQUALIZER);
        assertEquals(player[0].getAudioSessionId(), shadowOf(activity).getNextStartedActivity()
                .getIntExtra(AudioEffect.EXTRA_AUDIO_SESSION, 0));
    }

    static boolean isLightTheme(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.isLightTheme, value, true);
        // Boolean theme attributes resolve to a non-zero data value for true.
        return value.data != 0;
    }

    @Test
    public void chosenCacheSizeIsWhatTheDiskCacheOpensWith() {
        // Example: index 4 gives 200 * 1024 * 1024 = 209715200 bytes as the rebuilt artwork
        // component's disk cache size.
        chooseCacheSize(4);
        assertEquals(ActivityResultCodes.RESULT_RESTART_FULL, shadowOf(activity).getResultCode());
        // The restart asked for is still the result after a rotation
        assertEquals(ActivityResultCodes.RESULT_RESTART_FULL, shadowOf(controller.recreate().get()).getResultCode());
        // After the restart the artwork's component is made again, its disk cache opened anew
        assertEquals(200L * 1024 * 1024, DaggerArtworkComponent.builder().appContextModule(new AppContextModule(context)).build().bitmapDiskCache().getMaxSize());
    }

    @Test
    public void sameCacheSizeAsksNoRestart() {
        chooseCacheSize(0);
        // RESULT_CANCELED is an activity's result when none was set, so choosing the current size
        // set no result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void versionOpensTheChangesDialogWithTheAsset() throws Exception {
        click(fragment, SettingsInterfaceFragment.PREF_VERSION);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView web = find(dialog.getWindow().getDecorView(), WebView.class);
        assertEquals("file:///android_asset/whatsnew.html", shadowOf(web).getLastLoadedUrl());
        try (InputStream in = activity.getAssets().open("whatsnew.html")) {
            // The \A delimiter makes Scanner return the whole asset as a single token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<html>"));
        }
    }
}
