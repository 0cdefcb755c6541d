/*
 * Creates NotificationHelper2 instances for injection. It pulls one value from each of the four
 * providers, passes them to the constructor, then lets the members injector fill any injected
 * fields or methods. Nothing is cached, so every get() yields a new helper.
 */
package org.talsario.music.playback;

import android.app.NotificationManager;
import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.music.index.client.IndexClient;
import org.talsario.music.playback.service.PlaybackServiceProxy;

public final class NotificationHelper2_Factory implements Factory<NotificationHelper2> {
  /**
   * Applied to each new instance after construction, for injection beyond the constructor
   * arguments.
   */
  private final MembersInjector<NotificationHelper2> membersInjector;
  private final Provider<Context> mContextProvider;
  private final Provider<NotificationManager> mNotificationManagerProvider;
  private final Provider<PlaybackServiceProxy> mServiceProvider;
  private final Provider<IndexClient> mIndexClientProvider;

  public NotificationHelper2_Factory(
      MembersInjector<NotificationHelper2> membersInjector,
      Provider<Context> mContextProvider,
      Provider<NotificationManager> mNotificationManagerProvider,
      Provider<PlaybackServiceProxy> mServiceProvider,
      Provider<IndexClient> mIndexClientProvider) {  
    // These asserts only check when assertions are enabled; otherwise a null provider fails later,
    // in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert mNotificationManagerProvider != null;
    this.mNotificationManagerProvider = mNotificationManagerProvider;
    assert mServiceProvider != null;
    this.mServiceProvider = mServiceProvider;
    assert mIndexClientProvider != null;
    this.mIndexClientProvider = mIndexClientProvider;
  }

  @Override
  public NotificationHelper2 get() {  
    // Each provider is asked exactly once per call, in the order of the constructor's parameters.
    NotificationHelper2 instance = new NotificationHelper2(
        mContextProvider.get(),
        mNotificationManagerProvider.get(),
        mServiceProvider.get(),
        mIndexClientProvider.get());
    // This must come after construction, since it works on the finished instance; the constructor
    // has already set the final fields by then.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point with the same arguments as the constructor; it returns the factory as its
   * Factory interface type.
   */
  public static Factory<NotificationHelper2> create(
      MembersInjector<NotificationHelper2> membersInjector,
      Provider<Context> mContextProvider,
      Provider<NotificationManager> mNotificationManagerProvider,
      Provider<PlaybackServiceProxy> mServiceProvider,
      Provider<IndexClient> mIndexClientProvider) {  
    return new NotificationHelper2_Factory(
        membersInjector, mContextProvider, mNotificationManagerProvider, mServiceProvider,
        mIndexClientProvider);
  }
}
