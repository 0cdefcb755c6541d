/*
 * Makes a new LocalHandler on every get, passing the Context the provider returns at that moment,
 * then lets the members injector fill any fields. In the component, the context provider asks the
 * parent component each time and throws if it returns null.
 */
package org.talsario.music.renderer.googlecast.server;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalHandler_Factory implements Factory<LocalHandler> {
  private final MembersInjector<LocalHandler> membersInjector;
  private final Provider<Context> mContextProvider;

  public LocalHandler_Factory(MembersInjector<LocalHandler> membersInjector, Provider<Context> mContextProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  @Override
  public LocalHandler get() {
    LocalHandler instance = new LocalHandler(mContextProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LocalHandler> create(MembersInjector<LocalHandler> membersInjector, Provider<Context> mContextProvider) {
    return new LocalHandler_Factory(membersInjector, mContextProvider);
  }
}
