/*
 * Builds a PlaybackService by constructor injection, drawing each dependency from its own provider
 * on every get() call. Nothing is cached here, so each call yields a new PlaybackService with
 * whatever the providers hand back at that moment; whether parts such as the queue or session
 * holder are shared depends on how those providers are scoped. The static create method and the
 * public constructor produce the same factory.
 */
package org.talsario.music.playback.service;

import android.content.Context;
import android.os.PowerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.music.artwork.service.ArtworkProviderHelper;
import org.talsario.music.index.client.IndexClient;
import org.talsario.music.playback.NotificationHelper2;
import org.talsario.music.playback.PlaybackQueue;
import org.talsario.music.playback.renderer.LocalRenderer;

public final class PlaybackService_Factory implements Factory<PlaybackService> {
  /**
   * Every provider is asked once per get() call; this class holds only the providers, never their
   * results.
   */
  private final Provider<Context> mContextProvider;
  private final Provider<NotificationHelper2> mNotificationHelperProvider;
  private final Provider<DelayedShutdownHandler> mDelayedShutdownHandlerProvider;
  private final Provider<PlaybackQueue> mQueueProvider;
  private final Provider<PowerManager.WakeLock> mWakeLockProvider;
  private final Provider<MediaSessionHolder> mSessionHolderProvider;
  private final Provider<IndexClient> mIndexClientProvider;
  private final Provider<LocalRenderer> mLocalRendererProvider;
  private final Provider<ArtworkProviderHelper> mArtworkHelperProvider;

  public PlaybackService_Factory(
      Provider<Context> mContextProvider,
      Provider<NotificationHelper2> mNotificationHelperProvider,
      Provider<DelayedShutdownHandler> mDelayedShutdownHandlerProvider,
      Provider<PlaybackQueue> mQueueProvider,
      Provider<PowerManager.WakeLock> mWakeLockProvider,
      Provider<MediaSessionHolder> mSessionHolderProvider,
      Provider<IndexClient> mIndexClientProvider,
      Provider<LocalRenderer> mLocalRendererProvider,
      Provider<ArtworkProviderHelper> mArtworkHelperProvider) {  
    // Java assert statements only run when assertions are enabled, so with them off a null
    // provider is stored and fails only when get() dereferences it, with a NullPointerException.
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert mNotificationHelperProvider != null;
    this.mNotificationHelperProvider = mNotificationHelperProvider;
    assert mDelayedShutdownHandlerProvider != null;
    this.mDelayedShutdownHandlerProvider = mDelayedShutdownHandlerProvider;
    assert mQueueProvider != null;
    this.mQueueProvider = mQueueProvider;
    assert mWakeLockProvider != null;
    this.mWakeLockProvider = mWakeLockProvider;
    assert mSessionHolderProvider != null;
    this.mSessionHolderProvider = mSessionHolderProvider;
    assert mIndexClientProvider != null;
    this.mIndexClientProvider = mIndexClientProvider;
    assert mLocalRendererProvider != null;
    this.mLocalRendererProvider = mLocalRendererProvider;
    assert mArtworkHelperProvider != null;
    this.mArtworkHelperProvider = mArtworkHelperProvider;
  }

  @Override
  public PlaybackService get() {  
    // The arguments are positional and follow the PlaybackService constructor's parameter order.
    // Java evaluates them left to right, so the Context provider is called before the notification
    // helper, and so on through the artwork helper; this order matters only if a provider has side
    // effects.
    return new PlaybackService(
        mContextProvider.get(),
        mNotificationHelperProvider.get(),
        mDelayedShutdownHandlerProvider.get(),
        mQueueProvider.get(),
        mWakeLockProvider.get(),
        mSessionHolderProvider.get(),
        mIndexClientProvider.get(),
        mLocalRendererProvider.get(),
        mArtworkHelperProvider.get());
  }

  /**
   * Static entry point that wraps the same nine providers without further checks beyond the
   * constructor's asserts.
   */
  public static Factory<PlaybackService> create(
      Provider<Context> mContextProvider,
      Provider<NotificationHelper2> mNotificationHelperProvider,
      Provider<DelayedShutdownHandler> mDelayedShutdownHandlerProvider,
      Provider<PlaybackQueue> mQueueProvider,
      Provider<PowerManager.WakeLock> mWakeLockProvider,
      Provider<MediaSessionHolder> mSessionHolderProvider,
      Provider<IndexClient> mIndexClientProvider,
      Provider<LocalRenderer> mLocalRendererProvider,
      Provider<ArtworkProviderHelper> mArtworkHelperProvider) {  
    return new PlaybackService_Factory(
        mContextProvider,
        mNotificationHelperProvider,
        mDelayedShutdownHandlerProvider,
        mQueueProvider,
        mWakeLockProvider,
        mSessionHolderProvider,
        mIndexClientProvider,
        mLocalRendererProvider,
        mArtworkHelperProvider);
  }
}
