/*
 * Produces a DelayedShutdownHandler in two steps: it constructs one with the PlaybackServiceProxy
 * from serviceProvider, then passes it to the members injector so its injected members are set
 * before it is returned. Each get() yields a fresh instance.
 */
package org.talsario.music.playback.service;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelayedShutdownHandler_Factory implements Factory<DelayedShutdownHandler> {
  private final MembersInjector<DelayedShutdownHandler> delayedShutdownHandlerMembersInjector;
  private final Provider<PlaybackServiceProxy> serviceProvider;

  public DelayedShutdownHandler_Factory(
      MembersInjector<DelayedShutdownHandler> delayedShutdownHandlerMembersInjector,
      Provider<PlaybackServiceProxy> serviceProvider) {  
    assert delayedShutdownHandlerMembersInjector != null;
    this.delayedShutdownHandlerMembersInjector = delayedShutdownHandlerMembersInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DelayedShutdownHandler get() {  
    DelayedShutdownHandler instance = new DelayedShutdownHandler(serviceProvider.get());
    // Member injection has to follow construction because injectMembers needs a live object;
    // returning before this line would hand out a handler whose injected members are still unset.
    delayedShutdownHandlerMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DelayedShutdownHandler> create(
      MembersInjector<DelayedShutdownHandler> delayedShutdownHandlerMembersInjector,
      Provider<PlaybackServiceProxy> serviceProvider) {  
    return new DelayedShutdownHandler_Factory(
        delayedShutdownHandlerMembersInjector, serviceProvider);
  }
}
