/*
 * Assembles the service-level object graph. A builder collects module instances. The constructor
 * turns them into providers once. Accessor methods then hand out objects from those providers.
 * Most providers are wrapped in ScopedProvider, so the first get() builds the object and later
 * calls on the same component return that same object; the rest are not cached here and reach
 * their factory on every get(). Two inner components, one for PlaybackServiceL and one for
 * PlaybackServiceK, each build their own cached playback objects from a PlaybackServiceModule
 * while reading the outer component's shared providers.
 */
package org.talsario.music;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.support.v7.media.MediaRouter;

import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import org.talsario.common.core.dagger2.AppContextModule;
import org.talsario.common.core.dagger2.AppContextModule_ProvideAppContextFactory;
import org.talsario.common.core.dagger2.SystemServicesModule;
import org.talsario.common.core.dagger2.SystemServicesModule_ProvideAlarmManagerFactory;
import org.talsario.common.core.dagger2.SystemServicesModule_ProvideAudioManagerFactory;
import org.talsario.common.core.dagger2.SystemServicesModule_ProvideConnectivityManagerFactory;
import org.talsario.common.core.dagger2.SystemServicesModule_ProvideNotificationManagerFactory;
import org.talsario.common.core.dagger2.SystemServicesModule_ProvidePowerManagerFactory;
import org.talsario.common.core.dagger2.SystemServicesModule_ProvideWifiManagerFactory;
import org.talsario.music.artwork.cache.BitmapLruCache;
import org.talsario.music.artwork.service.ArtworkProviderHelper;
import org.talsario.music.artwork.service.ArtworkProviderHelperModule;
import org.talsario.music.artwork.service.ArtworkProviderHelperModule_ProvideBitmapLruCacheFactory;
import org.talsario.music.artwork.service.ArtworkProviderHelper_Factory;
import org.talsario.music.artwork.shared.ArtworkAuthorityModule;
import org.talsario.music.artwork.shared.ArtworkAuthorityModule_ProvideArtworkAuthorityFactory;
import org.talsario.music.index.IndexProviderAuthorityModule;
import org.talsario.music.index.IndexProviderAuthorityModule_ProvideIndexProviderAuthorityFactory;
import org.talsario.music.index.client.IndexClient;
import org.talsario.music.index.client.IndexClientImpl;
import org.talsario.music.index.client.IndexClientImpl_Factory;
import org.talsario.music.index.client.IndexClientModule;
import org.talsario.music.index.client.IndexClientModule_ProvideINdexClientFactory;
import org.talsario.music.okhttp.OkHttpModule;
import org.talsario.music.okhttp.OkHttpModule_ProvideOkClientFactory;
import org.talsario.music.playback.NotificationHelper2;
import org.talsario.music.playback.NotificationHelper2_Factory;
import org.talsario.music.playback.PlaybackModule;
import org.talsario.music.playback.PlaybackQueue;
import org.talsario.music.playback.PlaybackQueue_Factory;
import org.talsario.music.playback.renderer.DefaultMediaPlayer;
import org.talsario.music.playback.renderer.DefaultMediaPlayer$Factory_Factory;
import org.talsario.music.playback.renderer.LocalRenderer;
import org.talsario.music.playback.renderer.LocalRenderer_Factory;
import org.talsario.music.playback.service.DelayedShutdownHandler;
import org.talsario.music.playback.service.DelayedShutdownHandler_Factory;
import org.talsario.music.playback.service.MediaSessionHolder;
import org.talsario.music.playback.service.MediaSessionHolder_Factory;
import org.talsario.music.playback.service.PlaybackService;
import org.talsario.music.playback.service.PlaybackServiceK;
import org.talsario.music.playback.service.PlaybackServiceKComponent;
import org.talsario.music.playback.service.PlaybackServiceK_MembersInjector;
import org.talsario.music.playback.service.PlaybackServiceL;
import org.talsario.music.playback.service.PlaybackServiceLComponent;
import org.talsario.music.playback.service.PlaybackServiceL_MembersInjector;
import org.talsario.music.playback.service.PlaybackServiceModule;
import org.talsario.music.playback.service.PlaybackServiceModule_ProvidePlaybackServiceFactory;
import org.talsario.music.playback.service.PlaybackServiceModule_ProvideWakeLockFactory;
import org.talsario.music.playback.service.PlaybackServiceProxy;
import org.talsario.music.playback.service.PlaybackService_Factory;
import org.talsario.music.renderer.googlecast.CastDeviceHolder;
import org.talsario.music.renderer.googlecast.CastDeviceHolder_Factory;
import org.talsario.music.renderer.googlecast.CastModule;
import org.talsario.music.renderer.googlecast.CastModule_ProvideMediaRouterFactory;

