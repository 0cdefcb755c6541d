package org.talsario.common.ui.mortar;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Returns a new DialogPresenter on each get(). One is shared only when this factory is wrapped in
 * ScopedProvider.
 */
public final class DialogPresenter_Factory implements Factory<DialogPresenter> {
  private final MembersInjector<DialogPresenter> membersInjector;

  public DialogPresenter_Factory(MembersInjector<DialogPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public DialogPresenter get() {
    DialogPresenter instance = new DialogPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DialogPresenter> create(MembersInjector<DialogPresenter> membersInjector) {
    return new DialogPresenter_Factory(membersInjector);
  }
}
