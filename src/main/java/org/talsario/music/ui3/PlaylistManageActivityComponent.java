/*
 * Dagger component that adds MusicActivityModule's and ActivityResultsOwnerModule's bindings to
 * the AppComponent's. PlaylistManageActivity builds it through FACTORY and is injected through
 * inject.
 */
package org.talsario.music.ui3;

import dagger.Component;

import org.talsario.common.core.dagger2.ActivityScope;
import org.talsario.common.ui.mortar.ActivityResultsOwnerModule;
import org.talsario.music.AppComponent;

import rx.functions.Func1;

/**
 * Activity-scoped component for PlaylistManageActivity; scoped bindings live as long as one
 * component.
 */
@ActivityScope
@Component(
        dependencies = { AppComponent.class },
        modules = { MusicActivityModule.class, ActivityResultsOwnerModule.class }
)
public interface PlaylistManageActivityComponent extends MusicActivityComponent {
    // Each call builds a fresh component from the AppComponent, so activity-scoped instances are
    // not shared between calls.
    Func1<AppComponent, PlaylistManageActivityComponent> FACTORY = new Func1<AppComponent, PlaylistManageActivityComponent>() {
        @Override
        public PlaylistManageActivityComponent call(AppComponent appComponent) {
            return DaggerPlaylistManageActivityComponent.builder()
                    .appComponent(appComponent)
                    .build();
        }
    };
    void inject(PlaylistManageActivity activity);
}