/**
 * Implements ServiceComponent by delegating each accessor to one provider field. The fields are
 * assigned only in initialize and are not reassigned afterwards.
 */
public final class DaggerServiceComponent implements ServiceComponent {
  /**
   * Cached, and built from a factory that takes no module and no other provider.
   */
  private Provider<CastDeviceHolder> castDeviceHolderProvider;

  private Provider<Context> provideAppContextProvider;

  /**
   * Not cached here, so every mediaRouter() call goes back through CastModule with the cached app
   * context.
   */
  private Provider<MediaRouter> provideMediaRouterProvider;

  private Provider<BitmapLruCache> provideBitmapLruCacheProvider;

  private Provider<AlarmManager> provideAlarmManagerProvider;

  private Provider<AudioManager> provideAudioManagerProvider;

  private Provider<NotificationManager> provideNotificationManagerProvider;

  private Provider<PowerManager> providePowerManagerProvider;

  /**
   * Cached, unlike provideIndexProviderAuthorityProvider, which has the same String type but asks
   * IndexProviderAuthorityModule again on every get().
   */
  private Provider<String> provideArtworkAuthorityProvider;

  private Provider<WifiManager> provideWifiManagerProvider;

  /**
   * The concrete client is cached. provideINdexClientProvider exposes it through IndexClientModule
   * as the IndexClient interface.
   */
  private Provider<IndexClientImpl> indexClientImplProvider;

  private Provider<IndexClient> provideINdexClientProvider;

  private Provider<String> provideIndexProviderAuthorityProvider;

  private Provider<ConnectivityManager> provideConnectivityManagerProvider;

  private Provider<OkHttpClient> provideOkClientProvider;

  /**
   * Read by both inner components through DaggerServiceComponent.this, so every playback service
   * made from one outer component shares one cached helper.
   */
  private Provider<ArtworkProviderHelper> artworkProviderHelperProvider;

