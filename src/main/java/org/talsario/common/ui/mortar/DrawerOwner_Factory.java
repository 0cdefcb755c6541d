package org.talsario.common.ui.mortar;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Returns a new DrawerOwner on each get(). One is shared only when this factory is wrapped in
 * ScopedProvider.
 */
public final class DrawerOwner_Factory implements Factory<DrawerOwner> {
  private final MembersInjector<DrawerOwner> membersInjector;

  public DrawerOwner_Factory(MembersInjector<DrawerOwner> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public DrawerOwner get() {
    DrawerOwner instance = new DrawerOwner();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DrawerOwner> create(MembersInjector<DrawerOwner> membersInjector) {
    return new DrawerOwner_Factory(membersInjector);
  }
}
