/*
 * Wires the artwork provider's object graph with Dagger. The Builder collects module instances,
 * and the constructor runs initialize once to chain factory providers in dependency order; the
 * accessor methods and inject then read from that chain. Most bindings are wrapped in
 * ScopedProvider, so the first get() builds the object and later calls return that same instance
 * for the life of this component. Nothing is built during initialize itself: construction happens
 * lazily, on the first accessor or inject call that needs it. Almost every binding depends,
 * directly or through other providers, on the application Context from AppContextModule, which is
 * the only module build() insists on.
 */
package org.talsario.music.artwork.provider;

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
import org.talsario.music.artwork.shared.ArtworkAuthorityModule;
import org.talsario.music.artwork.shared.ArtworkAuthorityModule_ProvideArtworkAuthorityFactory;
import org.talsario.music.artwork.shared.ArtworkPreferences;
import org.talsario.music.artwork.shared.ArtworkPreferences_Factory;
import org.talsario.music.lastfm.LastFMModule;
import org.talsario.music.lastfm.LastFMModule_ProvideLastFMFactory;
import org.talsario.music.lastfm.LastFMModule_ProvideLfmapiKEyFactory;
import org.talsario.music.lastfm.LastFMModule_ProvideLfmendpointFactory;
import org.talsario.music.lastfm.LastFMModule_ProvideOkHttpClientFactory;
import org.talsario.music.okhttp.OkHttpModule;
import org.talsario.music.okhttp.OkHttpModule_ProvideOkClientFactory;

import rx.Scheduler;

/**
 * Each instance holds its own set of scoped providers, so two components built from the same
 * Builder share module objects but not the instances those providers cache.
 */
public final class DaggerArtworkComponent implements ArtworkComponent {
  /**
   * Fed from the authority, scheduler and disk cache providers, and assigned last in initialize
   * because it needs all three already set.
   */
  private MembersInjector<ArtworkProvider> artworkProviderMembersInjector;
  private Provider<Context> provideAppContextProvider;
  private Provider<String> provideArtworkAuthorityProvider;
  private Provider<ArtworkPreferences> artworkPreferencesProvider;
  private Provider<NotificationManager> provideNotificationManagerProvider;
  private Provider<AlarmManager> provideAlarmManagerProvider;
  private Provider<AudioManager> provideAudioManagerProvider;
  private Provider<PowerManager> providePowerManagerProvider;
  private Provider<WifiManager> provideWifiManagerProvider;
  private Provider<ConnectivityManager> provideConnectivityManagerProvider;
  private Provider<OkHttpClient> provideOkClientProvider;
  /**
   * This field and provideLfmapiKEyProvider are not scoped, so each get() asks LastFMModule again
   * instead of reusing a cached value.
   */
  private Provider<String> provideLfmendpointProvider;
  private Provider<String> provideLfmapiKEyProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<LastFM> provideLastFMProvider;
  private Provider<String> provideCoverArtArchiveEndpointProvider;
  private Provider<CoverArtArchive> provideCoverArtArchiveProvider;
  private Provider<Scheduler> provideArtworkSchedulerProvider;
  private Provider<ByteArrayPool> provideByteArrayPoolProvider;
  private Provider<BitmapDiskCache> provideBitmapDiskLruCacheProvider;

