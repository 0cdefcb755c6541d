/*
 * Wires up an object graph for the music app. The Builder collects module instances, build() fills
 * in defaults and constructs the component, and initialize() creates one Provider per dependency,
 * passing earlier providers into the factories of later ones. Most providers are wrapped in
 * ScopedProvider, so the first get() builds the object and later calls return that same object for
 * the life of this component. The four String providers for endpoints, the API key and the index
 * authority are not wrapped, so they ask their module again on every call. The accessors and
 * inject() only read these providers, so nothing is built until something asks for it.
 */
package org.talsario.music;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import de.umass.lastfm.LastFM;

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
import org.talsario.music.artwork.cache.BitmapDiskCache;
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
import org.talsario.music.artwork.shared.ArtworkAuthorityModule;
import org.talsario.music.artwork.shared.ArtworkAuthorityModule_ProvideArtworkAuthorityFactory;
import org.talsario.music.artwork.shared.ArtworkPreferences;
import org.talsario.music.artwork.shared.ArtworkPreferences_Factory;
import org.talsario.music.index.IndexModule;
import org.talsario.music.index.IndexModule_ProvideIndexDatabaseFactory;
import org.talsario.music.index.IndexProviderAuthorityModule;
import org.talsario.music.index.IndexProviderAuthorityModule_ProvideIndexProviderAuthorityFactory;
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
import org.talsario.music.okhttp.OkHttpModule;
import org.talsario.music.okhttp.OkHttpModule_ProvideOkClientFactory;

import rx.Scheduler;

/**
 * Each instance holds its own set of cached objects. Two components built from one Builder share
 * the module objects but not the singletons those modules provide.
 */
public final class DaggerProviderComponent implements ProviderComponent {
  private Provider<IndexDatabaseHelper> indexDatabaseHelperProvider;

  private Provider<LastFMHelper> lastFMHelperProvider;

  private Provider<IndexDatabaseImpl> indexDatabaseImplProvider;

  private Provider<IndexDatabase> provideIndexDatabaseProvider;

  private Provider<LastFM> provideLastFMProvider;

  private Provider<BitmapDiskCache> provideBitmapDiskLruCacheProvider;

  /**
   * Sets fields on an ArtworkProvider that was created elsewhere; inject() uses it, and it never
   * creates instances.
   */
  private MembersInjector<ArtworkProvider> artworkProviderMembersInjector;

  private Provider<NotificationManager> provideNotificationManagerProvider;

  private Provider<AlarmManager> provideAlarmManagerProvider;

  private Provider<AudioManager> provideAudioManagerProvider;

  private Provider<PowerManager> providePowerManagerProvider;

  private Provider<WifiManager> provideWifiManagerProvider;

  private Provider<ConnectivityManager> provideConnectivityManagerProvider;

  /**
   * A LastFM-specific client built from the base client in provideOkClientProvider plus the API
   * key and endpoint. Only provideLastFMProvider reads it, and okHttpClient() does not return it.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Context> provideAppContextProvider;

  private Provider<ArtworkPreferences> artworkPreferencesProvider;

  private Provider<CoverArtArchive> provideCoverArtArchiveProvider;

  private Provider<Scheduler> provideArtworkSchedulerProvider;

  private Provider<ByteArrayPool> provideByteArrayPoolProvider;

  /**
   * The OkHttpModule client. The LastFM client and CoverArtArchive are built from it, and
   * okHttpClient() returns it.
   */
  private Provider<OkHttpClient> provideOkClientProvider;

  /**
   * This and the three String providers below are not scoped, so each get() calls the module
   * method again instead of returning a cached value.
   */
  private Provider<String> provideIndexProviderAuthorityProvider;

  private Provider<String> provideLfmendpointProvider;

  private Provider<String> provideLfmapiKEyProvider;

  private Provider<String> provideCoverArtArchiveEndpointProvider;

  private Provider<String> provideArtworkAuthorityProvider;

