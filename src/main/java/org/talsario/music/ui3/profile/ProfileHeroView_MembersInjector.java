package org.talsario.music.ui3.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the hero view's presenter after its supertype's injector has run. The supertype injector
 * is taken as any injector of a supertype of the view, as its components pass it.
 */
public final class ProfileHeroView_MembersInjector implements MembersInjector<ProfileHeroView> {
  private final MembersInjector<? super ProfileHeroView> supertypeInjector;
  private final Provider<ProfileHeroViewPresenter> mPresenterProvider;

  public ProfileHeroView_MembersInjector(
      MembersInjector<? super ProfileHeroView> supertypeInjector,
      Provider<ProfileHeroViewPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ProfileHeroView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ProfileHeroView> create(
      MembersInjector<? super ProfileHeroView> supertypeInjector,
      Provider<ProfileHeroViewPresenter> mPresenterProvider) {
    return new ProfileHeroView_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
