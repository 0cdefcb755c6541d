/*
 * Assembles the app-wide object graph. A Builder collects module instances and supplies a default
 * for every one except AppModule; the constructor then wires a chain of providers, most of which
 * depend on the application Context from AppModule. Providers wrapped in ScopedProvider hand out
 * one cached instance for the life of this component, while unwrapped ones call their factory
 * again on each get(). The public accessors read these providers, and the inject methods push
 * dependencies into objects the platform creates itself. Each call to playbackServiceKComponent or
 * playbackServiceLComponent builds a fresh inner child graph that keeps its own playback objects
 * but reads this component's providers directly.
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

import de.umass.lastfm.LastFM;

import javax.inject.Provider;

import org.talsario.common.core.dagger2.SystemServicesModule;
import org.talsario.common.core.dagger2.SystemServicesModule_ProvideAlarmManagerFactory;
import org.talsario.common.core.dagger2.SystemServicesModule_ProvideAudioManagerFactory;
import org.talsario.common.core.dagger2.SystemServicesModule_ProvideConnectivityManagerFactory;
import org.talsario.common.core.dagger2.SystemServicesModule_ProvideNotificationManagerFactory;
import org.talsario.common.core.dagger2.SystemServicesModule_ProvidePowerManagerFactory;
import org.talsario.common.core.dagger2.SystemServicesModule_ProvideWifiManagerFactory;
import org.talsario.music.artwork.cache.BitmapDiskCache;
import org.talsario.music.artwork.cache.BitmapLruCache;
import org.talsario.music.artwork.cache.ByteArrayPool;
import org.talsario.music.artwork.coverartarchive.CoverArtArchive;
import org.talsario.music.artwork.coverartarchive.CoverArtArchiveModule;
import org.talsario.music.artwork.coverartarchive.CoverArtArchiveModule_ProvideCoverArtArchiveEndpointFactory;
import org.talsario.music.artwork.coverartarchive.CoverArtArchiveModule_ProvideCoverArtArchiveFactory;
import org.talsario.music.artwork.provider.ArtworkModule;
import org.talsario.music.artwork.provider.ArtworkModule_ProvideArtworkSchedulerFactory;
import org.talsario.music.artwork.provider.ArtworkModule_ProvideBitmapDiskLruCacheFactory;
import org.talsario.music.artwork.provider.ArtworkModule_ProvideByteArrayPoolFactory;
import org.talsario.music.artwork.provider.ArtworkProvider;
import org.talsario.music.artwork.provider.ArtworkProvider_MembersInjector;
import org.talsario.music.artwork.requestor.ArtworkRequestManager;
import org.talsario.music.artwork.requestor.ArtworkRequestManagerImpl;
import org.talsario.music.artwork.requestor.ArtworkRequestManagerImpl_Factory;
import org.talsario.music.artwork.requestor.ArtworkRequestorModule;
import org.talsario.music.artwork.requestor.ArtworkRequestorModule_ProvideArtworkRequestManagerFactory;
import org.talsario.music.artwork.service.ArtworkProviderHelper;
import org.talsario.music.artwork.service.ArtworkProviderHelperModule;
import org.talsario.music.artwork.service.ArtworkProviderHelperModule_ProvideBitmapLruCacheFactory;
import org.talsario.music.artwork.service.ArtworkProviderHelper_Factory;
import org.talsario.music.artwork.shared.ArtworkAuthorityModule;
import org.talsario.music.artwork.shared.ArtworkAuthorityModule_ProvideArtworkAuthorityFactory;
import org.talsario.music.artwork.shared.ArtworkPreferences;
import org.talsario.music.artwork.shared.ArtworkPreferences_Factory;
import org.talsario.music.index.IndexModule;
import org.talsario.music.index.IndexModule_ProvideIndexDatabaseFactory;
import org.talsario.music.index.IndexProviderAuthorityModule;
import org.talsario.music.index.IndexProviderAuthorityModule_ProvideIndexProviderAuthorityFactory;
import org.talsario.music.index.client.IndexClient;
import org.talsario.music.index.client.IndexClientImpl;
import org.talsario.music.index.client.IndexClientImpl_Factory;
import org.talsario.music.index.client.IndexClientModule;
import org.talsario.music.index.client.IndexClientModule_ProvideINdexClientFactory;
import org.talsario.music.index.database.IndexDatabase;
import org.talsario.music.index.database.IndexDatabaseHelper;
import org.talsario.music.index.database.IndexDatabaseHelper_Factory;
import org.talsario.music.index.database.IndexDatabaseImpl;
import org.talsario.music.index.database.IndexDatabaseImpl_Factory;
import org.talsario.music.index.provider.LastFMHelper;
import org.talsario.music.index.provider.LastFMHelper_Factory;
import org.talsario.music.lastfm.LastFMModule;
import org.talsario.music.lastfm.LastFMModule_ProvideLastFMFactory;
import org.talsario.music.lastfm.LastFMModule_ProvideLfmapiKEyFactory;
import org.talsario.music.lastfm.LastFMModule_ProvideLfmendpointFactory;
import org.talsario.music.lastfm.LastFMModule_ProvideOkHttpClientFactory;
import org.talsario.music.library.mediastore.MediaStoreLibraryAuthorityModule;
import org.talsario.music.library.mediastore.MediaStoreLibraryAuthorityModule_ProvideFoldersLibraryAuthorityFactory;
import org.talsario.music.okhttp.OkHttpModule;
import org.talsario.music.okhttp.OkHttpModule_ProvideOkClientFactory;
import org.talsario.music.playback.NotificationHelper2;
import org.talsario.music.playback.NotificationHelper2_Factory;
import org.talsario.music.playback.PlaybackModule;
import org.talsario.music.playback.PlaybackQueue;
import org.talsario.music.playback.PlaybackQueue_Factory;
import org.talsario.music.playback.control.PlaybackController;
import org.talsario.music.playback.control.PlaybackControllerImpl;
import org.talsario.music.playback.control.PlaybackControllerImpl_Factory;
import org.talsario.music.playback.control.PlaybackControllerModule;
import org.talsario.music.playback.control.PlaybackControllerModule_ProvidePlaybackControllerFactory;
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

import rx.Scheduler;

/**
 * Concrete EmulatorComponent. Instances come only from Builder.build(), which calls the private
 * constructor after every module field has been filled.
 */
