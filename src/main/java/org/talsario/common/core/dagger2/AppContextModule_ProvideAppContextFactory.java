/*
 * A Dagger factory that calls provideAppContext on each get() and returns the module's stored
 * application context. It throws NullPointerException if the module yields null, because the
 * binding is not marked @Nullable.
 */
package org.talsario.common.core.dagger2;

import android.content.Context;

import dagger.internal.Factory;

public final class AppContextModule_ProvideAppContextFactory implements Factory<Context> {
  private final AppContextModule module;

  public AppContextModule_ProvideAppContextFactory(AppContextModule module) {  
    // These asserts run only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    Context provided = module.provideAppContext();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(AppContextModule module) {  
    return new AppContextModule_ProvideAppContextFactory(module);
  }
}
