/*
 * Supplies the albums page's loader Uri by asking the module each time; the module reads it from
 * its screen.
 */
package org.talsario.music.ui3.gallery;

import android.net.Uri;

import dagger.internal.Factory;

public final class AlbumsScreenModule_ProvideLoaderUriFactory implements Factory<Uri> {
  private final AlbumsScreenModule module;

  public AlbumsScreenModule_ProvideLoaderUriFactory(AlbumsScreenModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Uri get() {  
    Uri provided = module.provideLoaderUri();
    // A screen built with a null Uri fails here on first use.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Uri> create(AlbumsScreenModule module) {  
    return new AlbumsScreenModule_ProvideLoaderUriFactory(module);
  }
}
