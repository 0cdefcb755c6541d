/*
 * Supplies Dagger with the tracks page's loader Uri by calling TracksScreenModule.provideLoaderUri
 * on each get(). A null Uri is rejected with a NullPointerException instead of being passed on.
 */
package org.talsario.music.ui3.gallery;

import android.net.Uri;

import dagger.internal.Factory;

public final class TracksScreenModule_ProvideLoaderUriFactory implements Factory<Uri> {
  private final TracksScreenModule module;

  public TracksScreenModule_ProvideLoaderUriFactory(TracksScreenModule module) {  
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

  public static Factory<Uri> create(TracksScreenModule module) {  
    return new TracksScreenModule_ProvideLoaderUriFactory(module);
  }
}
