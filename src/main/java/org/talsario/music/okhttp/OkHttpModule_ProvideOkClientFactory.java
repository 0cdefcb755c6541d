/*
 * Builds OkHttpClient instances for injection by passing the application Context from its provider
 * into OkHttpModule.provideOkClient. It holds the module and the Context provider, and calls them
 * only when get() is called.
 */
package org.talsario.music.okhttp;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OkHttpModule_ProvideOkClientFactory implements Factory<OkHttpClient> {
  private final OkHttpModule module;
  private final Provider<Context> appContextProvider;

  public OkHttpModule_ProvideOkClientFactory(OkHttpModule module, Provider<Context> appContextProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null argument passes through
    // and fails later in get().
    assert module != null;
    this.module = module;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public OkHttpClient get() {  
    // Each get() calls the module again, so this class keeps no instance of its own; the Context
    // is fetched fresh on every call.
    OkHttpClient provided = module.provideOkClient(appContextProvider.get());
    // A null from the module is rejected here, so callers never receive a null client.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(OkHttpModule module, Provider<Context> appContextProvider) {  
    return new OkHttpModule_ProvideOkClientFactory(module, appContextProvider);
  }
}
