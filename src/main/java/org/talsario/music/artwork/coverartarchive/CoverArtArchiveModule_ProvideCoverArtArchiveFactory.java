package org.talsario.music.artwork.coverartarchive;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoverArtArchiveModule_ProvideCoverArtArchiveFactory implements Factory<CoverArtArchive> {
  private final CoverArtArchiveModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> endpointProvider;

  public CoverArtArchiveModule_ProvideCoverArtArchiveFactory(CoverArtArchiveModule module,
      Provider<OkHttpClient> clientProvider, Provider<String> endpointProvider) {  
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert endpointProvider != null;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public CoverArtArchive get() {  
    CoverArtArchive provided = module.provideCoverArtArchive(clientProvider.get(), endpointProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CoverArtArchive> create(CoverArtArchiveModule module,
      Provider<OkHttpClient> clientProvider, Provider<String> endpointProvider) {  
    return new CoverArtArchiveModule_ProvideCoverArtArchiveFactory(module, clientProvider, endpointProvider);
  }
}