  private DaggerProviderComponent(Builder builder) {  
    // Checked only when Java assertions are enabled; the constructor is private and build() passes
    // the builder itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  

    // Assigned first because nearly every later provider takes it. Each factory receives the
    // field's current value, so moving an assignment below the code that uses it would hand that
    // factory null.
    this.provideAppContextProvider =
        ScopedProvider.create(AppContextModule_ProvideAppContextFactory.create(builder.appContextModule));

    this.provideArtworkAuthorityProvider =
        ScopedProvider.create(
            ArtworkAuthorityModule_ProvideArtworkAuthorityFactory.create(
                builder.artworkAuthorityModule, provideAppContextProvider));

    // noOp() means nothing is injected into ArtworkPreferences beyond its constructor arguments;
    // scoping gives every consumer the same preferences object.
    this.artworkPreferencesProvider =
        ScopedProvider.create(
            ArtworkPreferences_Factory.create(
                MembersInjectors.<ArtworkPreferences>noOp(), provideAppContextProvider));

    // All six system-service providers share one SystemServicesModule and the app context. Each is
    // scoped, so each manager is fetched once per component.
    this.provideNotificationManagerProvider =
        ScopedProvider.create(
            SystemServicesModule_ProvideNotificationManagerFactory.create(
                builder.systemServicesModule, provideAppContextProvider));

    this.provideAlarmManagerProvider =
        ScopedProvider.create(
            SystemServicesModule_ProvideAlarmManagerFactory.create(
                builder.systemServicesModule, provideAppContextProvider));

    this.provideAudioManagerProvider =
        ScopedProvider.create(
            SystemServicesModule_ProvideAudioManagerFactory.create(
                builder.systemServicesModule, provideAppContextProvider));

    this.providePowerManagerProvider =
        ScopedProvider.create(
            SystemServicesModule_ProvidePowerManagerFactory.create(
                builder.systemServicesModule, provideAppContextProvider));

    this.provideWifiManagerProvider =
        ScopedProvider.create(
            SystemServicesModule_ProvideWifiManagerFactory.create(
                builder.systemServicesModule, provideAppContextProvider));

    this.provideConnectivityManagerProvider =
        ScopedProvider.create(
            SystemServicesModule_ProvideConnectivityManagerFactory.create(
                builder.systemServicesModule, provideAppContextProvider));

    // The base HTTP client. It must be assigned before the LastFM and CoverArtArchive providers
    // that take it.
    this.provideOkClientProvider =
        ScopedProvider.create(
            OkHttpModule_ProvideOkClientFactory.create(
                builder.okHttpModule, provideAppContextProvider));

    // The endpoint is unscoped and is passed both to the LastFM client and to LastFM itself, so
    // each of those constructions asks the module for it separately.
    this.provideLfmendpointProvider =
        LastFMModule_ProvideLfmendpointFactory.create(builder.lastFMModule);

    this.provideLfmapiKEyProvider = LastFMModule_ProvideLfmapiKEyFactory.create(builder.lastFMModule);

    // Receives Provider objects rather than values, so nothing is fetched until this client is
    // first requested through provideLastFMProvider.
    this.provideOkHttpClientProvider =
        ScopedProvider.create(
            LastFMModule_ProvideOkHttpClientFactory.create(
                builder.lastFMModule,
                provideOkClientProvider,
                provideLfmapiKEyProvider,
                provideLfmendpointProvider));

    // Example: the first lastFM() call builds LastFM from a fresh endpoint and the LastFM client.
    // That client is built from the cached base client, the key and the endpoint. Both results are
    // then cached, so a second lastFM() returns the same object without touching any module.
    this.provideLastFMProvider =
        ScopedProvider.create(
            LastFMModule_ProvideLastFMFactory.create(
                builder.lastFMModule, provideLfmendpointProvider, provideOkHttpClientProvider));

    this.provideCoverArtArchiveEndpointProvider =
        CoverArtArchiveModule_ProvideCoverArtArchiveEndpointFactory.create(
            builder.coverArtArchiveModule);

    // Shares the same base client instance that okHttpClient() returns, because both read the
    // scoped provideOkClientProvider.
    this.provideCoverArtArchiveProvider =
        ScopedProvider.create(
            CoverArtArchiveModule_ProvideCoverArtArchiveFactory.create(
                builder.coverArtArchiveModule,
                provideOkClientProvider,
                provideCoverArtArchiveEndpointProvider));

    // Scoped, so artworkScheduler() and every injected ArtworkProvider get one shared Scheduler.
    this.provideArtworkSchedulerProvider =
        ScopedProvider.create(ArtworkModule_ProvideArtworkSchedulerFactory.create(
            builder.artworkModule));

    this.provideByteArrayPoolProvider =
        ScopedProvider.create(ArtworkModule_ProvideByteArrayPoolFactory.create(
            builder.artworkModule));

    // Depends on the preferences and the byte pool, so both must be assigned above. The cache
    // itself is built once per component, and bitmapDiskCache() and inject() hand out that one
    // object.
    this.provideBitmapDiskLruCacheProvider =
        ScopedProvider.create(
            ArtworkModule_ProvideBitmapDiskLruCacheFactory.create(
                builder.artworkModule,
                provideAppContextProvider,
                artworkPreferencesProvider,
                provideByteArrayPoolProvider));

    // Each injectMembers() call sets the authority, scheduler and disk cache on the given
    // ArtworkProvider. All three providers are scoped, so repeated injections receive identical
    // objects. noOp() means nothing is injected for supertypes.
    this.artworkProviderMembersInjector =
        ArtworkProvider_MembersInjector.create(
            MembersInjectors.<ArtworkProvider>noOp(),
            provideArtworkAuthorityProvider,
            provideArtworkSchedulerProvider,
            provideBitmapDiskLruCacheProvider);

    // Scoped, so IndexDatabaseImpl works against a single helper instance.
    this.indexDatabaseHelperProvider =
        ScopedProvider.create(
            IndexDatabaseHelper_Factory.create(
                MembersInjectors.<IndexDatabaseHelper>noOp(), provideAppContextProvider));

    // Unlike the artwork authority, this provider is not scoped, so indexProviderAuthority() and
    // IndexDatabaseImpl each trigger a fresh module call.
    this.provideIndexProviderAuthorityProvider =
        IndexProviderAuthorityModule_ProvideIndexProviderAuthorityFactory.create(
            builder.indexProviderAuthorityModule, provideAppContextProvider);

    this.lastFMHelperProvider =
        ScopedProvider.create(LastFMHelper_Factory.create(provideLastFMProvider));

    // Needs the helper, the index authority and LastFMHelper assigned above, and LastFMHelper
    // needs LastFM. This is the longest chain, so the first indexDatabase() call may also build
    // the HTTP clients and LastFM.
    this.indexDatabaseImplProvider =
        ScopedProvider.create(
            IndexDatabaseImpl_Factory.create(
                indexDatabaseHelperProvider,
                provideIndexProviderAuthorityProvider,
                lastFMHelperProvider,
                provideAppContextProvider));

    // The public IndexDatabase comes from IndexModule over the scoped implementation; both layers
    // are cached.
    this.provideIndexDatabaseProvider =
        ScopedProvider.create(
            IndexModule_ProvideIndexDatabaseFactory.create(
                builder.indexModule, indexDatabaseImplProvider));
  }