public final class DaggerEmulatorComponent implements EmulatorComponent {
  /**
   * Root of nearly every dependency below. It is cached, so every consumer sees the same Context
   * object that AppModule returned on the first get().
   */
  private Provider<Context> provideAppContextProvider;
  private Provider<String> provideArtworkAuthorityProvider;
  private Provider<ArtworkPreferences> artworkPreferencesProvider;
  private Provider<ArtworkRequestManagerImpl> artworkRequestManagerImplProvider;
  /**
   * Interface-typed wrapper around the impl provider above it; callers of artworkRequestManager()
   * go through this one.
   */
  private Provider<ArtworkRequestManager> provideArtworkRequestManagerProvider;
  private Provider<String> provideIndexProviderAuthorityProvider;
  private Provider<IndexClientImpl> indexClientImplProvider;
  /**
   * Interface-typed view of the IndexClientImpl provider; this is the one passed to other
   * factories and to both child components.
   */
  private Provider<IndexClient> provideINdexClientProvider;
  private Provider<AppPreferences> appPreferencesProvider;
  private Provider<PlaybackControllerImpl> playbackControllerImplProvider;
  private Provider<PlaybackController> providePlaybackControllerProvider;
  private Provider<String> provideFoldersLibraryAuthorityProvider;
  private Provider<NotificationManager> provideNotificationManagerProvider;
  private Provider<AlarmManager> provideAlarmManagerProvider;
  private Provider<AudioManager> provideAudioManagerProvider;
  private Provider<PowerManager> providePowerManagerProvider;
  private Provider<WifiManager> provideWifiManagerProvider;
  private Provider<ConnectivityManager> provideConnectivityManagerProvider;
  /**
   * Two OkHttpClient providers exist. This one is the base client from OkHttpModule; the next is
   * built by LastFMModule from this base plus the Last.fm key and endpoint, and only the LastFM
   * provider consumes it.
   */
  private Provider<OkHttpClient> provideOkClientProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<String> provideLfmendpointProvider;
  private Provider<String> provideLfmapiKEyProvider;
  private Provider<LastFM> provideLastFMProvider;
  private Provider<String> provideCoverArtArchiveEndpointProvider;
  private Provider<CoverArtArchive> provideCoverArtArchiveProvider;
  private Provider<Scheduler> provideArtworkSchedulerProvider;
  private Provider<ByteArrayPool> provideByteArrayPoolProvider;
  private Provider<BitmapDiskCache> provideBitmapDiskLruCacheProvider;

  /**
   * Unlike the providers, this creates nothing: it fills an ArtworkProvider object that already
   * exists.
   */
  private MembersInjector<ArtworkProvider> artworkProviderMembersInjector;

  private Provider<IndexDatabaseHelper> indexDatabaseHelperProvider;
  private Provider<LastFMHelper> lastFMHelperProvider;
  private Provider<IndexDatabaseImpl> indexDatabaseImplProvider;
  private Provider<IndexDatabase> provideIndexDatabaseProvider;
  private Provider<MediaRouter> provideMediaRouterProvider;
  private Provider<CastDeviceHolder> castDeviceHolderProvider;
  private Provider<BitmapLruCache> provideBitmapLruCacheProvider;
  private Provider<ArtworkProviderHelper> artworkProviderHelperProvider;

