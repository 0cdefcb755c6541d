/*
 * Supplies the playlists page's loader Uri from PlaylistsScreenModule on each get(), and throws
 * NullPointerException if the screen was built with a null Uri.
 */
package org.talsario.music.ui3.playlist;

import android.net.Uri;

import dagger.internal.Factory;

public final class PlaylistsScreenModule_ProvideLoaderUriFactory implements Factory<Uri> {
  private final PlaylistsScreenModule module;

  public PlaylistsScreenModule_ProvideLoaderUriFactory(PlaylistsScreenModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Uri get() {  
    Uri provided = module.provideLoaderUri();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Uri> create(PlaylistsScreenModule module) {  
    return new PlaylistsScreenModule_ProvideLoaderUriFactory(module);
  }
}
