package org.talsario.common.ui.mortar;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Returns a new ToolbarOwner on each get(). One is shared only when this factory is wrapped in
 * ScopedProvider.
 */
public final class ToolbarOwner_Factory implements Factory<ToolbarOwner> {
  private final MembersInjector<ToolbarOwner> membersInjector;

  public ToolbarOwner_Factory(MembersInjector<ToolbarOwner> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ToolbarOwner get() {
    ToolbarOwner instance = new ToolbarOwner();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ToolbarOwner> create(MembersInjector<ToolbarOwner> membersInjector) {
    return new ToolbarOwner_Factory(membersInjector);
  }
}
