package org.talsario.music.settings;

import dagger.Component;

import org.talsario.common.core.dagger2.ActivityScope;
import org.talsario.music.AppComponent;
import org.talsario.music.ui3.MusicActivityComponent;
import org.talsario.music.ui3.MusicActivityModule;

import rx.functions.Func1;

/**
 * Activity-scoped component for SettingsActivity and its settings fragments.
 */
@ActivityScope
@Component(
        dependencies = { AppComponent.class },
        modules = { MusicActivityModule.class }
)
public interface SettingsActivityComponent extends MusicActivityComponent {
    Func1<AppComponent, SettingsActivityComponent> FACTORY = new Func1<AppComponent, SettingsActivityComponent>() {
        @Override
        public SettingsActivityComponent call(AppComponent appComponent) {
            return DaggerSettingsActivityComponent.builder()
                    .appComponent(appComponent)
                    .build();
        }
    };
    void inject(SettingsActivity activity);
    void inject(SettingsInterfaceFragment fragment);
    void inject(SettingsAudioFragment fragment);
}