  /**
   * Reachable only from Builder.build(), which passes itself after filling in defaults, so every
   * module field except an explicitly set one is non-null here.
   */
  private DaggerServiceComponent(Builder builder) {
    // This check runs only when the JVM has assertions enabled; build() already guarantees a
    // non-null builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after the providers it takes, because a factory keeps the reference
   * it receives at create time. Moving an assignment above one of its inputs would hand that
   * factory a field that is still null.
   */
  private void initialize(final Builder builder) {

    this.castDeviceHolderProvider = ScopedProvider.create(CastDeviceHolder_Factory.create());

    // Almost every other provider depends on this cached context, so it is created before them.
    this.provideAppContextProvider =
        ScopedProvider.create(
            AppContextModule_ProvideAppContextFactory.create(builder.appContextModule));

    this.provideMediaRouterProvider =
        CastModule_ProvideMediaRouterFactory.create(
            builder.castModule, provideAppContextProvider);

    // The cache needs only its module, not the context, so its position among the context-based
    // providers does not matter.
    this.provideBitmapLruCacheProvider =
        ScopedProvider.create(
            ArtworkProviderHelperModule_ProvideBitmapLruCacheFactory.create(
                builder.artworkProviderHelperModule));

    this.provideAlarmManagerProvider =
        ScopedProvider.create(
            SystemServicesModule_ProvideAlarmManagerFactory.create(
                builder.systemServicesModule, provideAppContextProvider));

    this.provideAudioManagerProvider =
        ScopedProvider.create(
            SystemServicesModule_ProvideAudioManagerFactory.create(
                builder.systemServicesModule, provideAppContextProvider));

    this.provideNotificationManagerProvider =
        ScopedProvider.create(
            SystemServicesModule_ProvideNotificationManagerFactory.create(
                builder.systemServicesModule, provideAppContextProvider));

    this.providePowerManagerProvider =
        ScopedProvider.create(
            SystemServicesModule_ProvidePowerManagerFactory.create(
                builder.systemServicesModule, provideAppContextProvider));

    this.provideArtworkAuthorityProvider =
        ScopedProvider.create(
            ArtworkAuthorityModule_ProvideArtworkAuthorityFactory.create(
                builder.artworkAuthorityModule, provideAppContextProvider));

    // Must follow provideBitmapLruCacheProvider and provideAppContextProvider, its two inputs.
    this.artworkProviderHelperProvider =
        ScopedProvider.create(
            ArtworkProviderHelper_Factory.create(
                provideAppContextProvider, provideBitmapLruCacheProvider));

    this.provideWifiManagerProvider =
        ScopedProvider.create(
            SystemServicesModule_ProvideWifiManagerFactory.create(
                builder.systemServicesModule, provideAppContextProvider));

    this.provideIndexProviderAuthorityProvider =
        IndexProviderAuthorityModule_ProvideIndexProviderAuthorityFactory.create(
            builder.indexProviderAuthorityModule, provideAppContextProvider);

    this.indexClientImplProvider =
        ScopedProvider.create(
            IndexClientImpl_Factory.create(
                provideAppContextProvider,
                provideIndexProviderAuthorityProvider,
                provideArtworkAuthorityProvider));

    // Left uncached, but it reads the cached indexClientImplProvider, so whatever
    // IndexClientModule does with the impl it is given, that impl is the same object each time.
    this.provideINdexClientProvider =
        IndexClientModule_ProvideINdexClientFactory.create(
            builder.indexClientModule, indexClientImplProvider);

    this.provideConnectivityManagerProvider =
        ScopedProvider.create(
            SystemServicesModule_ProvideConnectivityManagerFactory.create(
                builder.systemServicesModule, provideAppContextProvider));

    this.provideOkClientProvider =
        ScopedProvider.create(
            OkHttpModule_ProvideOkClientFactory.create(
                builder.okHttpModule, provideAppContextProvider));
  }

  /**
   * Cached provider, so repeated calls on one component return the same OkHttpClient.
   */
  @Override
  public OkHttpClient okHttpClient() {
    return provideOkClientProvider.get();
  }

  @Override
  public Context appContext() {
    return provideAppContextProvider.get();
  }

  @Override
  public NotificationManager notificationManager() {
    return provideNotificationManagerProvider.get();
  }

  @Override
  public AlarmManager alarmManager() {
    return provideAlarmManagerProvider.get();
  }

  @Override
  public AudioManager audioManager() {
    return provideAudioManagerProvider.get();
  }

  @Override
  public PowerManager powerManager() {
    return providePowerManagerProvider.get();
  }

  @Override
  public WifiManager wifiManager() {
    return provideWifiManagerProvider.get();
  }

  @Override
  public ConnectivityManager connectivityManager() {
    return provideConnectivityManagerProvider.get();
  }

  /**
   * Unlike the other accessors, the result here is not cached by this component.
   */
  @Override
  public MediaRouter mediaRouter() {
    return provideMediaRouterProvider.get();
  }

  @Override
  public CastDeviceHolder castDeviceHolder() {
    return castDeviceHolderProvider.get();
  }

  /**
   * Each call creates a new inner component. Two calls therefore yield two independent sets of
   * cached PlaybackService, wake lock and renderer objects. Both sets still share this component's
   * cached context, system services and artwork helper. A null module fails with
   * NullPointerException in the inner constructor.
   */
  @Override
  public PlaybackServiceKComponent playbackServiceKComponent(
      PlaybackServiceModule playbackServiceModule) {
    return new PlaybackServiceKComponentImpl(playbackServiceModule);
  }

  @Override
  public PlaybackServiceLComponent playbackServiceLComponent(
      PlaybackServiceModule playbackServiceModule) {
    return new PlaybackServiceLComponentImpl(playbackServiceModule);
  }

  /**
   * Graph for one PlaybackServiceL. Its ScopedProvider fields cache per inner instance, not per
   * outer component.
   */
  private final class PlaybackServiceLComponentImpl implements PlaybackServiceLComponent {
    private final PlaybackServiceModule playbackServiceModule;

    private Provider<PlaybackService> playbackServiceProvider;

    private Provider<PowerManager.WakeLock> provideWakeLockProvider;

    private Provider<MediaSessionHolder> mediaSessionHolderProvider;

    private Provider<DelayedShutdownHandler> delayedShutdownHandlerProvider;

    private Provider<PlaybackServiceProxy> providePlaybackServiceProvider;

    private Provider<NotificationHelper2> notificationHelper2Provider;

    private Provider<DefaultMediaPlayer.Factory> factoryProvider;

    private Provider<LocalRenderer> localRendererProvider;

    private Provider<PlaybackQueue> playbackQueueProvider;

    private MembersInjector<PlaybackServiceL> playbackServiceLMembersInjector;

    /**
     * The module is stored before initialize() runs, because initialize reads it for the proxy and
     * wake-lock providers.
     */
    private PlaybackServiceLComponentImpl(PlaybackServiceModule playbackServiceModule) {
      if (playbackServiceModule == null) {
        throw new NullPointerException();
      }
      this.playbackServiceModule = playbackServiceModule;
      initialize();
    }

    /**
     * Same ordering rule as the outer initialize: playbackServiceProvider comes last because it
     * takes eight providers from this method plus the outer artwork helper.
     */
    private void initialize() {

      // The notification helper, the shutdown handler and the queue all receive this
      // PlaybackServiceProxy rather than playbackServiceProvider. PlaybackService itself depends
      // on those three, so they cannot take it directly.
      this.providePlaybackServiceProvider =
          ScopedProvider.create(
              PlaybackServiceModule_ProvidePlaybackServiceFactory.create(playbackServiceModule));

      // Not wrapped in ScopedProvider, so this component does not cache the helper between get()
      // calls. Its members injector is a no-op.
      this.notificationHelper2Provider =
          NotificationHelper2_Factory.create(
              MembersInjectors.<NotificationHelper2>noOp(),
              provideAppContextProvider,
              provideNotificationManagerProvider,
              providePlaybackServiceProvider,
              provideINdexClientProvider);

      this.delayedShutdownHandlerProvider =
          ScopedProvider.create(
              DelayedShutdownHandler_Factory.create(
                  MembersInjectors.<DelayedShutdownHandler>noOp(), providePlaybackServiceProvider));

      // Also uncached. Each get() reaches PlaybackQueue_Factory with the shared index client and
      // the cached proxy.
      this.playbackQueueProvider =
          PlaybackQueue_Factory.create(provideINdexClientProvider, providePlaybackServiceProvider);

      // Combines this inner component's module with the outer cached PowerManager. The resulting
      // wake lock is cached once per inner component.
      this.provideWakeLockProvider =
          ScopedProvider.create(
              PlaybackServiceModule_ProvideWakeLockFactory.create(
                  playbackServiceModule, providePowerManagerProvider));

      this.mediaSessionHolderProvider =
          ScopedProvider.create(MediaSessionHolder_Factory.create(provideAppContextProvider));

      // The player factory takes no inputs and is created before localRendererProvider, which
      // needs it.
      this.factoryProvider = ScopedProvider.create(DefaultMediaPlayer$Factory_Factory.create());

      this.localRendererProvider =
          ScopedProvider.create(
              LocalRenderer_Factory.create(
                  provideAppContextProvider, provideAudioManagerProvider, factoryProvider));

      // Every argument except the outer artwork helper comes from this inner component or the
      // outer system and index providers. The resulting PlaybackService is cached, so all inject
      // calls on this component receive the same one.
      this.playbackServiceProvider =
          ScopedProvider.create(
              PlaybackService_Factory.create(
                  provideAppContextProvider,
                  notificationHelper2Provider,
                  delayedShutdownHandlerProvider,
                  playbackQueueProvider,
                  provideWakeLockProvider,
                  mediaSessionHolderProvider,
                  provideINdexClientProvider,
                  localRendererProvider,
                  DaggerServiceComponent.this.artworkProviderHelperProvider));

      // The framework MediaBrowserService superclass has nothing to inject, hence the no-op parent
      // injector. Only PlaybackServiceL's own members are filled from playbackServiceProvider.
      this.playbackServiceLMembersInjector =
          PlaybackServiceL_MembersInjector.create(
              MembersInjectors.<android.service.media.MediaBrowserService>noOp(), playbackServiceProvider);
    }

    /**
     * The first call builds the PlaybackService graph through the cached providers. Later calls
     * reuse the objects already built.
     */
    @Override
    public void inject(PlaybackServiceL playbackService) {
      playbackServiceLMembersInjector.injectMembers(playbackService);
    }
  }

  /**
   * Mirrors PlaybackServiceLComponentImpl step for step. Only the injected service type and its
   * no-op superclass injector differ, the latter using the support-library
   * MediaBrowserServiceCompat.
   */
  private final class PlaybackServiceKComponentImpl implements PlaybackServiceKComponent {
    private final PlaybackServiceModule playbackServiceModule;

    private Provider<PlaybackService> playbackServiceProvider;

    private Provider<PowerManager.WakeLock> provideWakeLockProvider;

    private Provider<MediaSessionHolder> mediaSessionHolderProvider;

    private Provider<DelayedShutdownHandler> delayedShutdownHandlerProvider;

    private Provider<PlaybackServiceProxy> providePlaybackServiceProvider;

    private Provider<NotificationHelper2> notificationHelper2Provider;

    private Provider<DefaultMediaPlayer.Factory> factoryProvider;

    private Provider<LocalRenderer> localRendererProvider;

    private Provider<PlaybackQueue> playbackQueueProvider;

    private MembersInjector<PlaybackServiceK> playbackServiceKMembersInjector;

    /**
     * Rejects a null module before storing it, since initialize() would otherwise pass null into
     * the proxy and wake-lock factories.
     */
    private PlaybackServiceKComponentImpl(PlaybackServiceModule playbackServiceModule) {
      if (playbackServiceModule == null) {
        throw new NullPointerException();
      }
      this.playbackServiceModule = playbackServiceModule;
      initialize();
    }

    private void initialize() {

      // Cached per inner component, so each PlaybackServiceK graph has one proxy shared by its
      // notification helper, shutdown handler and queue.
      this.providePlaybackServiceProvider =
          ScopedProvider.create(
              PlaybackServiceModule_ProvidePlaybackServiceFactory.create(playbackServiceModule));

      this.notificationHelper2Provider =
          NotificationHelper2_Factory.create(
              MembersInjectors.<NotificationHelper2>noOp(),
              provideAppContextProvider,
              provideNotificationManagerProvider,
              providePlaybackServiceProvider,
              provideINdexClientProvider);

      this.delayedShutdownHandlerProvider =
          ScopedProvider.create(
              DelayedShutdownHandler_Factory.create(
                  MembersInjectors.<DelayedShutdownHandler>noOp(), providePlaybackServiceProvider));

      this.playbackQueueProvider =
          PlaybackQueue_Factory.create(provideINdexClientProvider, providePlaybackServiceProvider);

      this.provideWakeLockProvider =
          ScopedProvider.create(
              PlaybackServiceModule_ProvideWakeLockFactory.create(
                  playbackServiceModule, providePowerManagerProvider));

      this.mediaSessionHolderProvider =
          ScopedProvider.create(MediaSessionHolder_Factory.create(provideAppContextProvider));

      this.factoryProvider = ScopedProvider.create(DefaultMediaPlayer$Factory_Factory.create());

      this.localRendererProvider =
          ScopedProvider.create(
              LocalRenderer_Factory.create(
                  provideAppContextProvider, provideAudioManagerProvider, factoryProvider));

      // Built last, as in the L variant. The artwork helper is the outer one, so it is shared
      // across both service types.
      this.playbackServiceProvider =
          ScopedProvider.create(
              PlaybackService_Factory.create(
                  provideAppContextProvider,
                  notificationHelper2Provider,
                  delayedShutdownHandlerProvider,
                  playbackQueueProvider,
                  provideWakeLockProvider,
                  mediaSessionHolderProvider,
                  provideINdexClientProvider,
                  localRendererProvider,
                  DaggerServiceComponent.this.artworkProviderHelperProvider));

      // Fills PlaybackServiceK's members from playbackServiceProvider. The
      // MediaBrowserServiceCompat superclass gets a no-op injector.
      this.playbackServiceKMembersInjector =
          PlaybackServiceK_MembersInjector.create(
              MembersInjectors.<android.support.v4.media.MediaBrowserServiceCompat>noOp(), playbackServiceProvider);
    }

    /**
     * Calling this more than once injects the same cached PlaybackService each time.
     */
    @Override
    public void inject(PlaybackServiceK playbackService) {
      playbackServiceKMembersInjector.injectMembers(playbackService);
    }
  }

  /**
   * Collects module instances before build(). Each setter rejects null and returns the builder for
   * chaining. Setting a module twice keeps the last value.
   */
  public static final class Builder {
    private AppContextModule appContextModule;

    private PlaybackModule playbackModule;

    private ArtworkProviderHelperModule artworkProviderHelperModule;

    private ArtworkAuthorityModule artworkAuthorityModule;

    private SystemServicesModule systemServicesModule;

    private IndexClientModule indexClientModule;

    private IndexProviderAuthorityModule indexProviderAuthorityModule;

    private CastModule castModule;

    private OkHttpModule okHttpModule;

    /**
     * Private, so instances come only from DaggerServiceComponent.builder().
     */
    private Builder() {}

    /**
     * Fills every unset module with a default instance, then constructs the component. The
     * defaults are stored on this builder, so a second build() reuses the same module objects
     * while still producing a separate component with its own caches.
     */
    public ServiceComponent build() {
      // The app context module has no default because the context cannot be created here. Omitting
      // it fails at build time rather than at first use.
      if (appContextModule == null) {
        throw new IllegalStateException("appContextModule must be set");
      }
      if (playbackModule == null) {
        this.playbackModule = new PlaybackModule();
      }
      if (artworkProviderHelperModule == null) {
        this.artworkProviderHelperModule = new ArtworkProviderHelperModule();
      }
      if (artworkAuthorityModule == null) {
        this.artworkAuthorityModule = new ArtworkAuthorityModule();
      }
      if (systemServicesModule == null) {
        this.systemServicesModule = new SystemServicesModule();
      }
      if (indexClientModule == null) {
        this.indexClientModule = new IndexClientModule();
      }
      if (indexProviderAuthorityModule == null) {
        this.indexProviderAuthorityModule = new IndexProviderAuthorityModule();
      }
      if (castModule == null) {
        this.castModule = new CastModule();
      }
      if (okHttpModule == null) {
        this.okHttpModule = new OkHttpModule();
      }
      return new DaggerServiceComponent(this);
    }

    /**
     * Required before build(). A null argument throws NullPointerException carrying the module
     * name, as every setter here does.
     */
    public Builder appContextModule(AppContextModule appContextModule) {
      if (appContextModule == null) {
        throw new NullPointerException("appContextModule");
      }
      this.appContextModule = appContextModule;
      return this;
    }

    public Builder playbackModule(PlaybackModule playbackModule) {
      if (playbackModule == null) {
        throw new NullPointerException("playbackModule");
      }
      this.playbackModule = playbackModule;
      return this;
    }

    public Builder artworkProviderHelperModule(
        ArtworkProviderHelperModule artworkProviderHelperModule) {
      if (artworkProviderHelperModule == null) {
        throw new NullPointerException("artworkProviderHelperModule");
      }
      this.artworkProviderHelperModule = artworkProviderHelperModule;
      return this;
    }

    public Builder artworkAuthorityModule(ArtworkAuthorityModule artworkAuthorityModule) {
      if (artworkAuthorityModule == null) {
        throw new NullPointerException("artworkAuthorityModule");
      }
      this.artworkAuthorityModule = artworkAuthorityModule;
      return this;
    }

    public Builder systemServicesModule(SystemServicesModule systemServicesModule) {
      if (systemServicesModule == null) {
        throw new NullPointerException("systemServicesModule");
      }
      this.systemServicesModule = systemServicesModule;
      return this;
    }

    public Builder indexClientModule(IndexClientModule indexClientModule) {
      if (indexClientModule == null) {
        throw new NullPointerException("indexClientModule");
      }
      this.indexClientModule = indexClientModule;
      return this;
    }

    public Builder indexProviderAuthorityModule(
        IndexProviderAuthorityModule indexProviderAuthorityModule) {
      if (indexProviderAuthorityModule == null) {
        throw new NullPointerException("indexProviderAuthorityModule");
      }
      this.indexProviderAuthorityModule = indexProviderAuthorityModule;
      return this;
    }

    public Builder castModule(CastModule castModule) {
      if (castModule == null) {
        throw new NullPointerException("castModule");
      }
      this.castModule = castModule;
      return this;
    }

    /**
     * If this is never called, build() supplies a new OkHttpModule.
     */
    public Builder okHttpModule(OkHttpModule okHttpModule) {
      if (okHttpModule == null) {
        throw new NullPointerException("okHttpModule");
      }
      this.okHttpModule = okHttpModule;
      return this;
    }
  }
}
