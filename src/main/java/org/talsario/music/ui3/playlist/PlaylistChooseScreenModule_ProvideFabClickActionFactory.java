/*
 * Adapts PlaylistChooseScreenModule.provideFabClickAction to a Provider. Each get() fetches a
 * FragmentManagerOwner and passes it in. Nothing is cached, and the module builds a new Action1 on
 * each call, so each get() returns a different action.
 */
package org.talsario.music.ui3.playlist;

import com.jakewharton.rxbinding.view.ViewClickEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.common.ui.mortarfragment.FragmentManagerOwner;

import rx.functions.Action1;

public final class PlaylistChooseScreenModule_ProvideFabClickActionFactory implements Factory<Action1<ViewClickEvent>> {
  private final PlaylistChooseScreenModule module;
  private final Provider<FragmentManagerOwner> fmProvider;

  public PlaylistChooseScreenModule_ProvideFabClickActionFactory(PlaylistChooseScreenModule module, Provider<FragmentManagerOwner> fmProvider) {  
    assert module != null;
    this.module = module;
    assert fmProvider != null;
    this.fmProvider = fmProvider;
  }

  @Override
  public Action1<ViewClickEvent> get() {  
    // The owner is resolved now and captured by the action. The action keeps that owner even if
    // the provider returns another one later.
    Action1<ViewClickEvent> provided = module.provideFabClickAction(fmProvider.get());
    // A null from the module becomes an immediate NullPointerException instead of reaching the
    // caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Action1<ViewClickEvent>> create(PlaylistChooseScreenModule module, Provider<FragmentManagerOwner> fmProvider) {  
    return new PlaylistChooseScreenModule_ProvideFabClickActionFactory(module, fmProvider);
  }
}
