package org.talsario.music.artwork.provider;

import dagger.internal.Factory;

import org.talsario.music.artwork.cache.ByteArrayPool;

public final class ArtworkModule_ProvideByteArrayPoolFactory implements Factory<ByteArrayPool> {
  private final ArtworkModule module;

  public ArtworkModule_ProvideByteArrayPoolFactory(ArtworkModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ByteArrayPool get() {  
    ByteArrayPool provided = module.provideByteArrayPool();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ByteArrayPool> create(ArtworkModule module) {  
    return new ArtworkModule_ProvideByteArrayPoolFactory(module);
  }
}
