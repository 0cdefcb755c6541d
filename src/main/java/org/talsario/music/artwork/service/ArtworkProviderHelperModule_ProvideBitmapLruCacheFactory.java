/*
 * Dagger Factory that hands out the BitmapLruCache made by
 * ArtworkProviderHelperModule.provideBitmapLruCache, calling the module anew on every get.
 */
package org.talsario.music.artwork.service;

import dagger.internal.Factory;

import org.talsario.music.artwork.cache.BitmapLruCache;

public final class ArtworkProviderHelperModule_ProvideBitmapLruCacheFactory implements Factory<BitmapLruCache> {
  private final ArtworkProviderHelperModule module;

  public ArtworkProviderHelperModule_ProvideBitmapLruCacheFactory(ArtworkProviderHelperModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BitmapLruCache get() {  
    BitmapLruCache provided = module.provideBitmapLruCache();
    // A null from the module becomes a NullPointerException because the provides method is not
    // marked @Nullable, so no injected class receives a null cache.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BitmapLruCache> create(ArtworkProviderHelperModule module) {  
    return new ArtworkProviderHelperModule_ProvideBitmapLruCacheFactory(module);
  }
}
