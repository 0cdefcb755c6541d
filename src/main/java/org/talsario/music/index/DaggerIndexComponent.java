/*
 * Implements IndexComponent by building a graph of Provider objects from the five modules held by
 * the Builder. The Builder fills in default modules, then the constructor calls initialize. That
 * method wires each provider from ones created before it: app context, HTTP client, LastFM
 * settings and client, then database helper, authority, LastFM helper and finally the index
 * database. Providers wrapped in ScopedProvider hand out one instance per component, while the
 * others run their module method on every get. Each accessor just calls get on its matching
 * provider.
 */
package org.talsario.music.index;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import de.umass.lastfm.LastFM;

import javax.inject.Provider;

import org.talsario.common.core.dagger2.AppContextModule;
import org.talsario.common.core.dagger2.AppContextModule_ProvideAppContextFactory;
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

public final class DaggerIndexComponent implements IndexComponent {
  private Provider<IndexDatabaseHelper> indexDatabaseHelperProvider;

  private Provider<String> provideIndexProviderAuthorityProvider;

  private Provider<LastFMHelper> lastFMHelperProvider;

  private Provider<IndexDatabaseImpl> indexDatabaseImplProvider;

  /**
   * Holds the IndexDatabase binding, which hands back the same scoped IndexDatabaseImpl instance
   * that indexDatabaseImplProvider builds.
   */
  private Provider<IndexDatabase> provideIndexDatabaseProvider;

  private Provider<Context> provideAppContextProvider;

  /**
   * Holds the base client from OkHttpModule. It is returned by okHttpClient() and also feeds the
   * LastFM-specific client below.
   */
  private Provider<OkHttpClient> provideOkClientProvider;

  private Provider<LastFM> provideLastFMProvider;

  /**
   * The endpoint and API key providers are not scoped, so every get reruns the LastFMModule method
   * for them.
   */
  private Provider<String> provideLfmendpointProvider;

  private Provider<String> provideLfmapiKEyProvider;

  /**
   * Holds a second OkHttpClient, distinct from provideOkClientProvider, that LastFMModule builds
   * from the base client, the API key and the endpoint. Only provideLastFMProvider consumes it.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * The constructor is private, and its only caller is Builder.build(), after every module field
   * other than the required app context has been given a default.
   */
  private DaggerIndexComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters here. Each factory stores the provider reference it is handed at creation, so a
   * provider must be assigned before any factory that takes it. Moving a line above its
   * dependencies would pass a still-null field.
   */
  private void initialize(final Builder builder) {  

    // Comes first because the HTTP client, database helper, authority and database impl all take
    // the app context provider.
    this.provideAppContextProvider = ScopedProvider.create(AppContextModule_ProvideAppContextFactory.create(builder.appContextModule));

    this.provideOkClientProvider = ScopedProvider.create(OkHttpModule_ProvideOkClientFactory.create(builder.okHttpModule, provideAppContextProvider));

    this.provideLfmendpointProvider = LastFMModule_ProvideLfmendpointFactory.create(builder.lastFMModule);

    this.provideLfmapiKEyProvider = LastFMModule_ProvideLfmapiKEyFactory.create(builder.lastFMModule);

    // Scoped, so the key and endpoint are read once, when the first LastFM client is built, even
    // though their own providers are unscoped.
    this.provideOkHttpClientProvider = ScopedProvider.create(LastFMModule_ProvideOkHttpClientFactory.create(builder.lastFMModule, provideOkClientProvider, provideLfmapiKEyProvider, provideLfmendpointProvider));

    this.provideLastFMProvider = ScopedProvider.create(LastFMModule_ProvideLastFMFactory.create(builder.lastFMModule, provideLfmendpointProvider, provideOkHttpClientProvider));

    // The no-op members injector means nothing is injected into IndexDatabaseHelper fields after
    // construction. Only the constructor receives the app context.
    this.indexDatabaseHelperProvider = ScopedProvider.create(IndexDatabaseHelper_Factory.create(MembersInjectors.<IndexDatabaseHelper>noOp(), provideAppContextProvider));

    // The authority is not scoped. Each call recomputes it from the package name, so the package
    // "org.talsario.music" gives "org.talsario.music.provider.index".
    this.provideIndexProviderAuthorityProvider = IndexProviderAuthorityModule_ProvideIndexProviderAuthorityFactory.create(builder.indexProviderAuthorityModule, provideAppContextProvider);

    this.lastFMHelperProvider = ScopedProvider.create(LastFMHelper_Factory.create(provideLastFMProvider));

    // The database impl needs the helper, the authority, the LastFM helper and the context, so it
    // is wired after all four.
    this.indexDatabaseImplProvider = ScopedProvider.create(IndexDatabaseImpl_Factory.create(indexDatabaseHelperProvider, provideIndexProviderAuthorityProvider, lastFMHelperProvider, provideAppContextProvider));

    // Both this provider and the impl provider are scoped, so repeated indexDatabase() calls
    // return the same object.
    this.provideIndexDatabaseProvider = ScopedProvider.create(IndexModule_ProvideIndexDatabaseFactory.create(builder.indexModule, indexDatabaseImplProvider));
  }

  @Override
  public Context appContext() {  
    return provideAppContextProvider.get();
  }

  @Override
  public OkHttpClient okHttpClient() {  
    return provideOkClientProvider.get();
  }

  @Override
  public LastFM lastFM() {  
    return provideLastFMProvider.get();
  }

  @Override
  public IndexDatabase indexDatabase() {  
    return provideIndexDatabaseProvider.get();
  }

  @Override
  public String indexProviderAuthority() {  
    return provideIndexProviderAuthorityProvider.get();
  }

  @Override
  public LastFMHelper lastFMHelper() {  
    return lastFMHelperProvider.get();
  }

  /**
   * Collects module instances for build(). Setting the same module twice keeps the last one.
   */
  public static final class Builder {
    private AppContextModule appContextModule;
    private IndexModule indexModule;
    private IndexProviderAuthorityModule indexProviderAuthorityModule;
    private LastFMModule lastFMModule;
    private OkHttpModule okHttpModule;
    
    private Builder() {  
    }
    
    public IndexComponent build() {  
      // The app context module is the only one without a default, since it carries the Context
      // every other binding depends on.
      if (appContextModule == null) {
        throw new IllegalStateException("appContextModule must be set");
      }
      // The remaining modules fall back to fresh no-argument instances, so callers need to set
      // them only to override behaviour.
      if (indexModule == null) {
         this.indexModule = new IndexModule();
      }
      if (indexProviderAuthorityModule == null) {
         this.indexProviderAuthorityModule = new IndexProviderAuthorityModule();
      }
      if (lastFMModule == null) {
         this.lastFMModule = new LastFMModule();
      }
      if (okHttpModule == null) {
         this.okHttpModule = new OkHttpModule();
      }
      return new DaggerIndexComponent(this);
    }
    
    /**
     * Every setter rejects null at once with a NullPointerException naming the module, rather than
     * failing later in build or initialize.
     */
    public Builder appContextModule(AppContextModule appContextModule) {  
      if (appContextModule == null) {
        throw new NullPointerException("appContextModule");
      }
      this.appContextModule = appContextModule;
      return this;
    }
    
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
