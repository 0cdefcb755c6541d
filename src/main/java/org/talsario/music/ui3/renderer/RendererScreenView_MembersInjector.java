/*
 * Fills the presenter and adapter fields of a RendererScreenView from their providers, after first
 * running the injector for its LinearLayout supertype. DaggerRendererScreenComponent.inject
 * delegates to this class.
 */
package org.talsario.music.ui3.renderer;

import android.widget.LinearLayout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RendererScreenView_MembersInjector implements MembersInjector<RendererScreenView> {
  private final MembersInjector<LinearLayout> supertypeInjector;
  private final Provider<RendererScreenPresenter> mPresenterProvider;
  private final Provider<RendererScreenViewAdapter> mAdapterProvider;

  public RendererScreenView_MembersInjector(
      MembersInjector<LinearLayout> supertypeInjector,
      Provider<RendererScreenPresenter> mPresenterProvider,
      Provider<RendererScreenViewAdapter> mAdapterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  @Override
  public void injectMembers(RendererScreenView instance) {    
    // A null view fails at once with a clear message instead of deeper in the chain.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype is injected before the view's own fields.
    supertypeInjector.injectMembers(instance);
    // The presenter is fetched before the adapter; with a scoped presenter provider, both end up
    // referring to the same presenter.
    instance.mPresenter = mPresenterProvider.get();
    instance.mAdapter = mAdapterProvider.get();
  }

  public static MembersInjector<RendererScreenView> create(
      MembersInjector<LinearLayout> supertypeInjector,
      Provider<RendererScreenPresenter> mPresenterProvider,
      Provider<RendererScreenViewAdapter> mAdapterProvider) {
    return new RendererScreenView_MembersInjector(
        supertypeInjector, mPresenterProvider, mAdapterProvider);
  }
}