  /**
   * Private, so construction always goes through Builder.build(), which guarantees that initialize
   * finds no null module field.
   */
  private DaggerEmulatorComponent(Builder builder) {
    // Checked only when the JVM runs with assertions enabled. build() always passes itself, so
    // every path through the Builder satisfies it.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder; builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wires providers in dependency order. Each factory captures the provider objects passed to it
   * at creation, so a provider must be assigned before any line that passes it on. For example,
   * moving the provideLfmapiKEyProvider line below the Last.fm OkHttp client line would hand that
   * factory a null provider, and its first get() would fail. No object is built here; each is
   * built lazily on its provider's first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // AppModule needs nothing else from the graph, so it comes first; almost every later line
    // takes this provider.
    this.provideAppContextProvider = ScopedProvider.create(AppModule_ProvideAppContextFactory.create(builder.appModule));
    // Cached after its first computation. The same authority string goes to the request manager,
    // the index client and both ArtworkProvider injectors.
    this.provideArtworkAuthorityProvider = ScopedProvider.create(ArtworkAuthorityModule_ProvideArtworkAuthorityFactory.create(builder.artworkAuthorityModule, provideAppContextProvider));
    // The noOp members injector means ArtworkPreferences gets only its constructor argument; no
    // members are filled after construction.
    this.artworkPreferencesProvider = ScopedProvider.create(ArtworkPreferences_Factory.create(MembersInjectors.<ArtworkPreferences>noOp(), provideAppContextProvider));
    this.artworkRequestManagerImplProvider = ScopedProvider.create(ArtworkRequestManagerImpl_Factory.create(provideAppContextProvider, provideArtworkAuthorityProvider));
    // The interface binding goes through the module, which receives the cached impl provider. This
    // layer is scoped as well, so artworkRequestManager() returns the same object on every call.
    this.provideArtworkRequestManagerProvider = ScopedProvider.create(ArtworkRequestorModule_ProvideArtworkRequestManagerFactory.create(builder.artworkRequestorModule, artworkRequestManagerImplProvider));
    // Not wrapped in ScopedProvider, so IndexProviderAuthorityModule is asked again on every
    // get(). The index client, the index database and indexProviderAuthority() all read it.
    this.provideIndexProviderAuthorityProvider = IndexProviderAuthorityModule_ProvideIndexProviderAuthorityFactory.create(builder.indexProviderAuthorityModule, provideAppContextProvider);
    // The index client takes both the index authority and the artwork authority, so both providers
    // must exist before this line.
    this.indexClientImplProvider = ScopedProvider.create(IndexClientImpl_Factory.create(provideAppContextProvider, provideIndexProviderAuthorityProvider, provideArtworkAuthorityProvider));
    // Unscoped: the module method runs on every indexClient() call and whenever a dependent object
    // is built. Its input is the single cached IndexClientImpl.
    this.provideINdexClientProvider = IndexClientModule_ProvideINdexClientFactory.create(builder.indexClientModule, indexClientImplProvider);
    this.appPreferencesProvider = ScopedProvider.create(AppPreferences_Factory.create(MembersInjectors.<AppPreferences>noOp(), provideAppContextProvider));
    this.playbackControllerImplProvider = ScopedProvider.create(PlaybackControllerImpl_Factory.create(provideAppContextProvider));
    this.providePlaybackControllerProvider = ScopedProvider.create(PlaybackControllerModule_ProvidePlaybackControllerFactory.create(builder.playbackControllerModule, playbackControllerImplProvider));
    // Unscoped; only foldersProviderAuthority() reads it.
    this.provideFoldersLibraryAuthorityProvider = MediaStoreLibraryAuthorityModule_ProvideFoldersLibraryAuthorityFactory.create(builder.mediaStoreLibraryAuthorityModule, provideAppContextProvider);
    // The six system-service providers share one SystemServicesModule instance and the cached
    // Context, and each caches its manager after the first lookup.
    this.provideNotificationManagerProvider = ScopedProvider.create(SystemServicesModule_ProvideNotificationManagerFactory.create(builder.systemServicesModule, provideAppContextProvider));
    this.provideAlarmManagerProvider = ScopedProvider.create(SystemServicesModule_ProvideAlarmManagerFactory.create(builder.systemServicesModule, provideAppContextProvider));
    this.provideAudioManagerProvider = ScopedProvider.create(SystemServicesModule_ProvideAudioManagerFactory.create(builder.systemServicesModule, provideAppContextProvider));
    this.providePowerManagerProvider = ScopedProvider.create(SystemServicesModule_ProvidePowerManagerFactory.create(builder.systemServicesModule, provideAppContextProvider));
    this.provideWifiManagerProvider = ScopedProvider.create(SystemServicesModule_ProvideWifiManagerFactory.create(builder.systemServicesModule, provideAppContextProvider));
    this.provideConnectivityManagerProvider = ScopedProvider.create(SystemServicesModule_ProvideConnectivityManagerFactory.create(builder.systemServicesModule, provideAppContextProvider));
    // Base HTTP client. The Last.fm client below and the Cover Art Archive client both take it,
    // and okHttpClient() returns it.
    this.provideOkClientProvider = ScopedProvider.create(OkHttpModule_ProvideOkClientFactory.create(builder.okHttpModule, provideAppContextProvider));
    // The endpoint and the key are unscoped, so LastFMModule produces them again each time a
    // dependent object is first built.
    this.provideLfmendpointProvider = LastFMModule_ProvideLfmendpointFactory.create(builder.lastFMModule);
    this.provideLfmapiKEyProvider = LastFMModule_ProvideLfmapiKEyFactory.create(builder.lastFMModule);
    // Takes the base client plus the two providers assigned just above, which is why those lines
    // come first.
    this.provideOkHttpClientProvider = ScopedProvider.create(LastFMModule_ProvideOkHttpClientFactory.create(builder.lastFMModule, provideOkClientProvider, provideLfmapiKEyProvider, provideLfmendpointProvider));
    // The endpoint goes to LastFM as well as to its HTTP client. LastFMHelper later receives this
    // cached LastFM.
    this.provideLastFMProvider = ScopedProvider.create(LastFMModule_ProvideLastFMFactory.create(builder.lastFMModule, provideLfmendpointProvider, provideOkHttpClientProvider));
    this.provideCoverArtArchiveEndpointProvider = CoverArtArchiveModule_ProvideCoverArtArchiveEndpointFactory.create(builder.coverArtArchiveModule);
    this.provideCoverArtArchiveProvider = ScopedProvider.create(CoverArtArchiveModule_ProvideCoverArtArchiveFactory.create(builder.coverArtArchiveModule, provideOkClientProvider, provideCoverArtArchiveEndpointProvider));
    // The artwork scheduler is cached, so ArtworkProvider injection and artworkScheduler() hand
    // out the same Scheduler.
    this.provideArtworkSchedulerProvider = ScopedProvider.create(ArtworkModule_ProvideArtworkSchedulerFactory.create(builder.artworkModule));
    this.provideByteArrayPoolProvider = ScopedProvider.create(ArtworkModule_ProvideByteArrayPoolFactory.create(builder.artworkModule));
    // The disk cache needs the Context, the artwork preferences and the byte array pool, all
    // assigned earlier. All of these are cached, so one pool instance backs this disk cache for
    // the whole component.
    this.provideBitmapDiskLruCacheProvider = ScopedProvider.create(ArtworkModule_ProvideBitmapDiskLruCacheFactory.create(builder.artworkModule, provideAppContextProvider, artworkPreferencesProvider, provideByteArrayPoolProvider));
    // Supplies the authority, scheduler and disk cache from these cached providers to an
    // ArtworkProvider. The noOp part means nothing is injected for its superclass.
    this.artworkProviderMembersInjector = ArtworkProvider_MembersInjector.create(MembersInjectors.<ArtworkProvider>noOp(), provideArtworkAuthorityProvider, provideArtworkSchedulerProvider, provideBitmapDiskLruCacheProvider);
    // IndexDatabaseHelper gets only its constructor argument, the cached Context.
    this.indexDatabaseHelperProvider = ScopedProvider.create(IndexDatabaseHelper_Factory.create(MembersInjectors.<IndexDatabaseHelper>noOp(), provideAppContextProvider));
    this.lastFMHelperProvider = ScopedProvider.create(LastFMHelper_Factory.create(provideLastFMProvider));
    // Combines the helper, the index authority, the Last.fm helper and the Context. Because it is
    // scoped, one database object serves the whole component, even though the authority provider
    // it holds is unscoped.
    this.indexDatabaseImplProvider = ScopedProvider.create(IndexDatabaseImpl_Factory.create(indexDatabaseHelperProvider, provideIndexProviderAuthorityProvider, lastFMHelperProvider, provideAppContextProvider));
    // The IndexDatabase interface binding is cached on top of the cached impl, so indexDatabase()
    // always returns one object.
    this.provideIndexDatabaseProvider = ScopedProvider.create(IndexModule_ProvideIndexDatabaseFactory.create(builder.indexModule, indexDatabaseImplProvider));
    // Unscoped: CastModule is asked for a MediaRouter on every mediaRouter() call.
    this.provideMediaRouterProvider = CastModule_ProvideMediaRouterFactory.create(builder.castModule, provideAppContextProvider);
    // Takes no inputs and is cached, so every caller of castDeviceHolder() gets the same holder.
    this.castDeviceHolderProvider = ScopedProvider.create(CastDeviceHolder_Factory.create());
    this.provideBitmapLruCacheProvider = ScopedProvider.create(ArtworkProviderHelperModule_ProvideBitmapLruCacheFactory.create(builder.artworkProviderHelperModule));
    // Read only by the child components when they build PlaybackService; this component has no
    // accessor for it.
    this.artworkProviderHelperProvider = ScopedProvider.create(ArtworkProviderHelper_Factory.create(provideAppContextProvider, provideBitmapLruCacheProvider));
  }

