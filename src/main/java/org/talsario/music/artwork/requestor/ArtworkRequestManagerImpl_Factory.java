/*
 * Builds a new ArtworkRequestManagerImpl on each get() call from a context and an authority string
 * read from their providers at that moment, so any reuse of instances comes from whatever wraps
 * this factory.
 */
package org.talsario.music.artwork.requestor;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArtworkRequestManagerImpl_Factory implements Factory<ArtworkRequestManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<String> authorityProvider;

  public ArtworkRequestManagerImpl_Factory(
      Provider<Context> contextProvider, Provider<String> authorityProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert authorityProvider != null;
    this.authorityProvider = authorityProvider;
  }

  @Override
  public ArtworkRequestManagerImpl get() {
    return new ArtworkRequestManagerImpl(contextProvider.get(), authorityProvider.get());
  }

  public static Factory<ArtworkRequestManagerImpl> create(
      Provider<Context> contextProvider, Provider<String> authorityProvider) {
    return new ArtworkRequestManagerImpl_Factory(contextProvider, authorityProvider);
  }
}
