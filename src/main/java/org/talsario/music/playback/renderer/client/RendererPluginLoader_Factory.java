/*
 * Builds a new RendererPluginLoader on each get() call, passing the Context the supplied provider
 * returns at that moment; the factory holds no instance, so any reuse depends on whoever wraps it.
 */
package org.talsario.music.playback.renderer.client;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RendererPluginLoader_Factory implements Factory<RendererPluginLoader> {
  private final Provider<Context> contextProvider;

  public RendererPluginLoader_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RendererPluginLoader get() {  
    return new RendererPluginLoader(contextProvider.get());
  }

  public static Factory<RendererPluginLoader> create(Provider<Context> contextProvider) {  
    return new RendererPluginLoader_Factory(contextProvider);
  }
}
