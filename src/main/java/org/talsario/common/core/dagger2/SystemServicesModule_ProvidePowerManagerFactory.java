/*
 * A Dagger factory for the PowerManager binding. Each get() first takes the application Context
 * from the context provider, then passes it to SystemServicesModule.providePowerManager. The
 * module is called on every get(), so any sharing of one manager comes from the component's
 * wrapping of this factory.
 */
package org.talsario.common.core.dagger2;

import android.os.PowerManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemServicesModule_ProvidePowerManagerFactory implements Factory<PowerManager> {
  private final SystemServicesModule module;
  private final Provider<Context> appContextProvider;

  public SystemServicesModule_ProvidePowerManagerFactory(SystemServicesModule module, Provider<Context> appContextProvider) {  
    assert module != null;
    this.module = module;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PowerManager get() {  
    PowerManager provided = module.providePowerManager(appContextProvider.get());
    // A null lookup result becomes a NullPointerException here, because the binding is not
    // declared @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PowerManager> create(SystemServicesModule module, Provider<Context> appContextProvider) {  
    return new SystemServicesModule_ProvidePowerManagerFactory(module, appContextProvider);
  }
}
