/*
 * Fills the injectable fields of a LibraryScreenView that already exists. The CoordinatorLayout
 * injector runs first for inherited members, then mPresenter and mToolbarOwner are assigned
 * straight from their providers. Because they are assigned directly, those fields cannot be
 * private.
 */
package org.talsario.music.ui3.library;

import android.support.design.widget.CoordinatorLayout;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ToolbarOwner;

public final class LibraryScreenView_MembersInjector implements MembersInjector<LibraryScreenView> {
  private final MembersInjector<CoordinatorLayout> supertypeInjector;
  private final Provider<LibraryScreenPresenter> mPresenterProvider;
  private final Provider<ToolbarOwner> mToolbarOwnerProvider;

  public LibraryScreenView_MembersInjector(
      MembersInjector<CoordinatorLayout> supertypeInjector, Provider<LibraryScreenPresenter> mPresenterProvider, Provider<ToolbarOwner> mToolbarOwnerProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mToolbarOwnerProvider != null;
    this.mToolbarOwnerProvider = mToolbarOwnerProvider;
  }

  @Override
  public void injectMembers(LibraryScreenView instance) {  
    // A null view is rejected up front with a NullPointerException rather than failing partway
    // through the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the providers again; whether the view gets a shared or a new presenter
    // depends only on the provider passed in.
    instance.mPresenter = mPresenterProvider.get();
    instance.mToolbarOwner = mToolbarOwnerProvider.get();
  }

  public static MembersInjector<LibraryScreenView> create(
      MembersInjector<CoordinatorLayout> supertypeInjector, Provider<LibraryScreenPresenter> mPresenterProvider, Provider<ToolbarOwner> mToolbarOwnerProvider) {  
    return new LibraryScreenView_MembersInjector(supertypeInjector, mPresenterProvider, mToolbarOwnerProvider);
  }
}
