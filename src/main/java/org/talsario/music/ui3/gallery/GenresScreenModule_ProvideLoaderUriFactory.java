/*
 * Supplies Dagger with the genres page's loader Uri by calling GenresScreenModule.provideLoaderUri
 * on each get(). A null Uri is rejected with a NullPointerException instead of being passed on.
 */
package org.talsario.music.ui3.gallery;

import android.net.Uri;

import dagger.internal.Factory;

public final class GenresScreenModule_ProvideLoaderUriFactory implements Factory<Uri> {
  private final GenresScreenModule module;

  public GenresScreenModule_ProvideLoaderUriFactory(GenresScreenModule module) {  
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

  public static Factory<Uri> create(GenresScreenModule module) {  
    return new GenresScreenModule_ProvideLoaderUriFactory(module);
  }
}
