/*
 * Gives Dagger the RendererScreen held by RendererScreenModule, so that RendererScreenPresenter's
 * constructor receives the screen its component was built for.
 */
package org.talsario.music.ui3.renderer;

import dagger.internal.Factory;

public final class RendererScreenModule_ProviderScreenFactory implements Factory<RendererScreen> {
  private final RendererScreenModule module;

  public RendererScreenModule_ProviderScreenFactory(RendererScreenModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RendererScreen get() {  
    RendererScreen result = module.providerScreen();
    // A null screen is refused because the provider is not marked @Nullable.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<RendererScreen> create(RendererScreenModule module) {  
    return new RendererScreenModule_ProviderScreenFactory(module);
  }
}
