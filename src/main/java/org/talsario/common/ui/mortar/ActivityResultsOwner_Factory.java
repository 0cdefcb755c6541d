package org.talsario.common.ui.mortar;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Returns a new ActivityResultsOwner on each get(). One is shared only when this factory is wrapped in
 * ScopedProvider.
 */
public final class ActivityResultsOwner_Factory implements Factory<ActivityResultsOwner> {
  private final MembersInjector<ActivityResultsOwner> membersInjector;

  public ActivityResultsOwner_Factory(MembersInjector<ActivityResultsOwner> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ActivityResultsOwner get() {
    ActivityResultsOwner instance = new ActivityResultsOwner();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ActivityResultsOwner> create(MembersInjector<ActivityResultsOwner> membersInjector) {
    return new ActivityResultsOwner_Factory(membersInjector);
  }
}
