/*
 * Creates a new BundleableRecyclerAdapter on every get() from whatever presenter the provider
 * returns, then member-injects it before handing it out.
 */
package org.talsario.music.ui3.common;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleableRecyclerAdapter_Factory implements Factory<BundleableRecyclerAdapter> {
  private final MembersInjector<BundleableRecyclerAdapter> membersInjector;
  private final Provider<BundleablePresenter> presenterProvider;

  public BundleableRecyclerAdapter_Factory(
      MembersInjector<BundleableRecyclerAdapter> membersInjector,
      Provider<BundleablePresenter> presenterProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BundleableRecyclerAdapter get() {
    // The presenter is fetched at each call, so two adapters share a presenter only if the
    // provider returns the same instance both times.
    BundleableRecyclerAdapter instance = new BundleableRecyclerAdapter(presenterProvider.get());
    // Injection follows construction, so injected members are not yet set inside the adapter's
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BundleableRecyclerAdapter> create(
      MembersInjector<BundleableRecyclerAdapter> membersInjector,
      Provider<BundleablePresenter> presenterProvider) {
    return new BundleableRecyclerAdapter_Factory(membersInjector, presenterProvider);
  }
}
