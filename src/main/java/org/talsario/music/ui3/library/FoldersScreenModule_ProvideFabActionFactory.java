/*
 * Supplies the Folders screen's floating-action callback, an Action2 over a Context and a
 * BundleablePresenter. It asks FoldersScreenModule.provideFabAction on every get without caching,
 * and turns a null result into a NullPointerException so callers never receive null.
 */
package org.talsario.music.ui3.library;

import android.content.Context;

import dagger.internal.Factory;

import org.talsario.music.ui3.common.BundleablePresenter;

import rx.functions.Action2;

public final class FoldersScreenModule_ProvideFabActionFactory implements Factory<Action2<Context, BundleablePresenter>> {
  private final FoldersScreenModule module;

  public FoldersScreenModule_ProvideFabActionFactory(FoldersScreenModule module) {  
    // This check runs only with assertions enabled. Otherwise a null module fails on the first
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public Action2<Context, BundleablePresenter> get() {  
    Action2<Context, BundleablePresenter> result = module.provideFabAction();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Action2<Context, BundleablePresenter>> create(FoldersScreenModule module) {    
    return new FoldersScreenModule_ProvideFabActionFactory(module);
  }
}