  /**
   * Each accessor below reads one provider. For scoped providers, the first call builds the object
   * and later calls return that same instance.
   */
  @Override
  public Context appContext() {
    return provideAppContextProvider.get();
  }

  @Override
  public String artworkAuthority() {
    return provideArtworkAuthorityProvider.get();
  }

  @Override
  public ArtworkPreferences artworkPreferences() {
    return artworkPreferencesProvider.get();
  }

  @Override
  public ArtworkRequestManager artworkRequestManager() {
    return provideArtworkRequestManagerProvider.get();
  }

  @Override
  public IndexClient indexClient() {
    return provideINdexClientProvider.get();
  }

  /**
   * The noOp injector sets nothing, so this call leaves the App object unchanged.
   */
  @Override
  public void inject(App app) {
    MembersInjectors.<App>noOp().injectMembers(app);
  }

  @Override
  public AppPreferences appPreferences() {
    return appPreferencesProvider.get();
  }

  @Override
  public PlaybackController playbackController() {
    return providePlaybackControllerProvider.get();
  }

  @Override
  public String indexProviderAuthority() {
    return provideIndexProviderAuthorityProvider.get();
  }

  @Override
  public String foldersProviderAuthority() {
    return provideFoldersLibraryAuthorityProvider.get();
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
   * Returns the base client from OkHttpModule, not the Last.fm-configured client held in
   * provideOkHttpClientProvider.
   */
  @Override
  public OkHttpClient okHttpClient() {
    return provideOkClientProvider.get();
  }

  @Override
  public LastFM lastFM() {
    return provideLastFMProvider.get();
  }

  @Override
  public CoverArtArchive coverArtArchive() {
    return provideCoverArtArchiveProvider.get();
  }

  /**
   * Fills an ArtworkProvider the platform has already created. Until this runs, its injected
   * members are not set.
   */
  @Override
  public void inject(ArtworkProvider artworkProvider) {
    artworkProviderMembersInjector.injectMembers(artworkProvider);
  }

  @Override
  public BitmapDiskCache bitmapDiskCache() {
    return provideBitmapDiskLruCacheProvider.get();
  }

  @Override
  public Scheduler artworkScheduler() {
    return provideArtworkSchedulerProvider.get();
  }

  @Override
  public IndexDatabase indexDatabase() {
    return provideIndexDatabaseProvider.get();
  }

  @Override
  public LastFMHelper lastFMHelper() {
    return lastFMHelperProvider.get();
  }

  @Override
  public MediaRouter mediaRouter() {
    return provideMediaRouterProvider.get();
  }

  @Override
  public CastDeviceHolder castDeviceHolder() {
    return castDeviceHolderProvider.get();
  }

  /**
   * Each call creates a separate child component with its own cached playback objects. Calling
   * twice yields two independent PlaybackService graphs that share only this parent's providers.
   */
  @Override
  public PlaybackServiceKComponent playbackServiceKComponent(PlaybackServiceModule playbackServiceModule) {
    return new PlaybackServiceKComponentImpl(playbackServiceModule);
  }

  /**
   * Works like the K variant, but its injector targets PlaybackServiceL and skips a different
   * superclass.
   */
  @Override
  public PlaybackServiceLComponent playbackServiceLComponent(PlaybackServiceModule playbackServiceModule) {
    return new PlaybackServiceLComponentImpl(playbackServiceModule);
  }

  /**
   * Collects module instances. AppModule is the only one without a default.
   */
  public static final class Builder {
    private AppModule appModule;
    private ArtworkRequestorModule artworkRequestorModule;
    private ArtworkAuthorityModule artworkAuthorityModule;
    private IndexClientModule indexClientModule;
    private IndexProviderAuthorityModule indexProviderAuthorityModule;
    private PlaybackControllerModule playbackControllerModule;
    private MediaStoreLibraryAuthorityModule mediaStoreLibraryAuthorityModule;
    private PlaybackModule playbackModule;
    private ArtworkProviderHelperModule artworkProviderHelperModule;
    private SystemServicesModule systemServicesModule;
    private CastModule castModule;
    private OkHttpModule okHttpModule;
    private ArtworkModule artworkModule;
    private LastFMModule lastFMModule;
    private CoverArtArchiveModule coverArtArchiveModule;
    private IndexModule indexModule;

    /**
     * Private: obtain a builder through DaggerEmulatorComponent.builder().
     */
    private Builder() {
    }

    /**
     * Throws IllegalStateException when appModule was never set. Every other module that is still
     * null is replaced by a new default instance, and then the component is constructed from this
     * builder.
     */
    public EmulatorComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      // Defaults are filled here rather than in initialize, so initialize can read every module
      // field without null checks.
      if (artworkRequestorModule == null) {
        this.artworkRequestorModule = new ArtworkRequestorModule();
      }
      if (artworkAuthorityModule == null) {
        this.artworkAuthorityModule = new ArtworkAuthorityModule();
      }
      if (indexClientModule == null) {
        this.indexClientModule = new IndexClientModule();
      }
      if (indexProviderAuthorityModule == null) {
        this.indexProviderAuthorityModule = new IndexProviderAuthorityModule();
      }
      if (playbackControllerModule == null) {
        this.playbackControllerModule = new PlaybackControllerModule();
      }
      if (mediaStoreLibraryAuthorityModule == null) {
        this.mediaStoreLibraryAuthorityModule = new MediaStoreLibraryAuthorityModule();
      }
      if (playbackModule == null) {
        this.playbackModule = new PlaybackModule();
      }
      if (artworkProviderHelperModule == null) {
        this.artworkProviderHelperModule = new ArtworkProviderHelperModule();
      }
      if (systemServicesModule == null) {
        this.systemServicesModule = new SystemServicesModule();
      }
      if (castModule == null) {
        this.castModule = new CastModule();
      }
      if (okHttpModule == null) {
        this.okHttpModule = new OkHttpModule();
      }
      if (artworkModule == null) {
        this.artworkModule = new ArtworkModule();
      }
      if (lastFMModule == null) {
        this.lastFMModule = new LastFMModule();
      }
      if (coverArtArchiveModule == null) {
        this.coverArtArchiveModule = new CoverArtArchiveModule();
      }
      if (indexModule == null) {
        this.indexModule = new IndexModule();
      }
      // build() writes the defaults into this builder's own fields. A second build() therefore
      // reuses the same module instances, including defaults created by the first call, yet wires
      // a new component whose cached objects are separate.
      return new DaggerEmulatorComponent(this);
    }

    /**
     * A null argument is rejected at once with NullPointerException, so appModule can be missing
     * at build time only if this setter was never called. Every setter below follows the same rule
     * and returns this builder for chaining.
     */
    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    public Builder artworkRequestorModule(ArtworkRequestorModule artworkRequestorModule) {
      if (artworkRequestorModule == null) {
        throw new NullPointerException("artworkRequestorModule");
      }
      this.artworkRequestorModule = artworkRequestorModule;
      return this;
    }

    public Builder artworkAuthorityModule(ArtworkAuthorityModule artworkAuthorityModule) {
      if (artworkAuthorityModule == null) {
        throw new NullPointerException("artworkAuthorityModule");
      }
      this.artworkAuthorityModule = artworkAuthorityModule;
      return this;
    }

    public Builder indexClientModule(IndexClientModule indexClientModule) {
      if (indexClientModule == null) {
        throw new NullPointerException("indexClientModule");
      }
      this.indexClientModule = indexClientModule;
      return this;
    }

    public Builder indexProviderAuthorityModule(IndexProviderAuthorityModule indexProviderAuthorityModule) {
      if (indexProviderAuthorityModule == null) {
        throw new NullPointerException("indexProviderAuthorityModule");
      }
      this.indexProviderAuthorityModule = indexProviderAuthorityModule;
      return this;
    }

    public Builder playbackControllerModule(PlaybackControllerModule playbackControllerModule) {
      if (playbackControllerModule == null) {
        throw new NullPointerException("playbackControllerModule");
      }
      this.playbackControllerModule = playbackControllerModule;
      return this;
    }

    public Builder mediaStoreLibraryAuthorityModule(MediaStoreLibraryAuthorityModule mediaStoreLibraryAuthorityModule) {
      if (mediaStoreLibraryAuthorityModule == null) {
        throw new NullPointerException("mediaStoreLibraryAuthorityModule");
      }
      this.mediaStoreLibraryAuthorityModule = mediaStoreLibraryAuthorityModule;
      return this;
    }

    public Builder playbackModule(PlaybackModule playbackModule) {
      if (playbackModule == null) {
        throw new NullPointerException("playbackModule");
      }
      this.playbackModule = playbackModule;
      return this;
    }

    public Builder artworkProviderHelperModule(ArtworkProviderHelperModule artworkProviderHelperModule) {
      if (artworkProviderHelperModule == null) {
        throw new NullPointerException("artworkProviderHelperModule");
      }
      this.artworkProviderHelperModule = artworkProviderHelperModule;
      return this;
    }

    public Builder systemServicesModule(SystemServicesModule systemServicesModule) {
      if (systemServicesModule == null) {
        throw new NullPointerException("systemServicesModule");
      }
      this.systemServicesModule = systemServicesModule;
      return this;
    }

    public Builder castModule(CastModule castModule) {
      if (castModule == null) {
        throw new NullPointerException("castModule");
      }
      this.castModule = castModule;
      return this;
    }

    public Builder okHttpModule(OkHttpModule okHttpModule) {
      if (okHttpModule == null) {
        throw new NullPointerException("okHttpModule");
      }
      this.okHttpModule = okHttpModule;
      return this;
    }

    public Builder artworkModule(ArtworkModule artworkModule) {
      if (artworkModule == null) {
        throw new NullPointerException("artworkModule");
      }
      this.artworkModule = artworkModule;
      return this;
    }

    public Builder lastFMModule(LastFMModule lastFMModule) {
      if (lastFMModule == null) {
        throw new NullPointerException("lastFMModule");
      }
      this.lastFMModule = lastFMModule;
      return this;
    }

    public Builder coverArtArchiveModule(CoverArtArchiveModule coverArtArchiveModule) {
      if (coverArtArchiveModule == null) {
        throw new NullPointerException("coverArtArchiveModule");
      }
      this.coverArtArchiveModule = coverArtArchiveModule;
      return this;
    }

    public Builder indexModule(IndexModule indexModule) {
      if (indexModule == null) {
        throw new NullPointerException("indexModule");
      }
      this.indexModule = indexModule;
      return this;
    }
  }

