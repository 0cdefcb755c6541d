/*
 * Fills a BundleableRecyclerCoordinator's presenter, adapter and toolbar owner fields from
 * providers. It first lets the RecyclerListCoordinator injector handle the inherited members. The
 * fields are assigned directly, so they must stay non-private and reachable from this package, or
 * this class stops compiling.
 */
package org.talsario.music.ui3.common;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ToolbarOwner;
import org.talsario.common.ui.recycler.RecyclerListCoordinator;

public final class BundleableRecyclerCoordinator_MembersInjector implements MembersInjector<BundleableRecyclerCoordinator> {
  private final MembersInjector<RecyclerListCoordinator> supertypeInjector;
  private final Provider<BundleablePresenter> mPresenterProvider;
  private final Provider<BundleableRecyclerAdapter> mAdapterProvider;
  private final Provider<ToolbarOwner> mToolbarOwnerProvider;

  public BundleableRecyclerCoordinator_MembersInjector(
      MembersInjector<RecyclerListCoordinator> supertypeInjector,
      Provider<BundleablePresenter> mPresenterProvider,
      Provider<BundleableRecyclerAdapter> mAdapterProvider,
      Provider<ToolbarOwner> mToolbarOwnerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
    assert mToolbarOwnerProvider != null;
    this.mToolbarOwnerProvider = mToolbarOwnerProvider;
  }

  @Override
  public void injectMembers(BundleableRecyclerCoordinator instance) {
    // A null instance fails fast with a clear message before any provider is called or any
    // superclass injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected first, so by the time the subclass fields are set, everything
    // from the superclass is already in place.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    // The presenter and adapter come from separate provider calls; whether the adapter wraps this
    // same presenter depends on the presenter provider returning one shared instance.
    instance.mAdapter = mAdapterProvider.get();
    instance.mToolbarOwner = mToolbarOwnerProvider.get();
  }

  /**
   * Static equivalent of the constructor, returned as a MembersInjector so callers depend only on
   * that interface.
   */
  public static MembersInjector<BundleableRecyclerCoordinator> create(
      MembersInjector<RecyclerListCoordinator> supertypeInjector,
      Provider<BundleablePresenter> mPresenterProvider,
      Provider<BundleableRecyclerAdapter> mAdapterProvider,
      Provider<ToolbarOwner> mToolbarOwnerProvider) {
    return new BundleableRecyclerCoordinator_MembersInjector(
        supertypeInjector, mPresenterProvider, mAdapterProvider, mToolbarOwnerProvider);
  }
}
