/*
 * Declares the new-playlist dialog's screen-scoped component, which depends on the activity
 * component. FACTORY builds one from that activity component with a fresh module on every call.
 */
package org.talsario.music.ui3.playlist;

import dagger.Component;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.music.ui3.MusicActivityComponent;

import rx.functions.Func1;

@ScreenScope
@Component(
        dependencies = MusicActivityComponent.class,
        modules = PlaylistCreateScreenModule.class
)
public interface PlaylistCreateScreenComponent {
    Func1<MusicActivityComponent, PlaylistCreateScreenComponent> FACTORY = new Func1<MusicActivityComponent, PlaylistCreateScreenComponent>() {
        @Override
        public PlaylistCreateScreenComponent call(MusicActivityComponent musicActivityComponent) {
            return DaggerPlaylistCreateScreenComponent.builder()
                    .musicActivityComponent(musicActivityComponent)
                    .playlistCreateScreenModule(new PlaylistCreateScreenModule())
                    .build();
        }
    };

    /**
     * Only the dialog fragment is injected through this; it supplies mFm, while the fragment reads
     * the index client from the activity component directly.
     */
    void inject(PlaylistCreateScreenFragment fragment);
}
