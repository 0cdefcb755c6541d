/*
 * Dagger component that adds MusicActivityModule's bindings to the AppComponent's and fills
 * NowPlayingActivity's injected fields.
 */
package org.talsario.music.ui3;

import dagger.Component;

import org.talsario.common.core.dagger2.ActivityScope;
import org.talsario.music.AppComponent;

import rx.functions.Func1;

/**
 * Activity-scoped component for NowPlayingActivity; scoped bindings live as long as one component.
 */
@ActivityScope
@Component(
        dependencies = { AppComponent.class },
        modules = { MusicActivityModule.class }
)
public interface NowPlayingActivityComponent extends MusicActivityComponent {
    // Builds a new component from the given AppComponent on each call, so scoped instances are
    // never shared between calls.
    Func1<AppComponent, NowPlayingActivityComponent> FACTORY = new Func1<AppComponent, NowPlayingActivityComponent>() {
        @Override
        public NowPlayingActivityComponent call(AppComponent appComponent) {
            return DaggerNowPlayingActivityComponent.builder()
                    .appComponent(appComponent)
                    .build();
        }
    };
    // Called from NowPlayingActivity.injectSelf with the component that FACTORY made.
    void inject(NowPlayingActivity activity);
}
