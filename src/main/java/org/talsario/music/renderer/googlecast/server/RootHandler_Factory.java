/*
 * Returns a new RootHandler from its no-argument constructor on every get, after running the
 * members injector on it. create is a shorthand for the constructor.
 */
package org.talsario.music.renderer.googlecast.server;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class RootHandler_Factory implements Factory<RootHandler> {
  private final MembersInjector<RootHandler> membersInjector;

  public RootHandler_Factory(MembersInjector<RootHandler> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public RootHandler get() {
    RootHandler instance = new RootHandler();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RootHandler> create(MembersInjector<RootHandler> membersInjector) {
    return new RootHandler_Factory(membersInjector);
  }
}