  /**
   * Child graph for a PlaybackServiceL. As an inner class it reads the enclosing component's
   * providers, so the Context, system services, index client and artwork helper are shared with
   * the parent, while the objects created here are cached per child instance.
   */
  private final class PlaybackServiceLComponentImpl implements PlaybackServiceLComponent {
    /**
     * Source of the PlaybackServiceProxy and the wake lock; it stays fixed for the life of this
     * child.
     */
    private final PlaybackServiceModule playbackServiceModule;

    private Provider<PlaybackServiceProxy> providePlaybackServiceProvider;
    private Provider<NotificationHelper2> notificationHelper2Provider;
    private Provider<DelayedShutdownHandler> delayedShutdownHandlerProvider;
    private Provider<PlaybackQueue> playbackQueueProvider;
    private Provider<PowerManager.WakeLock> provideWakeLockProvider;
    private Provider<DefaultMediaPlayer.Factory> factoryProvider;
    private Provider<LocalRenderer> localRendererProvider;
    private Provider<PlaybackService> playbackServiceProvider;

    private MembersInjector<PlaybackServiceL> playbackServiceLMembersInjector;
    private Provider<MediaSessionHolder> mediaSessionHolderProvider;
    private MembersInjector<ArtworkProvider> artworkProviderMembersInjector;

