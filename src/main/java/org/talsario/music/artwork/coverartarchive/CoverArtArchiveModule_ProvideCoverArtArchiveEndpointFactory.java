package org.talsario.music.artwork.coverartarchive;

import dagger.internal.Factory;

public final class CoverArtArchiveModule_ProvideCoverArtArchiveEndpointFactory implements Factory<String> {
  private final CoverArtArchiveModule module;

  public CoverArtArchiveModule_ProvideCoverArtArchiveEndpointFactory(CoverArtArchiveModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {  
    String provided = module.provideCoverArtArchiveEndpoint();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(CoverArtArchiveModule module) {  
    return new CoverArtArchiveModule_ProvideCoverArtArchiveEndpointFactory(module);
  }
}
