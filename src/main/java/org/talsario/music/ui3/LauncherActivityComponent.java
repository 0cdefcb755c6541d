/*
 * Declares the launcher screen's component, which depends on AppComponent and includes
 * MusicActivityModule. FACTORY builds it from an AppComponent through the builder, setting only
 * appComponent, and callers then use inject on a LauncherActivity.
 */
package org.talsario.music.ui3;

import dagger.Component;

import org.talsario.common.core.dagger2.ActivityScope;
import org.talsario.music.AppComponent;

import rx.functions.Func1;

@ActivityScope
@Component(
        dependencies = { AppComponent.class },
        modules = { MusicActivityModule.class }
)
public interface LauncherActivityComponent extends MusicActivityComponent {
    Func1<AppComponent, LauncherActivityComponent> FACTORY = new Func1<AppComponent, LauncherActivityComponent>() {
        @Override
        public LauncherActivityComponent call(AppComponent appComponent) {
            return DaggerLauncherActivityComponent.builder()
                    .appComponent(appComponent)
                    .build();
        }
    };
    void inject(LauncherActivity activity);
}
