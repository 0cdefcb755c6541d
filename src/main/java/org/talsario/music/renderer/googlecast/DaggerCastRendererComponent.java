/*
 * Builds and wires the objects a CastRendererService needs. The Builder requires both a
 * CastRendererModule and a CastComponent, and the constructor sets up every provider once in
 * initialize. Objects exposed by the parent CastComponent (media router, audio, Wi-Fi and
 * connectivity managers, app context, OkHttp client, device holder) are fetched through small
 * adapter factories that reject null. TrackResCache and CastServer are wrapped in ScopedProvider,
 * so each component instance hands out only one of each; the other providers are not cached here.
 * inject then pushes all of them into a service's fields.
 */
package org.talsario.music.renderer.googlecast;

import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.support.v7.media.MediaRouter;

import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import org.talsario.music.renderer.googlecast.server.ArtHandler;
import org.talsario.music.renderer.googlecast.server.ArtHandler_Factory;
import org.talsario.music.renderer.googlecast.server.CastServer;
import org.talsario.music.renderer.googlecast.server.CastServer_Factory;
import org.talsario.music.renderer.googlecast.server.LocalHandler;
import org.talsario.music.renderer.googlecast.server.LocalHandler_Factory;
import org.talsario.music.renderer.googlecast.server.ProxyHandler;
import org.talsario.music.renderer.googlecast.server.ProxyHandler_Factory;
import org.talsario.music.renderer.googlecast.server.RootHandler;
import org.talsario.music.renderer.googlecast.server.RootHandler_Factory;

public final class DaggerCastRendererComponent implements CastRendererComponent {
  /**
   * Most provider fields are read only inside initialize, as arguments to later factories.
   * castRendererServiceMembersInjector is the one field inject uses.
   */
  private Provider<LocalHandler> localHandlerProvider;
  private Provider<Context> appContextProvider;
  private Provider<ProxyHandler> proxyHandlerProvider;
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<TrackResCache> trackResCacheProvider;
  private Provider<ArtHandler> artHandlerProvider;
  private Provider<CastRendererService> provideCastServiceProvider;
  private Provider<RootHandler> rootHandlerProvider;
  private Provider<WifiManager> wifiManagerProvider;
  private Provider<CastServer> castServerProvider;
  private Provider<ConnectivityManager> connectivityManagerProvider;
  private Provider<MediaRouter> mediaRouterProvider;
  private Provider<AudioManager> audioManagerProvider;
  private Provider<CastDeviceHolder> castDeviceHolderProvider;
  private MembersInjector<CastRendererService> castRendererServiceMembersInjector;
  private Provider<CastRendererServiceBinder> castRendererServiceBinderProvider;

  /**
   * build has already rejected a missing module or parent component, so initialize can capture
   * both without checking them.
   */
  private DaggerCastRendererComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the current value of the fields it is passed. A
   * provider must therefore be assigned before any line that passes it on. Moving a line above its
   * dependency would hand a null provider to a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The service provider from the module feeds two consumers: the binder and ArtHandler.
    this.provideCastServiceProvider = CastRendererModule_ProvideCastServiceFactory.create(builder.castRendererModule);

    this.castRendererServiceBinderProvider = CastRendererServiceBinder_Factory.create(MembersInjectors.<CastRendererServiceBinder>noOp(), provideCastServiceProvider);

