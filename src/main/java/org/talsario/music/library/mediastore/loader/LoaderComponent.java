package org.talsario.music.library.mediastore.loader;

import dagger.Subcomponent;

/**
 * Subcomponent exposing the loaders; LoaderScope bindings live as long as it does.
 */
@LoaderScope
@Subcomponent
public interface LoaderComponent {
    ArtistsLoader artistsLoader();
    AlbumsLoader albumsLoader();
    TracksLoader tracksLoader();
    GenresLoader genresLoader();
    PlaylistsLoader playlistsLoader();
}
