/*
 * Dagger implementation of CastComponent. A Builder collects the modules, and the constructor
 * wires one Provider per binding inside initialize. Every accessor just calls get() on its
 * provider. All bindings except MediaRouter are wrapped in ScopedProvider, so they are created
 * once per component and then reused. Only appContextModule must be supplied; the other modules
 * are created with defaults when build() runs.
 */
package org.talsario.music.renderer.googlecast;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.support.v7.media.MediaRouter;

import com.squareup.okhttp.OkHttpClient;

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
import org.talsario.music.okhttp.OkHttpModule;
import org.talsario.music.okhttp.OkHttpModule_ProvideOkClientFactory;

public final class DaggerCastComponent implements CastComponent {
  private Provider<Context> provideAppContextProvider;
  private Provider<OkHttpClient> provideOkClientProvider;
  private Provider<NotificationManager> provideNotificationManagerProvider;
  private Provider<AlarmManager> provideAlarmManagerProvider;
  private Provider<AudioManager> provideAudioManagerProvider;
  private Provider<PowerManager> providePowerManagerProvider;
  private Provider<WifiManager> provideWifiManagerProvider;
  private Provider<ConnectivityManager> provideConnectivityManagerProvider;
  private Provider<MediaRouter> provideMediaRouterProvider;
  private Provider<CastDeviceHolder> castDeviceHolderProvider;

  /**
   * Runs only through Builder.build(), which has already checked or filled in every module.
   */
  private DaggerCastComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the app-context provider is assigned first because every later system-service
   * and HTTP provider captures it at creation. If it were moved down, those factories would
   * receive null.
   */
  private void initialize(final Builder builder) {  
    // ScopedProvider caches the first result, so every consumer of this component shares one
    // application Context.
    this.provideAppContextProvider =
        ScopedProvider.create(AppContextModule_ProvideAppContextFactory.create(builder.appContextModule));
    // The HTTP client is also cached, so this component creates at most one client.
    this.provideOkClientProvider =
        ScopedProvider.create(OkHttpModule_ProvideOkClientFactory.create(builder.okHttpModule, provideAppContextProvider));
    // The system-service providers below follow one pattern: each wraps a module factory in
    // ScopedProvider, so every service lookup happens at most once.
    this.provideNotificationManagerProvider =
        ScopedProvider.create(SystemServicesModule_ProvideNotificationManagerFactory.create(builder.systemServicesModule, provideAppContextProvider));
    this.provideAlarmManagerProvider =
        ScopedProvider.create(SystemServicesModule_ProvideAlarmManagerFactory.create(builder.systemServicesModule, provideAppContextProvider));
    this.provideAudioManagerProvider =
        ScopedProvider.create(SystemServicesModule_ProvideAudioManagerFactory.create(builder.systemServicesModule, provideAppContextProvider));
    this.providePowerManagerProvider =
        ScopedProvider.create(SystemServicesModule_ProvidePowerManagerFactory.create(builder.systemServicesModule, provideAppContextProvider));
    this.provideWifiManagerProvider =
        ScopedProvider.create(SystemServicesModule_ProvideWifiManagerFactory.create(builder.systemServicesModule, provideAppContextProvider));
    this.provideConnectivityManagerProvider =
        ScopedProvider.create(SystemServicesModule_ProvideConnectivityManagerFactory.create(builder.systemServicesModule, provideAppContextProvider));
    // No ScopedProvider here, so each mediaRouter() call runs CastModule's provider method again
    // rather than returning a cached value.
    this.provideMediaRouterProvider =
        CastModule_ProvideMediaRouterFactory.create(builder.castModule, provideAppContextProvider);
    // Scoping here is what makes CastDeviceHolder one shared instance per component, because its
    // factory returns a new holder on every get().
    this.castDeviceHolderProvider =
        ScopedProvider.create(CastDeviceHolder_Factory.create());
  }

  /**
   * The accessors below map each interface method to its provider; a call to any of them may be
   * the first one that creates the cached value.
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
   * Returns whatever the unscoped provider yields on each call, in contrast to the cached
   * accessors.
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
   * Collects module instances for the component; each setter rejects null and returns the builder
   * for chaining.
   */
  public static final class Builder {
    private CastModule castModule;
    private OkHttpModule okHttpModule;
    private AppContextModule appContextModule;
    private SystemServicesModule systemServicesModule;

    private Builder() {  
    }

    /**
     * For example, calling builder().appContextModule(m).build() creates new CastModule,
     * OkHttpModule and SystemServicesModule instances. Leaving out appContextModule throws
     * IllegalStateException, because the app context cannot be defaulted.
     */
    public CastComponent build() {  
      if (appContextModule == null) {
        throw new IllegalStateException("appContextModule must be set");
      }
      if (castModule == null) {
        this.castModule = new CastModule();
      }
      if (okHttpModule == null) {
        this.okHttpModule = new OkHttpModule();
      }
      if (systemServicesModule == null) {
        this.systemServicesModule = new SystemServicesModule();
      }
      return new DaggerCastComponent(this);
    }

    /**
     * Required module; build() refuses to run without it.
     */
    public Builder appContextModule(AppContextModule appContextModule) {  
      if (appContextModule == null) {
        throw new NullPointerException("appContextModule");
      }
      this.appContextModule = appContextModule;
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

    public Builder systemServicesModule(SystemServicesModule systemServicesModule) {  
      if (systemServicesModule == null) {
        throw new NullPointerException("systemServicesModule");
      }
      this.systemServicesModule = systemServicesModule;
      return this;
    }
  }
}
