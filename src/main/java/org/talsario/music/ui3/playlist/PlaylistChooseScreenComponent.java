/*
 * Declares the object graph for the playlist chooser screen. Activity-level objects come from
 * MusicActivityComponent and screen-level ones from PlaylistChooseScreenModule.
 * PlaylistChooseScreen.Factory calls FACTORY, which wraps the screen in a new module and builds
 * the component; inject() then fills a PlaylistChooseScreenView.
 */
package org.talsario.music.ui3.playlist;

import dagger.Component;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.music.ui3.MusicActivityComponent;
import org.talsario.music.ui3.common.BundleableComponent;
import org.talsario.music.ui3.main.FooterScreenComponent;

import rx.functions.Func2;

@ScreenScope
@Component(
        dependencies = MusicActivityComponent.class,
        modules = PlaylistChooseScreenModule.class
)
public interface PlaylistChooseScreenComponent extends BundleableComponent, FooterScreenComponent {
    /**
     * Each call builds a separate component, so two calls for the same screen do not share
     * ScreenScope objects.
     */
    Func2<MusicActivityComponent, PlaylistChooseScreen, PlaylistChooseScreenComponent> FACTORY = new Func2<MusicActivityComponent, PlaylistChooseScreen, PlaylistChooseScreenComponent>() {
        @Override
        public PlaylistChooseScreenComponent call(MusicActivityComponent musicActivityComponent, PlaylistChooseScreen screen) {
            return DaggerPlaylistChooseScreenComponent.builder()
                    .musicActivityComponent(musicActivityComponent)
                    .playlistChooseScreenModule(new PlaylistChooseScreenModule(screen))
                    .build();
        }
    };

    void inject(PlaylistChooseScreenView view);
}
