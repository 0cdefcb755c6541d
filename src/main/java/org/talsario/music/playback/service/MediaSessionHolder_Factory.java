/*
 * Builds a new MediaSessionHolder on each get() call from the Context its provider returns then;
 * nothing is cached here, so a shared instance needs a scoped wrapper around this factory.
 */
package org.talsario.music.playback.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaSessionHolder_Factory implements Factory<MediaSessionHolder> {
  private final Provider<Context> contextProvider;

  public MediaSessionHolder_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaSessionHolder get() {  
    return new MediaSessionHolder(contextProvider.get());
  }

  public static Factory<MediaSessionHolder> create(Provider<Context> contextProvider) {  
    return new MediaSessionHolder_Factory(contextProvider);
  }
}
