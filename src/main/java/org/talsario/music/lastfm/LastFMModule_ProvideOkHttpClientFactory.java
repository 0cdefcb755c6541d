/*
 * Adapts LastFMModule.provideOkHttpClient to a Factory: each get resolves a base client, the API
 * key and the endpoint, then lets the module derive a client from them, refusing a null result.
 */
package org.talsario.music.lastfm;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastFMModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final LastFMModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<String> apiKeyProvider;
  private final Provider<String> endpointProvider;

  public LastFMModule_ProvideOkHttpClientFactory(LastFMModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> apiKeyProvider, Provider<String> endpointProvider) {  
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert apiKeyProvider != null;
    this.apiKeyProvider = apiKeyProvider;
    assert endpointProvider != null;
    this.endpointProvider = endpointProvider;
  }

  @Override
  public OkHttpClient get() {    
    // Arguments are evaluated left to right, so the base client is resolved before key and
    // endpoint; key and endpoint are both String, so a swapped argument order would compile yet
    // pass the wrong values.
    OkHttpClient provided = module.provideOkHttpClient(okHttpClientProvider.get(), apiKeyProvider.get(), endpointProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(LastFMModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<String> apiKeyProvider, Provider<String> endpointProvider) {  
    return new LastFMModule_ProvideOkHttpClientFactory(module, okHttpClientProvider, apiKeyProvider, endpointProvider);
  }
}
