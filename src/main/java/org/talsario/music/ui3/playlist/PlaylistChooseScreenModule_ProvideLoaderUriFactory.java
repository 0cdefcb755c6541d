/*
 * Turns PlaylistChooseScreenModule.provideLoaderUri into a Factory. Each get() reads the screen's
 * loader Uri again, and nothing is cached.
 */
package org.talsario.music.ui3.playlist;

import android.net.Uri;

import dagger.internal.Factory;

public final class PlaylistChooseScreenModule_ProvideLoaderUriFactory implements Factory<Uri> {
  private final PlaylistChooseScreenModule module;

  public PlaylistChooseScreenModule_ProvideLoaderUriFactory(PlaylistChooseScreenModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Uri get() {  
    Uri provided = module.provideLoaderUri();
    // A screen built with a null Uri fails here with a NullPointerException on the first request.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Uri> create(PlaylistChooseScreenModule module) {  
    return new PlaylistChooseScreenModule_ProvideLoaderUriFactory(module);
  }
}
