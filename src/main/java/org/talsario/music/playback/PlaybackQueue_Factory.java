/*
 * Creates PlaybackQueue instances by fetching an IndexClient and a PlaybackServiceProxy from their
 * providers for each construction. It keeps no instance, so each get() builds a new, empty queue.
 */
package org.talsario.music.playback;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.music.index.client.IndexClient;
import org.talsario.music.playback.service.PlaybackServiceProxy;

public final class PlaybackQueue_Factory implements Factory<PlaybackQueue> {
  private final Provider<IndexClient> mIndexClientProvider;
  private final Provider<PlaybackServiceProxy> mServiceProvider;

  public PlaybackQueue_Factory(
      Provider<IndexClient> mIndexClientProvider,
      Provider<PlaybackServiceProxy> mServiceProvider) {  
    // These asserts are checked only when assertions are enabled; otherwise a null provider fails
    // later, when get() calls it.
    assert mIndexClientProvider != null;
    this.mIndexClientProvider = mIndexClientProvider;
    assert mServiceProvider != null;
    this.mServiceProvider = mServiceProvider;
  }

  @Override
  public PlaybackQueue get() {  
    // Both providers are called on every get(), so each queue receives whatever instances they
    // hand out at that moment.
    return new PlaybackQueue(mIndexClientProvider.get(), mServiceProvider.get());
  }

  public static Factory<PlaybackQueue> create(
      Provider<IndexClient> mIndexClientProvider,
      Provider<PlaybackServiceProxy> mServiceProvider) {  
    // Same as calling the constructor, returned as the Factory interface.
    return new PlaybackQueue_Factory(mIndexClientProvider, mServiceProvider);
  }
}
