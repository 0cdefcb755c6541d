/*
 * Declares the screen-scoped Dagger component of the renderer picker, built on
 * MusicActivityComponent with a RendererScreenModule that carries the RendererScreen. FACTORY
 * builds it from those two, and inject fills a RendererScreenView's fields.
 */
package org.talsario.music.ui3.renderer;

import dagger.Component;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.music.ui3.MusicActivityComponent;

import rx.functions.Func2;

@ScreenScope
@Component(
        dependencies = MusicActivityComponent.class,
        modules = RendererScreenModule.class
)
public interface RendererScreenComponent {
    /**
     * RendererScreen.Factory calls this with the activity component found in the parent Mortar
     * scope, so the screen's bindings can reach activity-level objects.
     */
    Func2<MusicActivityComponent, RendererScreen, RendererScreenComponent> FACTORY = new Func2<MusicActivityComponent, RendererScreen, RendererScreenComponent>() {
        @Override
        public RendererScreenComponent call(MusicActivityComponent musicActivityComponent, RendererScreen screen) {
            return DaggerRendererScreenComponent.builder()
                    .musicActivityComponent(musicActivityComponent)
                    .rendererScreenModule(new RendererScreenModule(screen))
                    .build();
        }
    };

    void inject(RendererScreenView view);
}
