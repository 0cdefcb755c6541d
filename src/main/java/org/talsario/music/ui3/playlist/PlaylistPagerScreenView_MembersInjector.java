/*
 * Fills the pager view's two injected fields after running the supertype injector: first the
 * presenter, then the toolbar owner, each taken from its provider on every injection.
 */
package org.talsario.music.ui3.playlist;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.talsario.common.ui.mortar.ToolbarOwner;

/**
 * The supertype injector is taken as any injector of a supertype of the view, as its components
 * pass it.
 */
public final class PlaylistPagerScreenView_MembersInjector implements MembersInjector<PlaylistPagerScreenView> {
  private final MembersInjector<? super PlaylistPagerScreenView> supertypeInjector;
  private final Provider<PlaylistPagerScreenPresenter> mPresenterProvider;
  private final Provider<ToolbarOwner> mToolbarOwnerProvider;

  public PlaylistPagerScreenView_MembersInjector(MembersInjector<? super PlaylistPagerScreenView> supertypeInjector, Provider<PlaylistPagerScreenPresenter> mPresenterProvider, Provider<ToolbarOwner> mToolbarOwnerProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mToolbarOwnerProvider != null;
    this.mToolbarOwnerProvider = mToolbarOwnerProvider;
  }

  @Override
  public void injectMembers(PlaylistPagerScreenView instance) {  
    // A null view is refused before the supertype injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The pager view calls inject from its own constructor, so both fields are set before
    // onAttachedToWindow uses them to take the view and attach the toolbar.
    instance.mPresenter = mPresenterProvider.get();
    instance.mToolbarOwner = mToolbarOwnerProvider.get();
  }

  /**
   * Returns a new injector on every call; the injectors it makes share only the providers passed
   * in.
   */
  public static MembersInjector<PlaylistPagerScreenView> create(MembersInjector<? super PlaylistPagerScreenView> supertypeInjector, Provider<PlaylistPagerScreenPresenter> mPresenterProvider, Provider<ToolbarOwner> mToolbarOwnerProvider) {  
      return new PlaylistPagerScreenView_MembersInjector(supertypeInjector, mPresenterProvider, mToolbarOwnerProvider);
  }
}
