package org.talsario.common.ui.mortar;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Returns a new ActionModePresenter on each get(). One is shared only when this factory is wrapped in
 * ScopedProvider.
 */
public final class ActionModePresenter_Factory implements Factory<ActionModePresenter> {
  private final MembersInjector<ActionModePresenter> membersInjector;

  public ActionModePresenter_Factory(MembersInjector<ActionModePresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ActionModePresenter get() {
    ActionModePresenter instance = new ActionModePresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ActionModePresenter> create(MembersInjector<ActionModePresenter> membersInjector) {
    return new ActionModePresenter_Factory(membersInjector);
  }
}
