/*
 * Builds one Dagger graph per bio screen. Activity-wide bindings come from a
 * MusicActivityComponent, and the screen's own values come from a BioScreenModule wrapped around
 * that screen; the graph then injects a BioScreenView.
 */
package org.talsario.music.ui3.profile;

import dagger.Component;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.music.ui3.MusicActivityComponent;

import rx.functions.Func2;

/**
 * Screen-scoped graph of the bio screen: its hero and its view.
 */
@ScreenScope
@Component(
        dependencies = MusicActivityComponent.class,
        modules = BioScreenModule.class
)
public interface BioScreenComponent extends ProfileHeroComponent {
    Func2<MusicActivityComponent, BioScreen, BioScreenComponent> FACTORY
            = new Func2<MusicActivityComponent, BioScreen, BioScreenComponent>() {
        @Override
        public BioScreenComponent call(MusicActivityComponent musicActivityComponent, BioScreen screen) {
            // Every call makes a new graph, so screen-scoped objects such as the presenter are
            // shared only within one screen's component.
            return DaggerBioScreenComponent.builder()
                    .musicActivityComponent(musicActivityComponent)
                    .bioScreenModule(new BioScreenModule(screen))
                    .build();
        }
    };

    void inject(BioScreenView view);
}
