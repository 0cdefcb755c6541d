/*
 * Fills a GalleryScreenView's injectable fields. It first applies whatever the CoordinatorLayout
 * supertype needs, then sets mPresenter and mToolbarOwner from their providers. The fields are
 * assigned directly, so they must stay non-private and visible from this package.
 */
package org.talsario.music.ui3.gallery;

import android.support.design.widget.CoordinatorLayout;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ToolbarOwner;

public final class GalleryScreenView_MembersInjector implements MembersInjector<GalleryScreenView> {
  private final MembersInjector<CoordinatorLayout> supertypeInjector;

  private final Provider<GalleryScreenPresenter> mPresenterProvider;

  private final Provider<ToolbarOwner> mToolbarOwnerProvider;

  public GalleryScreenView_MembersInjector(
      MembersInjector<CoordinatorLayout> supertypeInjector, 
      Provider<GalleryScreenPresenter> mPresenterProvider, 
      Provider<ToolbarOwner> mToolbarOwnerProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mToolbarOwnerProvider != null;
    this.mToolbarOwnerProvider = mToolbarOwnerProvider;
  }

  @Override
  public void injectMembers(GalleryScreenView instance) {  
    // A null view is rejected before any provider is touched, so no presenter or toolbar owner is
    // created for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first, so the superclass part is complete before the subclass fields
    // are set.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
    instance.mToolbarOwner = mToolbarOwnerProvider.get();
  }

  public static MembersInjector<GalleryScreenView> create(
      MembersInjector<CoordinatorLayout> supertypeInjector, 
      Provider<GalleryScreenPresenter> mPresenterProvider, 
      Provider<ToolbarOwner> mToolbarOwnerProvider) {  
    return new GalleryScreenView_MembersInjector(supertypeInjector, mPresenterProvider, mToolbarOwnerProvider);
  }
}
