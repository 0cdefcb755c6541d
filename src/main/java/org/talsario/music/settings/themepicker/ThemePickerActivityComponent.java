package org.talsario.music.settings.themepicker;

import dagger.Component;

import org.talsario.common.core.dagger2.ActivityScope;
import org.talsario.common.ui.mortar.ActivityResultsOwnerModule;
import org.talsario.music.AppComponent;
import org.talsario.music.ui3.MusicActivityComponent;

import rx.functions.Func1;

/**
 * Activity-scoped component for ThemePickerActivity; its pages' components depend on it.
 */
@ActivityScope
@Component(
        dependencies = { AppComponent.class },
        modules = { ActivityResultsOwnerModule.class }
)
public interface ThemePickerActivityComponent extends MusicActivityComponent {
    Func1<AppComponent, ThemePickerActivityComponent> FACTORY = new Func1<AppComponent, ThemePickerActivityComponent>() {
        @Override
        public ThemePickerActivityComponent call(AppComponent appComponent) {
            return DaggerThemePickerActivityComponent.builder()
                    .appComponent(appComponent)
                    .build();
        }
    };
    void inject(ThemePickerActivity activity);
}
