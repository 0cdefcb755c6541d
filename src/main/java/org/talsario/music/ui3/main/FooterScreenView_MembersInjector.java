package org.talsario.music.ui3.main;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the view's presenter after its supertype's injector has run. The supertype injector is
 * taken as any injector of a supertype of the view, as its components pass it.
 */
public final class FooterScreenView_MembersInjector implements MembersInjector<FooterScreenView> {
  private final MembersInjector<? super FooterScreenView> supertypeInjector;
  private final Provider<FooterScreenPresenter> mPresenterProvider;

  public FooterScreenView_MembersInjector(
      MembersInjector<? super FooterScreenView> supertypeInjector,
      Provider<FooterScreenPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(FooterScreenView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<FooterScreenView> create(
      MembersInjector<? super FooterScreenView> supertypeInjector,
      Provider<FooterScreenPresenter> mPresenterProvider) {
    return new FooterScreenView_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
