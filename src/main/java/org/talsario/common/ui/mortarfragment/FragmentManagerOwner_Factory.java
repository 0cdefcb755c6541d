package org.talsario.common.ui.mortarfragment;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Returns a new FragmentManagerOwner on each get(). One is shared only when this factory is wrapped in
 * ScopedProvider.
 */
public final class FragmentManagerOwner_Factory implements Factory<FragmentManagerOwner> {
  private final MembersInjector<FragmentManagerOwner> membersInjector;

  public FragmentManagerOwner_Factory(MembersInjector<FragmentManagerOwner> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FragmentManagerOwner get() {
    FragmentManagerOwner instance = new FragmentManagerOwner();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FragmentManagerOwner> create(MembersInjector<FragmentManagerOwner> membersInjector) {
    return new FragmentManagerOwner_Factory(membersInjector);
  }
}
