/*
 * Fills the chooser view's injected members. The given supertype injector runs first, then the fab
 * click action is taken from its provider on each injection.
 */
package org.talsario.music.ui3.playlist;

import com.jakewharton.rxbinding.view.ViewClickEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.talsario.music.ui3.common.BundleableRecyclerCoordinator;

import rx.functions.Action1;

public final class PlaylistChooseScreenView_MembersInjector implements MembersInjector<PlaylistChooseScreenView> {
  private final MembersInjector<BundleableRecyclerCoordinator> supertypeInjector;
  private final Provider<Action1<ViewClickEvent>> mFabClickActionProvider;

  public PlaylistChooseScreenView_MembersInjector(MembersInjector<BundleableRecyclerCoordinator> supertypeInjector, Provider<Action1<ViewClickEvent>> mFabClickActionProvider) {  
    // Asserts only run when assertions are enabled; without them a null argument is stored and
    // fails later, on first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mFabClickActionProvider != null;
    this.mFabClickActionProvider = mFabClickActionProvider;
  }

  @Override
  public void injectMembers(PlaylistChooseScreenView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype's members are set before the subclass field, and a null instance is refused
    // before either.
    supertypeInjector.injectMembers(instance);
    instance.mFabClickAction = mFabClickActionProvider.get();
  }

  public static MembersInjector<PlaylistChooseScreenView> create(MembersInjector<BundleableRecyclerCoordinator> supertypeInjector, Provider<Action1<ViewClickEvent>> mFabClickActionProvider) {  
      return new PlaylistChooseScreenView_MembersInjector(supertypeInjector, mFabClickActionProvider);
  }
}
