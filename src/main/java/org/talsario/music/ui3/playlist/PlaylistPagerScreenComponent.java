package org.talsario.music.ui3.playlist;

import dagger.Component;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.music.ui3.MusicActivityComponent;
import org.talsario.music.ui3.main.FooterScreenComponent;

import rx.functions.Func2;

/**
 * The pager's component. It is a MusicActivityComponent too, so that its pages (in child scopes)
 * build theirs from it, and a FooterScreenComponent for its footer.
 */
@ScreenScope
@Component(
        dependencies = MusicActivityComponent.class,
        modules = PlaylistPagerScreenModule.class
)
public interface PlaylistPagerScreenComponent extends MusicActivityComponent, FooterScreenComponent {
    Func2<MusicActivityComponent, PlaylistPagerScreen, PlaylistPagerScreenComponent> FACTORY = new Func2<MusicActivityComponent, PlaylistPagerScreen, PlaylistPagerScreenComponent>() {
        @Override
        public PlaylistPagerScreenComponent call(MusicActivityComponent musicActivityComponent, PlaylistPagerScreen screen) {
            return DaggerPlaylistPagerScreenComponent.builder()
                    .musicActivityComponent(musicActivityComponent)
                    .playlistPagerScreenModule(new PlaylistPagerScreenModule(screen))
                    .build();
        }
    };

    void inject(PlaylistPagerScreenView view);
}