  /**
   * Private so that only Builder.build() creates components. The assert fires only when JVM
   * assertions are enabled, and build() always passes itself, which is never null.
   */
  private DaggerArtworkComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each provider receives the providers it depends on as
   * arguments, so those fields must already be set, or a null provider would be captured. For
   * example, provideOkClientProvider is assigned before both the LastFM client and the
   * CoverArtArchive provider that take it.
   */
  private void initialize(final Builder builder) {

    // Created first because nearly every later binding receives it, directly or through another
    // provider.
    this.provideAppContextProvider = ScopedProvider.create(AppContextModule_ProvideAppContextFactory
        .create(builder.appContextModule));

    this.provideArtworkAuthorityProvider = ScopedProvider.create(ArtworkAuthorityModule_ProvideArtworkAuthorityFactory
        .create(builder.artworkAuthorityModule, provideAppContextProvider));

    // The noOp injector means ArtworkPreferences gets no field injection beyond what its factory
    // builds from the Context provider.
    this.artworkPreferencesProvider = ScopedProvider.create(ArtworkPreferences_Factory.create(
        MembersInjectors.<ArtworkPreferences>noOp(),
        provideAppContextProvider));

    this.provideNotificationManagerProvider = ScopedProvider.create(SystemServicesModule_ProvideNotificationManagerFactory
        .create(builder.systemServicesModule, provideAppContextProvider));

    this.provideAlarmManagerProvider = ScopedProvider.create(SystemServicesModule_ProvideAlarmManagerFactory
        .create(builder.systemServicesModule, provideAppContextProvider));

    this.provideAudioManagerProvider = ScopedProvider.create(SystemServicesModule_ProvideAudioManagerFactory
        .create(builder.systemServicesModule, provideAppContextProvider));

    this.providePowerManagerProvider = ScopedProvider.create(SystemServicesModule_ProvidePowerManagerFactory
        .create(builder.systemServicesModule, provideAppContextProvider));

    this.provideWifiManagerProvider = ScopedProvider.create(SystemServicesModule_ProvideWifiManagerFactory
        .create(builder.systemServicesModule, provideAppContextProvider));

    this.provideConnectivityManagerProvider = ScopedProvider.create(SystemServicesModule_ProvideConnectivityManagerFactory
        .create(builder.systemServicesModule, provideAppContextProvider));

    this.provideOkClientProvider = ScopedProvider.create(OkHttpModule_ProvideOkClientFactory
        .create(builder.okHttpModule, provideAppContextProvider));

    // Left unscoped, like the key below and the cover art endpoint, so the module method runs on
    // every get().
    this.provideLfmendpointProvider = LastFMModule_ProvideLfmendpointFactory
        .create(builder.lastFMModule);

    this.provideLfmapiKEyProvider = LastFMModule_ProvideLfmapiKEyFactory
        .create(builder.lastFMModule);

    // This LastFM OkHttpClient is a separate binding from the one okHttpClient() returns. It is
    // built from the base client plus the key and endpoint, and it is reachable only through
    // provideLastFMProvider.
    this.provideOkHttpClientProvider = ScopedProvider.create(LastFMModule_ProvideOkHttpClientFactory
        .create(builder.lastFMModule, provideOkClientProvider, provideLfmapiKEyProvider,
            provideLfmendpointProvider));

    // On a first lastFM() call, this scoped provider asks the module with a fresh endpoint and the
    // scoped LastFM client, which in turn pulls the base client and, through it, the Context. A
    // second call returns the cached LastFM without touching any of them.
    this.provideLastFMProvider = ScopedProvider.create(LastFMModule_ProvideLastFMFactory
        .create(builder.lastFMModule, provideLfmendpointProvider, provideOkHttpClientProvider));

    this.provideCoverArtArchiveEndpointProvider = CoverArtArchiveModule_ProvideCoverArtArchiveEndpointFactory
        .create(builder.coverArtArchiveModule);

    // Shares one base OkHttpClient instance with okHttpClient() and the LastFM client, because all
    // three read the single scoped provideOkClientProvider.
    this.provideCoverArtArchiveProvider = ScopedProvider.create(CoverArtArchiveModule_ProvideCoverArtArchiveFactory
        .create(builder.coverArtArchiveModule, provideOkClientProvider,
            provideCoverArtArchiveEndpointProvider));

    this.provideArtworkSchedulerProvider = ScopedProvider.create(ArtworkModule_ProvideArtworkSchedulerFactory
        .create(builder.artworkModule));

    this.provideByteArrayPoolProvider = ScopedProvider.create(ArtworkModule_ProvideByteArrayPoolFactory
        .create(builder.artworkModule));

    // The disk cache takes the Context, the preferences and the byte array pool, so its first
    // get() also creates and caches any of those that no earlier call has built.
    this.provideBitmapDiskLruCacheProvider = ScopedProvider.create(ArtworkModule_ProvideBitmapDiskLruCacheFactory
        .create(builder.artworkModule, provideAppContextProvider, artworkPreferencesProvider,
            provideByteArrayPoolProvider));

    // The noOp injector stands in for the supertype, so only the three providers listed here are
    // applied to an ArtworkProvider.
    this.artworkProviderMembersInjector =
        ArtworkProvider_MembersInjector.create(
            MembersInjectors.<ArtworkProvider>noOp(),
            provideArtworkAuthorityProvider, provideArtworkSchedulerProvider,
            provideBitmapDiskLruCacheProvider);
  }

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
   * Returns the base client from OkHttpModule, not the LastFM client built in initialize.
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
   * Can be called on any number of ArtworkProvider instances, and all of them receive the same
   * cached authority, scheduler and disk cache from this component.
   */
  @Override
  public void inject(ArtworkProvider object) {
    artworkProviderMembersInjector.injectMembers(object);
  }

  @Override
  public BitmapDiskCache bitmapDiskCache() {
    return provideBitmapDiskLruCacheProvider.get();
  }

  @Override
  public Scheduler artworkScheduler() {
    return provideArtworkSchedulerProvider.get();
  }

  /**
   * Setters may be called in any order and repeated, with the last value winning; only build()
   * checks that the required module is present.
   */
  public static final class Builder {
    private ArtworkModule artworkModule;
    private AppContextModule appContextModule;
    private ArtworkAuthorityModule artworkAuthorityModule;
    private SystemServicesModule systemServicesModule;
    private LastFMModule lastFMModule;
    private OkHttpModule okHttpModule;
    private CoverArtArchiveModule coverArtArchiveModule;

    private Builder() {
    }

    /**
     * Fills any unset module with a no-arg instance and stores it back into this Builder. A later
     * build() therefore reuses those same module objects while still getting new scoped providers
     * and new cached instances.
     */
    public ArtworkComponent build() {
      // Only this module has no default, so leaving it unset fails here with IllegalStateException
      // rather than producing a component.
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
      return new DaggerArtworkComponent(this);
    }

    /**
     * Every setter rejects null with NullPointerException. A module can be left unset to take its
     * default, but once set it cannot be cleared back to null.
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
  }
}