    /**
     * Each child instance wires its own providers once, in the constructor, so objects it caches
     * never leak into a sibling child.
     */
    private PlaybackServiceLComponentImpl(PlaybackServiceModule playbackServiceModuleParam) {
      // Rejects a null module before initialize reads it.
      if (playbackServiceModuleParam == null) {
        throw new NullPointerException();
      }
      this.playbackServiceModule = playbackServiceModuleParam;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached, so every object in this child that needs the proxy gets the same one from the
      // module.
      this.providePlaybackServiceProvider = ScopedProvider.create(PlaybackServiceModule_ProvidePlaybackServiceFactory.create(playbackServiceModule));
      // Unscoped: each get() builds a new NotificationHelper2. It combines parent providers
      // (Context, notification manager, index client) with this child's proxy.
      this.notificationHelper2Provider = NotificationHelper2_Factory.create(MembersInjectors.<NotificationHelper2>noOp(), provideAppContextProvider, provideNotificationManagerProvider, providePlaybackServiceProvider, provideINdexClientProvider);
      // Cached per child; its only input is this child's proxy.
      this.delayedShutdownHandlerProvider = ScopedProvider.create(DelayedShutdownHandler_Factory.create(MembersInjectors.<DelayedShutdownHandler>noOp(), providePlaybackServiceProvider));
      // Also unscoped. It takes the parent's index client and this child's proxy.
      this.playbackQueueProvider = PlaybackQueue_Factory.create(provideINdexClientProvider, providePlaybackServiceProvider);
      // The wake lock comes from the module using the parent's cached PowerManager. It is cached,
      // so everything in this child holds the same lock object.
      this.provideWakeLockProvider = ScopedProvider.create(PlaybackServiceModule_ProvideWakeLockFactory.create(playbackServiceModule, providePowerManagerProvider));
      this.mediaSessionHolderProvider = ScopedProvider.create(MediaSessionHolder_Factory.create(provideAppContextProvider));
      // Takes no inputs and is cached, so the local renderer always receives the same
      // DefaultMediaPlayer.Factory.
      this.factoryProvider = ScopedProvider.create(DefaultMediaPlayer$Factory_Factory.create());
      // LocalRenderer takes the parent's cached AudioManager along with the player factory
      // assigned just above.
      this.localRendererProvider = ScopedProvider.create(LocalRenderer_Factory.create(provideAppContextProvider, provideAudioManagerProvider, factoryProvider));
      // Builds PlaybackService from every provider above plus the parent's
      // artworkProviderHelperProvider, so it must come after all of them. Being cached gives one
      // PlaybackService per child component.
      this.playbackServiceProvider = ScopedProvider.create(PlaybackService_Factory.create(provideAppContextProvider, notificationHelper2Provider, delayedShutdownHandlerProvider, playbackQueueProvider, provideWakeLockProvider, mediaSessionHolderProvider, provideINdexClientProvider, localRendererProvider, artworkProviderHelperProvider));
      // Supplies the cached PlaybackService to a PlaybackServiceL. The noOp injector covers the
      // android.service.media.MediaBrowserService superclass, which receives nothing.
      this.playbackServiceLMembersInjector = PlaybackServiceL_MembersInjector.create(MembersInjectors.<android.service.media.MediaBrowserService>noOp(), playbackServiceProvider);
      this.artworkProviderMembersInjector = ArtworkProvider_MembersInjector.create(MembersInjectors.<ArtworkProvider>noOp(), provideArtworkAuthorityProvider, provideArtworkSchedulerProvider, provideBitmapDiskLruCacheProvider);
    }

