/*
 * Injects a BundleableRecyclerList. The RecyclerListFrame injector runs first on the inherited
 * members, then the presenter and adapter fields are set straight from their providers. The two
 * fields must remain directly assignable from this package for the assignments to compile.
 */
package org.talsario.music.ui3.common;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.talsario.common.ui.recycler.RecyclerListFrame;

public final class BundleableRecyclerList_MembersInjector implements MembersInjector<BundleableRecyclerList> {
  private final MembersInjector<RecyclerListFrame> supertypeInjector;
  private final Provider<BundleablePresenter> mPresenterProvider;
  private final Provider<BundleableRecyclerAdapter> mAdapterProvider;

  public BundleableRecyclerList_MembersInjector(
      MembersInjector<RecyclerListFrame> supertypeInjector,
      Provider<BundleablePresenter> mPresenterProvider,
      Provider<BundleableRecyclerAdapter> mAdapterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public void injectMembers(BundleableRecyclerList instance) {
    // Rejects null with an explicit NullPointerException before touching the superclass injector
    // or any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members go first so the frame's own dependencies exist before the list-specific
    // fields are filled.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    // The adapter is fetched separately from the presenter, so the two match only when the
    // presenter provider returns a single shared instance.
    instance.mAdapter = mAdapterProvider.get();
  }

  /**
   * Static equivalent of the constructor, returned as a MembersInjector.
   */
  public static MembersInjector<BundleableRecyclerList> create(
      MembersInjector<RecyclerListFrame> supertypeInjector,
      Provider<BundleablePresenter> mPresenterProvider,
      Provider<BundleableRecyclerAdapter> mAdapterProvider) {
    return new BundleableRecyclerList_MembersInjector(
        supertypeInjector, mPresenterProvider, mAdapterProvider);
  }
}
