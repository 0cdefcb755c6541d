/*
 * Fills a LibraryRootScreenView's injected field. injectMembers runs the supertype injector, then
 * sets mPresenter from the presenter Provider. The Provider is asked on every call, so whether
 * views share a presenter rests on its scope.
 */
package org.talsario.music.ui3.library;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryRootScreenView_MembersInjector implements MembersInjector<LibraryRootScreenView> {
  private final MembersInjector<? super LibraryRootScreenView> supertypeInjector;
  private final Provider<LibraryRootScreenPresenter> mPresenterProvider;

  public LibraryRootScreenView_MembersInjector(
      MembersInjector<? super LibraryRootScreenView> supertypeInjector, Provider<LibraryRootScreenPresenter> mPresenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(LibraryRootScreenView instance) {  
    // A null view is refused before any member is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first, then this class's field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<LibraryRootScreenView> create(
      MembersInjector<? super LibraryRootScreenView> supertypeInjector, Provider<LibraryRootScreenPresenter> mPresenterProvider) {  
    return new LibraryRootScreenView_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
