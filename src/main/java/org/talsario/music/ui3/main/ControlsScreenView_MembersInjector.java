package org.talsario.music.ui3.main;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the view's presenter after its supertype's injector has run. The supertype injector is
 * taken as any injector of a supertype of the view, as its components pass it.
 */
public final class ControlsScreenView_MembersInjector implements MembersInjector<ControlsScreenView> {
  private final MembersInjector<? super ControlsScreenView> supertypeInjector;
  private final Provider<ControlsScreenPresenter> mPresenterProvider;

  public ControlsScreenView_MembersInjector(
      MembersInjector<? super ControlsScreenView> supertypeInjector,
      Provider<ControlsScreenPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ControlsScreenView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ControlsScreenView> create(
      MembersInjector<? super ControlsScreenView> supertypeInjector,
      Provider<ControlsScreenPresenter> mPresenterProvider) {
    return new ControlsScreenView_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
