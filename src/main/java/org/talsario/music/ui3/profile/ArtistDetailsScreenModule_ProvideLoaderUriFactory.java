/*
 * Supplies the artist screen's loader Uri by asking the module afresh on each get, so every
 * request sees the module's current answer.
 */
package org.talsario.music.ui3.profile;

import android.net.Uri;

import dagger.internal.Factory;

public final class ArtistDetailsScreenModule_ProvideLoaderUriFactory implements Factory<Uri> {
  private final ArtistDetailsScreenModule module;

  public ArtistDetailsScreenModule_ProvideLoaderUriFactory(ArtistDetailsScreenModule module) {  
    // The assert runs only when assertions are enabled; otherwise a null module is stored and
    // fails at the first get.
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

  public static Factory<Uri> create(ArtistDetailsScreenModule module) {  
    return new ArtistDetailsScreenModule_ProvideLoaderUriFactory(module);
  }
}
