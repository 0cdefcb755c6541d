/*
 * A Dagger factory for the NotificationManager binding. Each get() first takes the application
 * Context from the context provider, then passes it to
 * SystemServicesModule.provideNotificationManager. The module is called on every get(), so any
 * sharing of one manager comes from the component's wrapping of this factory.
 */
package org.talsario.common.core.dagger2;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemServicesModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final SystemServicesModule module;
  private final Provider<Context> appContextProvider;

  public SystemServicesModule_ProvideNotificationManagerFactory(SystemServicesModule module, Provider<Context> appContextProvider) {  
    assert module != null;
    this.module = module;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NotificationManager get() {  
    NotificationManager provided = module.provideNotificationManager(appContextProvider.get());
    // A null lookup result becomes a NullPointerException here, because the binding is not
    // declared @Nullable, so callers never receive a null manager.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<NotificationManager> create(SystemServicesModule module, Provider<Context> appContextProvider) {  
    return new SystemServicesModule_ProvideNotificationManagerFactory(module, appContextProvider);
  }
}
