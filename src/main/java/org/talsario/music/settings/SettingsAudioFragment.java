package org.talsario.music.settings;

import android.content.Intent;
import android.media.audiofx.AudioEffect;
import android.os.Bundle;
import android.preference.Preference;
import android.widget.Toast;

import javax.inject.Inject;

import org.talsario.common.ui.mortar.ActivityResultsController;
import org.talsario.music.R;
import org.talsario.music.index.client.IndexClient;
import org.talsario.music.playback.control.PlaybackController;

import rx.functions.Action1;

/**
 * The audio settings (R.xml.settings_audio): the system's equalizer for the app's music, when the
 * device has one.
 */
public class SettingsAudioFragment extends SettingsFragment {

    static final String PREF_EQUALIZER = "equalizer";

    @Inject PlaybackController mMusicService;
    @Inject ActivityResultsController mActivytResultsController;
    @Inject IndexClient mIndexClient;

    @Override
    protected void injectSelf(SettingsActivityComponent component) {
        component.inject(this);
    }

    @Override
    protected int getPreferencesResource() {
        return R.xml.settings_audio;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Preference equalizer = findPreference(PREF_EQUALIZER);
        final Intent intent = new Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL)
                .putExtra(AudioEffect.EXTRA_PACKAGE_NAME, getActivity().getPackageName())
                .putExtra(AudioEffect.EXTRA_CONTENT_TYPE, AudioEffect.CONTENT_TYPE_MUSIC);
        if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
            equalizer.setSummary(R.string.settings_equalizer_none);
            equalizer.setEnabled(false);
            return;
        }
        equalizer.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                mMusicService.getAudioSessionId().subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer sessionId) {
                        if (sessionId == 0) {
                            Toast.makeText(getActivity(), R.string.settings_err_no_audio_id, Toast.LENGTH_SHORT).show();
                        } else {
                            startActivity(intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, sessionId));
                        }
                    }
                });
                return true;
            }
        });
    }
}
