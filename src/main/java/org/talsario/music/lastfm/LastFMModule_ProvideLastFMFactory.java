/*
 * Adapts LastFMModule.provideLastFM to a Factory: each get pulls the current endpoint and client
 * from their providers, asks the module for a LastFM and turns a null result into an exception.
 * Any caching comes from the provider that wraps this factory.
 */
package org.talsario.music.lastfm;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import de.umass.lastfm.LastFM;

import javax.inject.Provider;

public final class LastFMModule_ProvideLastFMFactory implements Factory<LastFM> {
  private final LastFMModule module;
  private final Provider<String> endpointProvider;
  private final Provider<OkHttpClient> clientProvider;

  /**
   * The asserts run only with assertions enabled; otherwise a null provider fails later, inside
   * get.
   */
  public LastFMModule_ProvideLastFMFactory(LastFMModule module, Provider<String> endpointProvider, Provider<OkHttpClient> clientProvider) {  
    assert module != null;
    this.module = module;
    assert endpointProvider != null;
    this.endpointProvider = endpointProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public LastFM get() {    
    LastFM provided = module.provideLastFM(endpointProvider.get(), clientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LastFM> create(LastFMModule module, Provider<String> endpointProvider, Provider<OkHttpClient> clientProvider) {  
    return new LastFMModule_ProvideLastFMFactory(module, endpointProvider, clientProvider);
  }
}
