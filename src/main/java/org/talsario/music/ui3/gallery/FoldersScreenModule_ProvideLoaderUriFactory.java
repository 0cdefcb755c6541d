/*
 * Supplies Dagger with the gallery folders page's loader Uri by calling
 * FoldersScreenModule.provideLoaderUri on each get(). A null Uri is rejected with a
 * NullPointerException instead of being passed on.
 */
package org.talsario.music.ui3.gallery;

import android.net.Uri;

import dagger.internal.Factory;

public final class FoldersScreenModule_ProvideLoaderUriFactory implements Factory<Uri> {
  private final FoldersScreenModule module;

  public FoldersScreenModule_ProvideLoaderUriFactory(FoldersScreenModule module) {  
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

  public static Factory<Uri> create(FoldersScreenModule module) {  
    return new FoldersScreenModule_ProvideLoaderUriFactory(module);
  }
}
