/*
 * Creates a new ArtworkProviderHelper on every get() from the current context and cache supplied
 * by its providers; this factory keeps no instance of its own.
 */
package org.talsario.music.artwork.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.music.artwork.cache.BitmapLruCache;

public final class ArtworkProviderHelper_Factory implements Factory<ArtworkProviderHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<BitmapLruCache> l1cacheProvider;

  public ArtworkProviderHelper_Factory(
      Provider<Context> contextProvider, Provider<BitmapLruCache> l1cacheProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert l1cacheProvider != null;
    this.l1cacheProvider = l1cacheProvider;
  }

  @Override
  public ArtworkProviderHelper get() {
    // Both providers are read on each call, so if they are scoped, successive helpers share the
    // same context and cache.
    return new ArtworkProviderHelper(contextProvider.get(), l1cacheProvider.get());
  }

  public static Factory<ArtworkProviderHelper> create(
      Provider<Context> contextProvider, Provider<BitmapLruCache> l1cacheProvider) {
    return new ArtworkProviderHelper_Factory(contextProvider, l1cacheProvider);
  }
}
