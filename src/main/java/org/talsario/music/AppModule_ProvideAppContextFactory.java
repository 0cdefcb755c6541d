/*
 * Wraps AppModule's context binding as a Dagger Factory that calls the module on each get().
 */
package org.talsario.music;

import android.content.Context;

import dagger.internal.Factory;

public final class AppModule_ProvideAppContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideAppContextFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    Context provided = module.provideAppContext();
    // The @Provides method is not @Nullable, so a null result throws here at once instead of
    // reaching a consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(AppModule module) {  
    return new AppModule_ProvideAppContextFactory(module);
  }
}
