/*
 * A Dagger factory for the AlarmManager binding. Each get() first takes the application Context
 * from the context provider, then passes it to SystemServicesModule.provideAlarmManager. The
 * module is called on every get(), so any sharing of one manager comes from the component's
 * wrapping of this factory.
 */
package org.talsario.common.core.dagger2;

import android.app.AlarmManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemServicesModule_ProvideAlarmManagerFactory implements Factory<AlarmManager> {
  private final SystemServicesModule module;
  private final Provider<Context> appContextProvider;

  public SystemServicesModule_ProvideAlarmManagerFactory(SystemServicesModule module, Provider<Context> appContextProvider) {  
    assert module != null;
    this.module = module;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AlarmManager get() {  
    AlarmManager provided = module.provideAlarmManager(appContextProvider.get());
    // A null lookup result becomes a NullPointerException here, because the binding is not
    // declared @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AlarmManager> create(SystemServicesModule module, Provider<Context> appContextProvider) {  
    return new SystemServicesModule_ProvideAlarmManagerFactory(module, appContextProvider);
  }
}
