/*
 * Builds a new MediaSessionHolderL on each get() call from the Context its provider returns then;
 * nothing is cached here, so a shared instance needs a scoped wrapper around this factory.
 */
package org.talsario.music.playback.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaSessionHolderL_Factory implements Factory<MediaSessionHolderL> {
  private final Provider<Context> contextProvider;

  public MediaSessionHolderL_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaSessionHolderL get() {  
    return new MediaSessionHolderL(contextProvider.get());
  }

  public static Factory<MediaSessionHolderL> create(Provider<Context> contextProvider) {  
    return new MediaSessionHolderL_Factory(contextProvider);
  }
}
