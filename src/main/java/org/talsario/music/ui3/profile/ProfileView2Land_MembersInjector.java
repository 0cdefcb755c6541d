/*
 * Fills the injected fields of a ProfileView2Land, first whatever its CoordinatorLayout supertype
 * needs and then its own six fields. Every value is read from its provider at injection time, so
 * calling injectMembers again overwrites each field with fresh provider results. The fields are
 * assigned directly, so they must be visible from this package.
 */
package org.talsario.music.ui3.profile;

import android.support.design.widget.CoordinatorLayout;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ToolbarOwner;
import org.talsario.music.ui3.common.BundleablePresenter;
import org.talsario.music.ui3.common.BundleableRecyclerAdapter;

public final class ProfileView2Land_MembersInjector implements MembersInjector<ProfileView2Land> {
  /**
   * Handles members declared on the CoordinatorLayout side before this class's own fields are set.
   */
  private final MembersInjector<CoordinatorLayout> supertypeInjector;
  private final Provider<Boolean> wantMultiHerosProvider;
  private final Provider<String> mTitleTextProvider;
  private final Provider<String> mSubTitleTextProvider;
  private final Provider<BundleablePresenter> mPresenterProvider;
  private final Provider<BundleableRecyclerAdapter> mAdapterProvider;
  private final Provider<ToolbarOwner> mToolbarOwnerProvider;

  public ProfileView2Land_MembersInjector(
      MembersInjector<CoordinatorLayout> supertypeInjector,
      Provider<Boolean> wantMultiHerosProvider,
      Provider<String> mTitleTextProvider,
      Provider<String> mSubTitleTextProvider,
      Provider<BundleablePresenter> mPresenterProvider,
      Provider<BundleableRecyclerAdapter> mAdapterProvider,
      Provider<ToolbarOwner> mToolbarOwnerProvider) {
    // Assertions are off unless enabled on the JVM, so these checks may not run; a null provider
    // would then fail only on its first use during injection.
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
  public void injectMembers(ProfileView2Land instance) {
    // Refuses null up front, so the error states the cause before any provider or supertype
    // injection runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before the subclass's own fields, so base-class state is in
    // place first.
    supertypeInjector.injectMembers(instance);
    // Each get happens at injection time; whatever scoping the providers apply decides whether the
    // presenter, adapter and toolbar owner are shared with other views.
    instance.wantMultiHeros = wantMultiHerosProvider.get();
    instance.mTitleText = mTitleTextProvider.get();
    instance.mSubTitleText = mSubTitleTextProvider.get();
    instance.mPresenter = mPresenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
    instance.mToolbarOwner = mToolbarOwnerProvider.get();
  }

  public static MembersInjector<ProfileView2Land> create(
      MembersInjector<CoordinatorLayout> supertypeInjector,
      Provider<Boolean> wantMultiHerosProvider,
      Provider<String> mTitleTextProvider,
      Provider<String> mSubTitleTextProvider,
      Provider<BundleablePresenter> mPresenterProvider,
      Provider<BundleableRecyclerAdapter> mAdapterProvider,
      Provider<ToolbarOwner> mToolbarOwnerProvider) {
    return new ProfileView2Land_MembersInjector(supertypeInjector, wantMultiHerosProvider, mTitleTextProvider, mSubTitleTextProvider, mPresenterProvider, mAdapterProvider, mToolbarOwnerProvider);
  }
}
