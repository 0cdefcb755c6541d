/*
 * A Dagger factory for the ConnectivityManager binding. Each get() first takes the application
 * Context from the context provider, then passes it to
 * SystemServicesModule.provideConnectivityManager. The module is called on every get(), so any
 * sharing of one manager comes from the component's wrapping of this factory.
 */
package org.talsario.common.core.dagger2;

import android.net.ConnectivityManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemServicesModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final SystemServicesModule module;
  private final Provider<Context> appContextProvider;

  public SystemServicesModule_ProvideConnectivityManagerFactory(SystemServicesModule module, Provider<Context> appContextProvider) {  
    assert module != null;
    this.module = module;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ConnectivityManager get() {  
    ConnectivityManager provided = module.provideConnectivityManager(appContextProvider.get());
    // A null lookup result becomes a NullPointerException here, because the binding is not
    // declared @Nullable, so callers never receive a null manager.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ConnectivityManager> create(SystemServicesModule module, Provider<Context> appContextProvider) {  
    return new SystemServicesModule_ProvideConnectivityManagerFactory(module, appContextProvider);
  }
}