    // Each adapter copies builder.castComponent into a final field when it is created, so later
    // setter calls on the builder do not affect it. get asks the parent component on every call.
    this.mediaRouterProvider = new Factory<MediaRouter>() {
      private final CastComponent castComponent = builder.castComponent;

          @Override
          public MediaRouter get() {
            MediaRouter provided = castComponent.mediaRouter();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.audioManagerProvider = new Factory<AudioManager>() {
      private final CastComponent castComponent = builder.castComponent;

          @Override
          public AudioManager get() {
            AudioManager provided = castComponent.audioManager();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.appContextProvider = new Factory<Context>() {
      private final CastComponent castComponent = builder.castComponent;

          @Override
          public Context get() {
            Context provided = castComponent.appContext();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.localHandlerProvider = LocalHandler_Factory.create(MembersInjectors.<LocalHandler>noOp(), appContextProvider);

    this.okHttpClientProvider = new Factory<OkHttpClient>() {
      private final CastComponent castComponent = builder.castComponent;

          @Override
          public OkHttpClient get() {
            OkHttpClient provided = castComponent.okHttpClient();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Scoped, so ProxyHandler and the service's injected field receive the same cache instance,
    // and entries one stores the other can read.
    this.trackResCacheProvider = ScopedProvider.create(TrackResCache_Factory.create(MembersInjectors.<TrackResCache>noOp()));

    this.proxyHandlerProvider = ProxyHandler_Factory.create(MembersInjectors.<ProxyHandler>noOp(), okHttpClientProvider, trackResCacheProvider);

    this.artHandlerProvider = ArtHandler_Factory.create(MembersInjectors.<ArtHandler>noOp(), provideCastServiceProvider);

    this.rootHandlerProvider = RootHandler_Factory.create(MembersInjectors.<RootHandler>noOp());

    this.wifiManagerProvider = new Factory<WifiManager>() {
      private final CastComponent castComponent = builder.castComponent;

          @Override
          public WifiManager get() {
            WifiManager provided = castComponent.wifiManager();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // CastServer is scoped, and its handler providers are asked only when that single server is
    // built. With this component, each handler is therefore created once through it, even though
    // the handler factories themselves are unscoped.
    this.castServerProvider = ScopedProvider.create(CastServer_Factory.create(MembersInjectors.<CastServer>noOp(), localHandlerProvider, proxyHandlerProvider, artHandlerProvider, rootHandlerProvider, wifiManagerProvider));

    this.connectivityManagerProvider = new Factory<ConnectivityManager>() {
      private final CastComponent castComponent = builder.castComponent;

          @Override
          public ConnectivityManager get() {
            ConnectivityManager provided = castComponent.connectivityManager();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.castDeviceHolderProvider = new Factory<CastDeviceHolder>() {
      private final CastComponent castComponent = builder.castComponent;

          @Override
          public CastDeviceHolder get() {
            CastDeviceHolder provided = castComponent.castDeviceHolder();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The arguments must follow the parameter order of CastRendererService_MembersInjector.create.
    // wifiManagerProvider and trackResCacheProvider are the same providers passed to the server
    // and proxy, so the service sees the same cache.
    this.castRendererServiceMembersInjector = CastRendererService_MembersInjector.create(MembersInjectors.noOp(), castRendererServiceBinderProvider, mediaRouterProvider, audioManagerProvider, castServerProvider, connectivityManagerProvider, wifiManagerProvider, trackResCacheProvider, castDeviceHolderProvider);
  }

  /**
   * Fills the fields of an existing service. Repeated calls on the same component give the same
   * CastServer and TrackResCache, because those two providers are scoped.
   */
  @Override
  public void inject(CastRendererService service) {
    castRendererServiceMembersInjector.injectMembers(service);
  }

  /**
   * Both setters throw NullPointerException at once on null. build throws IllegalStateException if
   * either value was never set. Calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private CastRendererModule castRendererModule;
    private CastComponent castComponent;

    private Builder() {
    }

    public CastRendererComponent build() {
      if (castRendererModule == null) {
        throw new IllegalStateException("castRendererModule must be set");
      }
      if (castComponent == null) {
        throw new IllegalStateException("castComponent must be set");
      }
      return new DaggerCastRendererComponent(this);
    }

    /**
     * Returns this so that calls can be chained before build.
     */
    public Builder castRendererModule(CastRendererModule castRendererModule) {
      if (castRendererModule == null) {
        throw new NullPointerException("castRendererModule");
      }
      this.castRendererModule = castRendererModule;
      return this;
    }

    public Builder castComponent(CastComponent castComponent) {
      if (castComponent == null) {
        throw new NullPointerException("castComponent");
      }
      this.castComponent = castComponent;
      return this;
    }
  }
}
