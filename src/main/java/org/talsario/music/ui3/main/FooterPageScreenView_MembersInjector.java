package org.talsario.music.ui3.main;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the view's presenter after its supertype's injector has run. The supertype injector is
 * taken as any injector of a supertype of the view, as its components pass it.
 */
public final class FooterPageScreenView_MembersInjector implements MembersInjector<FooterPageScreenView> {
  private final MembersInjector<? super FooterPageScreenView> supertypeInjector;
  private final Provider<FooterPageScreenPresenter> mPresenterProvider;

  public FooterPageScreenView_MembersInjector(
      MembersInjector<? super FooterPageScreenView> supertypeInjector,
      Provider<FooterPageScreenPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(FooterPageScreenView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<FooterPageScreenView> create(
      MembersInjector<? super FooterPageScreenView> supertypeInjector,
      Provider<FooterPageScreenPresenter> mPresenterProvider) {
    return new FooterPageScreenView_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
