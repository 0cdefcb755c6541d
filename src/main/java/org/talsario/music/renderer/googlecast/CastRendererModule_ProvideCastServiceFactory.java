/*
 * Returns the CastRendererService that CastRendererModule holds each time get is called, and fails
 * with NullPointerException if the module holds null.
 */
package org.talsario.music.renderer.googlecast;

import dagger.internal.Factory;

public final class CastRendererModule_ProvideCastServiceFactory implements Factory<CastRendererService> {
  private final CastRendererModule module;

  public CastRendererModule_ProvideCastServiceFactory(CastRendererModule module) {  
    // This check runs only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public CastRendererService get() {  
    CastRendererService provided = module.provideCastService();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CastRendererService> create(CastRendererModule module) {  
    return new CastRendererModule_ProvideCastServiceFactory(module);
  }
}
