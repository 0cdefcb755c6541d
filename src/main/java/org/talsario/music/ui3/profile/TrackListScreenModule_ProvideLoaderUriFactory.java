/*
 * Supplies the loader's Uri to Dagger through TrackListScreenModule.provideLoaderUri, with one
 * module call per get(); create() builds the factory around the module.
 */
package org.talsario.music.ui3.profile;

import android.net.Uri;

import dagger.internal.Factory;

public final class TrackListScreenModule_ProvideLoaderUriFactory implements Factory<Uri> {
  private final TrackListScreenModule module;

  public TrackListScreenModule_ProvideLoaderUriFactory(TrackListScreenModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Uri get() {  
    Uri provided = module.provideLoaderUri();
    // Null is rejected because the provider is not declared @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Uri> create(TrackListScreenModule module) {  
    return new TrackListScreenModule_ProvideLoaderUriFactory(module);
  }
}
