/*
 * Fills the injected fields of a ProfileView2Portrait. The supertype injector for its
 * CoordinatorLayout base runs first, then six fields of its own are assigned from their providers.
 * Values are fetched during each injectMembers call rather than at construction, so a second call
 * replaces them all. Direct assignment means the fields must be reachable from this package.
 */
package org.talsario.music.ui3.profile;

import android.support.design.widget.CoordinatorLayout;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ToolbarOwner;
import org.talsario.music.ui3.common.BundleablePresenter;
import org.talsario.music.ui3.common.BundleableRecyclerAdapter;

public final class ProfileView2Portrait_MembersInjector implements MembersInjector<ProfileView2Portrait> {
  /**
   * Injects CoordinatorLayout-level members ahead of this view's own fields.
   */
  private final MembersInjector<CoordinatorLayout> supertypeInjector;
  private final Provider<Boolean> wantMultiHerosProvider;
  private final Provider<String> mTitleTextProvider;
  private final Provider<String> mSubTitleTextProvider;
  private final Provider<BundleablePresenter> mPresenterProvider;
  private final Provider<BundleableRecyclerAdapter> mAdapterProvider;
  private final Provider<ToolbarOwner> mToolbarOwnerProvider;

  public ProfileView2Portrait_MembersInjector(
      MembersInjector<CoordinatorLayout> supertypeInjector,
      Provider<Boolean> wantMultiHerosProvider,
      Provider<String> mTitleTextProvider,
      Provider<String> mSubTitleTextProvider,
      Provider<BundleablePresenter> mPresenterProvider,
      Provider<BundleableRecyclerAdapter> mAdapterProvider,
      Provider<ToolbarOwner> mToolbarOwnerProvider) {
    // These checks depend on assertions being enabled; when disabled, a null provider slips
    // through and only fails once injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert wantMultiHerosProvider != null;
    this.wantMultiHerosProvider = wantMultiHerosProvider;
    assert mTitleTextProvider != null;
    this.mTitleTextProvider = mTitleTextProvider;
    assert mSubTitleTextProvider != null;
    this.mSubTitleTextProvider = mSubTitleTextProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
    assert mToolbarOwnerProvider != null;
    this.mToolbarOwnerProvider = mToolbarOwnerProvider;
  }

  @Override
  public void injectMembers(ProfileView2Portrait instance) {
    // A null view is refused with a clear message before any injection work starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection comes first so that inherited state exists before the portrait view's
    // fields are filled.
    supertypeInjector.injectMembers(instance);
    // Providers are asked at this point, not earlier; their scoping decides whether the presenter
    // and adapter are shared or new for this view.
    instance.wantMultiHeros = wantMultiHerosProvider.get();
    instance.mTitleText = mTitleTextProvider.get();
    instance.mSubTitleText = mSubTitleTextProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
    instance.mToolbarOwner = mToolbarOwnerProvider.get();
  }

  public static MembersInjector<ProfileView2Portrait> create(
      MembersInjector<CoordinatorLayout> supertypeInjector,
      Provider<Boolean> wantMultiHerosProvider,
      Provider<String> mTitleTextProvider,
      Provider<String> mSubTitleTextProvider,
      Provider<BundleablePresenter> mPresenterProvider,
      Provider<BundleableRecyclerAdapter> mAdapterProvider,
      Provider<ToolbarOwner> mToolbarOwnerProvider) {
    return new ProfileView2Portrait_MembersInjector(supertypeInjector, wantMultiHerosProvider, mTitleTextProvider, mSubTitleTextProvider, mPresenterProvider, mAdapterProvider, mToolbarOwnerProvider);
  }
}
