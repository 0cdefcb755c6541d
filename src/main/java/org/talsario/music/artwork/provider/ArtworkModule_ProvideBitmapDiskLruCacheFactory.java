package org.talsario.music.artwork.provider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.music.artwork.cache.BitmapDiskCache;
import org.talsario.music.artwork.cache.ByteArrayPool;
import org.talsario.music.artwork.shared.ArtworkPreferences;

public final class ArtworkModule_ProvideBitmapDiskLruCacheFactory implements Factory<BitmapDiskCache> {
  private final ArtworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ArtworkPreferences> preferencesProvider;

  private final Provider<ByteArrayPool> bytePoolProvider;

  public ArtworkModule_ProvideBitmapDiskLruCacheFactory(ArtworkModule module,
      Provider<Context> contextProvider, Provider<ArtworkPreferences> preferencesProvider,
      Provider<ByteArrayPool> bytePoolProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert bytePoolProvider != null;
    this.bytePoolProvider = bytePoolProvider;
  }

  @Override
  public BitmapDiskCache get() {  
    BitmapDiskCache provided = module.provideBitmapDiskLruCache(contextProvider.get(), preferencesProvider.get(), bytePoolProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BitmapDiskCache> create(ArtworkModule module,
      Provider<Context> contextProvider, Provider<ArtworkPreferences> preferencesProvider,
      Provider<ByteArrayPool> bytePoolProvider) {  
    return new ArtworkModule_ProvideBitmapDiskLruCacheFactory(module, contextProvider, preferencesProvider, bytePoolProvider);
  }
}
