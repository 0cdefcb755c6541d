/*
 * Builds a new IndexClientImpl on every get, pulling the app context, the index authority and the
 * artwork authority from their providers in constructor order. Caching comes only from the
 * ScopedProvider wrapper in DaggerIndexClientComponent.
 */
package org.talsario.music.index.client;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexClientImpl_Factory implements Factory<IndexClientImpl> {
  private final Provider<Context> appContextProvider;
  private final Provider<String> authorityProvider;
  private final Provider<String> artworkAuthorityProvider;

  public IndexClientImpl_Factory(Provider<Context> appContextProvider, Provider<String> authorityProvider, Provider<String> artworkAuthorityProvider) {  
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
    assert authorityProvider != null;
    this.authorityProvider = authorityProvider;
    assert artworkAuthorityProvider != null;
    this.artworkAuthorityProvider = artworkAuthorityProvider;
  }

  @Override
  public IndexClientImpl get() {  
    // The two String arguments share a type, so the position decides which one is the index
    // authority and which is the artwork authority.
    return new IndexClientImpl(appContextProvider.get(), authorityProvider.get(), artworkAuthorityProvider.get());
  }

  public static Factory<IndexClientImpl> create(Provider<Context> appContextProvider, Provider<String> authorityProvider, Provider<String> artworkAuthorityProvider) {  
    return new IndexClientImpl_Factory(appContextProvider, authorityProvider, artworkAuthorityProvider);
  }
}
