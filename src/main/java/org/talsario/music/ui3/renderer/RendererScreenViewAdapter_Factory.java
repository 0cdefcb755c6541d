/*
 * Builds a RendererScreenViewAdapter by passing the presenter from its provider to the adapter's
 * constructor, then running the members injector on the new adapter. Each get() makes a new
 * adapter; whether the presenter is shared depends on the provider passed in.
 */
package org.talsario.music.ui3.renderer;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RendererScreenViewAdapter_Factory implements Factory<RendererScreenViewAdapter> {
  private final MembersInjector<RendererScreenViewAdapter> membersInjector;
  private final Provider<RendererScreenPresenter> mPresenterProvider;

  public RendererScreenViewAdapter_Factory(
      MembersInjector<RendererScreenViewAdapter> membersInjector,
      Provider<RendererScreenPresenter> mPresenterProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public RendererScreenViewAdapter get() {    
    RendererScreenViewAdapter instance =
        new RendererScreenViewAdapter(mPresenterProvider.get());
    // Member injection runs after construction. The component supplies a no-op injector here.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RendererScreenViewAdapter> create(
      MembersInjector<RendererScreenViewAdapter> membersInjector,
      Provider<RendererScreenPresenter> mPresenterProvider) {
    return new RendererScreenViewAdapter_Factory(membersInjector, mPresenterProvider);
  }
}