    /**
     * Call this with the service instance the platform created. Every call from this child pushes
     * the same cached PlaybackService.
     */
    @Override
    public void inject(PlaybackServiceL playbackService) {
      playbackServiceLMembersInjector.injectMembers(playbackService);
    }
  }

  /**
   * Child graph for PlaybackServiceK, wired the same way as the L variant. Only its injector and
   * the superclass that injector skips differ.
   */
  private final class PlaybackServiceKComponentImpl implements PlaybackServiceKComponent {
    private final PlaybackServiceModule playbackServiceModule;

    private Provider<PlaybackServiceProxy> providePlaybackServiceProvider;
    private Provider<NotificationHelper2> notificationHelper2Provider;
    private Provider<DelayedShutdownHandler> delayedShutdownHandlerProvider;
    private Provider<PlaybackQueue> playbackQueueProvider;
    private Provider<PowerManager.WakeLock> provideWakeLockProvider;
    private Provider<DefaultMediaPlayer.Factory> factoryProvider;
    private Provider<LocalRenderer> localRendererProvider;
    private Provider<PlaybackService> playbackServiceProvider;

    private MembersInjector<PlaybackServiceK> playbackServiceKMembersInjector;
    private Provider<MediaSessionHolder> mediaSessionHolderProvider;
    private MembersInjector<ArtworkProvider> artworkProviderMembersInjector;

