/*
 * Fills a LibraryOpScreenFragment's injected field. injectMembers first runs the injector for its
 * supertypes, then sets mPresenter from the presenter Provider, so the presenter's own scoping
 * decides whether the same instance comes back each time.
 */
package org.talsario.music.ui3.library;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryOpScreenFragment_MembersInjector implements MembersInjector<LibraryOpScreenFragment> {
  private final MembersInjector<? super LibraryOpScreenFragment> supertypeInjector;
  /**
   * Asked once per injectMembers call.
   */
  private final Provider<LibraryOpScreenPresenter> mPresenterProvider;

  public LibraryOpScreenFragment_MembersInjector(
      MembersInjector<? super LibraryOpScreenFragment> supertypeInjector, Provider<LibraryOpScreenPresenter> mPresenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(LibraryOpScreenFragment instance) {  
    // Null is refused before any injection, so nothing is left half done.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before this class's field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<LibraryOpScreenFragment> create(
      MembersInjector<? super LibraryOpScreenFragment> supertypeInjector, Provider<LibraryOpScreenPresenter> mPresenterProvider) {  
    return new LibraryOpScreenFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
