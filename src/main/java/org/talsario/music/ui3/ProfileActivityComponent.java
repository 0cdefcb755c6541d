/*
 * Dagger component for ProfileActivity's scope: it joins the AppComponent's bindings with
 * MusicActivityModule's and injects the activity.
 */
package org.talsario.music.ui3;

import dagger.Component;

import org.talsario.common.core.dagger2.ActivityScope;
import org.talsario.music.AppComponent;

import rx.functions.Func1;

/**
 * Activity-scoped component for ProfileActivity; the profile screens' components depend on it.
 */
@ActivityScope
@Component(
        dependencies = { AppComponent.class },
        modules = { MusicActivityModule.class }
)
public interface ProfileActivityComponent extends MusicActivityComponent {
    // Builds a new component from the given AppComponent on each call, in the way
    // PlaylistManageActivity's createDaggerComponent uses its own component's FACTORY.
    Func1<AppComponent, ProfileActivityComponent> FACTORY = new Func1<AppComponent, ProfileActivityComponent>() {
        @Override
        public ProfileActivityComponent call(AppComponent appComponent) {
            // The AppComponent must be set because it is a declared dependency; Dagger's build()
            // throws without it.
            return DaggerProfileActivityComponent.builder()
                    .appComponent(appComponent)
                    .build();
        }
    };
    void inject(ProfileActivity activity);
}
