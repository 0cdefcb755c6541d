/*
 * Produces the MediaRouter for the graph: each get reads a Context from its provider and passes it
 * to CastModule.provideMediaRouter, which is called again on every get because nothing here keeps
 * the result.
 */
package org.talsario.music.renderer.googlecast;

import android.content.Context;
import android.support.v7.media.MediaRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CastModule_ProvideMediaRouterFactory implements Factory<MediaRouter> {
  private final CastModule module;
  private final Provider<Context> contextProvider;

  public CastModule_ProvideMediaRouterFactory(CastModule module, Provider<Context> contextProvider) {  
    // Java assert statements run only when assertions are enabled, so a null argument can pass
    // construction and fail later in get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaRouter get() {  
    // The Context is fetched per call, not at construction, so the provider is read only when a
    // router is wanted.
    MediaRouter provided = module.provideMediaRouter(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MediaRouter> create(CastModule module, Provider<Context> contextProvider) {  
    return new CastModule_ProvideMediaRouterFactory(module, contextProvider);
  }
}
