/*
 * Wires the application context, a shared OkHttp client, the Last.fm endpoint and API key, a
 * second Last.fm client and the LastFM instance into one object graph. A Builder collects the
 * modules, then the private constructor runs initialize, which chains each provider to the ones it
 * needs: context feeds the base client, which with key and endpoint feeds the second client, which
 * with endpoint feeds LastFM. Scoped providers hand out one cached instance per component, while
 * endpoint and key are fetched from the module again on every request.
 */
package org.talsario.music.lastfm;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.ScopedProvider;

import de.umass.lastfm.LastFM;

import javax.inject.Provider;

import org.talsario.common.core.dagger2.AppContextModule;
import org.talsario.common.core.dagger2.AppContextModule_ProvideAppContextFactory;
import org.talsario.music.okhttp.OkHttpModule;
import org.talsario.music.okhttp.OkHttpModule_ProvideOkClientFactory;

public final class DaggerLastFMComponent implements LastFMComponent {
  private Provider<Context> provideAppContextProvider;
  private Provider<OkHttpClient> provideOkClientProvider;
  /**
   * Not scoped, so every get calls back into LastFMModule rather than reusing an earlier value.
   */
  private Provider<String> provideLfmendpointProvider;
  private Provider<String> provideLfmapiKEyProvider;
  /**
   * Distinct from provideOkClientProvider: built from that client plus key and endpoint, and
   * exposed only indirectly through LastFM.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<LastFM> provideLastFMProvider;

  /**
   * Reached only from Builder.build, which guarantees all three modules are set; the assert runs
   * only with assertions enabled.
   */
  private DaggerLastFMComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider fields as they stand now, so a dependency
   * assigned later would be captured as null.
   */
  private void initialize(final Builder builder) {
    this.provideAppContextProvider =
        ScopedProvider.create(AppContextModule_ProvideAppContextFactory.create(builder.appContextModule));
    this.provideOkClientProvider =
        ScopedProvider.create(OkHttpModule_ProvideOkClientFactory.create(
            builder.okHttpModule, provideAppContextProvider));
    this.provideLfmendpointProvider =
        LastFMModule_ProvideLfmendpointFactory.create(builder.lastFMModule);
    this.provideLfmapiKEyProvider =
        LastFMModule_ProvideLfmapiKEyFactory.create(builder.lastFMModule);
    this.provideOkHttpClientProvider =
        ScopedProvider.create(LastFMModule_ProvideOkHttpClientFactory.create(
            builder.lastFMModule, provideOkClientProvider, provideLfmapiKEyProvider, provideLfmendpointProvider));
    this.provideLastFMProvider =
        ScopedProvider.create(
            LastFMModule_ProvideLastFMFactory.create(
                builder.lastFMModule, provideLfmendpointProvider, provideOkHttpClientProvider));
  }

  /**
   * Returns the base client from OkHttpModule, not the one LastFM uses; repeated calls give the
   * same instance.
   */
  @Override
  public OkHttpClient okHttpClient() {
    return provideOkClientProvider.get();
  }

  @Override
  public LastFM lastFM() {
    return provideLastFMProvider.get();
  }

  public static final class Builder {
    private AppContextModule appContextModule;
    private LastFMModule lastFMModule;
    private OkHttpModule okHttpModule;

    private Builder() {
    }

    /**
     * Only the context module is mandatory; the other two fall back to default instances.
     */
    public LastFMComponent build() {
      if (appContextModule == null) {
          throw new IllegalStateException("appContextModule must be set");
      }
      if (lastFMModule == null) {
        this.lastFMModule = new LastFMModule();
      }
      if (okHttpModule == null) {
        this.okHttpModule = new OkHttpModule();
      }
      return new DaggerLastFMComponent(this);
    }

    public Builder appContextModule(AppContextModule appContextModule) {
      // Null is rejected at once, so a missing context module surfaces only from build.
      if (appContextModule == null) {
        throw new NullPointerException("appContextModule");
      }
      this.appContextModule = appContextModule;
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
  }
}