  @Override
  public Context appContext() {  
    // Returns the same Context on every call because its provider is scoped.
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
   * Returns the OkHttpModule client, not the LastFM-specific one held in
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
   * Fills an existing ArtworkProvider rather than creating one. Calling it twice on the same
   * object sets the same cached values again.
   */
  @Override
  public void inject(ArtworkProvider arg0) {  
    artworkProviderMembersInjector.injectMembers(arg0);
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

  /**
   * Not cached: each call runs the module method again.
   */
  @Override
  public String indexProviderAuthority() {  
    return provideIndexProviderAuthorityProvider.get();
  }

  @Override
  public LastFMHelper lastFMHelper() {  
    return lastFMHelperProvider.get();
  }

  /**
   * Holds module instances until build(). Only appContextModule has no default, and each setter
   * rejects null, so a field is null only when its setter was never called.
   */
  public static final class Builder {
    private IndexModule indexModule;

    private AppContextModule appContextModule;

    private ArtworkModule artworkModule;

    private ArtworkAuthorityModule artworkAuthorityModule;

    private SystemServicesModule systemServicesModule;

    private LastFMModule lastFMModule;

    private OkHttpModule okHttpModule;

    private CoverArtArchiveModule coverArtArchiveModule;

    private IndexProviderAuthorityModule indexProviderAuthorityModule;

    private Builder(){  
    }

    /**
     * Fails fast when the app context module is missing, since it has no default and most
     * providers depend on it; every other module gets a no-argument instance. The defaults are
     * stored in the builder, so a second build() reuses them while producing a new component with
     * its own cached objects.
     */
    public ProviderComponent build() {  
      if (appContextModule == null) {
        throw new IllegalStateException("appContextModule must be set");
      }
      if (artworkModule == null) {
        this.artworkModule = new ArtworkModule();
      }
      if (artworkAuthorityModule == null) {
        this.artworkAuthorityModule = new ArtworkAuthorityModule();
      }
      if (systemServicesModule == null) {
        this.systemServicesModule = new SystemServicesModule();
      }
      if (lastFMModule == null) {
        this.lastFMModule = new LastFMModule();
      }
      if (okHttpModule == null) {
        this.okHttpModule = new OkHttpModule();
      }
      if (coverArtArchiveModule == null) {
        this.coverArtArchiveModule = new CoverArtArchiveModule();
      }
      if (indexModule == null) {
        this.indexModule = new IndexModule();
      }
      if (indexProviderAuthorityModule == null) {
        this.indexProviderAuthorityModule = new IndexProviderAuthorityModule();
      }
      return new DaggerProviderComponent(this);
    }

    /**
     * Required before build(). Passing null throws here rather than later in build().
     */
    public Builder appContextModule(AppContextModule appContextModule) {  
      if (appContextModule == null) {
        throw new NullPointerException("appContextModule");
      }
      this.appContextModule = appContextModule;
      return this;
    }

    public Builder artworkModule(ArtworkModule artworkModule) {  
      if (artworkModule == null) {
        throw new NullPointerException("artworkModule");
      }
      this.artworkModule = artworkModule;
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

    public Builder lastFMModule(LastFMModule lastFMModule) {  
      if (lastFMModule == null) {
        throw new NullPointerException("lastFMModule");
      }
      this.lastFMModule = lastFMModule;
      return this;
    }

    public Builder okHttpModule(OkHttpModule okHttpModule) {  
      if (okHttpModule == null) {
        throw new NullPointerException("okHttpModule");
      }
      this.okHttpModule = okHttpModule;
      return this;
    }

    public Builder coverArtArchiveModule(CoverArtArchiveModule coverArtArchiveModule) {  
      if (coverArtArchiveModule == null) {
        throw new NullPointerException("coverArtArchiveModule");
      }
      this.coverArtArchiveModule = coverArtArchiveModule;
      return this;
    }

    /**
     * Optional; if this is never called, build() supplies a new IndexModule.
     */
    public Builder indexModule(IndexModule indexModule) {
      if (indexModule == null) {
        throw new NullPointerException("indexModule");
      }
      this.indexModule = indexModule;
      return this;
    }

    public Builder indexProviderAuthorityModule(IndexProviderAuthorityModule indexProviderAuthorityModule) {
      if (indexProviderAuthorityModule == null) {
        throw new NullPointerException("indexProviderAuthorityModule");
      }
      this.indexProviderAuthorityModule = indexProviderAuthorityModule;
      return this;
    }
  }
}