    /**
     * Like the L variant, each instance holds its own module and providers, so two K children
     * never share a PlaybackService.
     */
    private PlaybackServiceKComponentImpl(PlaybackServiceModule playbackServiceModuleParam) {
      if (playbackServiceModuleParam == null) {
        throw new NullPointerException();
      }
      this.playbackServiceModule = playbackServiceModuleParam;
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.providePlaybackServiceProvider = ScopedProvider.create(PlaybackServiceModule_ProvidePlaybackServiceFactory.create(playbackServiceModule));
      this.notificationHelper2Provider = NotificationHelper2_Factory.create(MembersInjectors.<NotificationHelper2>noOp(), provideAppContextProvider, provideNotificationManagerProvider, providePlaybackServiceProvider, provideINdexClientProvider);
      this.delayedShutdownHandlerProvider = ScopedProvider.create(DelayedShutdownHandler_Factory.create(MembersInjectors.<DelayedShutdownHandler>noOp(), providePlaybackServiceProvider));
      this.playbackQueueProvider = PlaybackQueue_Factory.create(provideINdexClientProvider, providePlaybackServiceProvider);
      // Each K child gets its own cached wake lock, built from the parent's single PowerManager.
      this.provideWakeLockProvider = ScopedProvider.create(PlaybackServiceModule_ProvideWakeLockFactory.create(playbackServiceModule, providePowerManagerProvider));
      this.mediaSessionHolderProvider = ScopedProvider.create(MediaSessionHolder_Factory.create(provideAppContextProvider));
      this.factoryProvider = ScopedProvider.create(DefaultMediaPlayer$Factory_Factory.create());
      this.localRendererProvider = ScopedProvider.create(LocalRenderer_Factory.create(provideAppContextProvider, provideAudioManagerProvider, factoryProvider));
      this.playbackServiceProvider = ScopedProvider.create(PlaybackService_Factory.create(provideAppContextProvider, notificationHelper2Provider, delayedShutdownHandlerProvider, playbackQueueProvider, provideWakeLockProvider, mediaSessionHolderProvider, provideINdexClientProvider, localRendererProvider, artworkProviderHelperProvider));
      // The superclass here is MediaBrowserServiceCompat from the support library, and its members
      // are not injected.
      this.playbackServiceKMembersInjector = PlaybackServiceK_MembersInjector.create(MembersInjectors.<android.support.v4.media.MediaBrowserServiceCompat>noOp(), playbackServiceProvider);
      this.artworkProviderMembersInjector = ArtworkProvider_MembersInjector.create(MembersInjectors.<ArtworkProvider>noOp(), provideArtworkAuthorityProvider, provideArtworkSchedulerProvider, provideBitmapDiskLruCacheProvider);
    }

    /**
     * As in the L variant, repeated calls hand the same cached PlaybackService to whatever service
     * object is passed.
     */
    @Override
    public void inject(PlaybackServiceK playbackService) {
      playbackServiceKMembersInjector.injectMembers(playbackService);
    }
  }
}
