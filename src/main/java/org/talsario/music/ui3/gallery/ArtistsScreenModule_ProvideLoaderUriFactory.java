/*
 * Supplies Dagger with the artists page's loader Uri by calling
 * ArtistsScreenModule.provideLoaderUri on each get(). A null Uri is rejected with a
 * NullPointerException rather than handed to what depends on it.
 */
package org.talsario.music.ui3.gallery;

import android.net.Uri;

import dagger.internal.Factory;

public final class ArtistsScreenModule_ProvideLoaderUriFactory implements Factory<Uri> {
  private final ArtistsScreenModule module;

  public ArtistsScreenModule_ProvideLoaderUriFactory(ArtistsScreenModule module) {  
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

  public static Factory<Uri> create(ArtistsScreenModule module) {  
    return new ArtistsScreenModule_ProvideLoaderUriFactory(module);
  }
}
