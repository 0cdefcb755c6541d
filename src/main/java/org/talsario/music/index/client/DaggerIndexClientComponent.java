/*
 * Implements IndexClientComponent by wiring providers from four modules: app context, index
 * authority, artwork authority and the client binding. The Builder supplies defaults for every
 * module except the app context, then initialize links each provider to ones created earlier. The
 * client impl is built once per component from the context and both authority strings.
 * indexClient() returns it through an unscoped module binding.
 */
package org.talsario.music.index.client;

import android.content.Context;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import org.talsario.common.core.dagger2.AppContextModule;
import org.talsario.common.core.dagger2.AppContextModule_ProvideAppContextFactory;
import org.talsario.music.artwork.shared.ArtworkAuthorityModule;
import org.talsario.music.artwork.shared.ArtworkAuthorityModule_ProvideArtworkAuthorityFactory;
import org.talsario.music.index.IndexProviderAuthorityModule;
import org.talsario.music.index.IndexProviderAuthorityModule_ProvideIndexProviderAuthorityFactory;

public final class DaggerIndexClientComponent implements IndexClientComponent {
  private Provider<String> provideIndexProviderAuthorityProvider;

  private Provider<String> provideArtworkAuthorityProvider;

  private Provider<IndexClientImpl> indexClientImplProvider;

  /**
   * Not scoped itself, but it wraps the scoped indexClientImplProvider, so every indexClient()
   * call returns the same impl instance.
   */
  private Provider<IndexClient> provideINdexClientProvider;

  private Provider<Context> provideAppContextProvider;

  private DaggerIndexClientComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The app context provider is assigned first because both authority providers and the client
   * impl read from it. The impl is assigned before the client binding that wraps it.
   */
  private void initialize(final Builder builder) {  

    this.provideAppContextProvider = ScopedProvider.create(AppContextModule_ProvideAppContextFactory.create(builder.appContextModule));

    // The index authority is unscoped and recomputed on each get, while the artwork authority
    // below is scoped and computed once.
    this.provideIndexProviderAuthorityProvider = IndexProviderAuthorityModule_ProvideIndexProviderAuthorityFactory.create(builder.indexProviderAuthorityModule, provideAppContextProvider);

    this.provideArtworkAuthorityProvider = ScopedProvider.create(ArtworkAuthorityModule_ProvideArtworkAuthorityFactory.create(builder.artworkAuthorityModule, provideAppContextProvider));

    // Argument order matters: context, index authority, artwork authority. Both authorities are
    // String providers, so swapping them would still compile.
    this.indexClientImplProvider = ScopedProvider.create(IndexClientImpl_Factory.create(provideAppContextProvider, provideIndexProviderAuthorityProvider, provideArtworkAuthorityProvider));

    this.provideINdexClientProvider = IndexClientModule_ProvideINdexClientFactory.create(builder.indexClientModule, indexClientImplProvider);
  }

  @Override
  public Context appContext() {  
    return provideAppContextProvider.get();
  }

  @Override
  public IndexClient indexClient() {  
    return provideINdexClientProvider.get();
  }

  public static final class Builder {
    private IndexClientModule indexClientModule;
    private AppContextModule appContextModule;
    private IndexProviderAuthorityModule indexProviderAuthorityModule;
    private ArtworkAuthorityModule artworkAuthorityModule;
    
    private Builder() {  
    }
    
    /**
     * Only appContextModule is required. The other three modules default to fresh instances when
     * unset.
     */
    public IndexClientComponent build() {  
      if (appContextModule == null) {
        throw new IllegalStateException("appContextModule must be set");
      }
      if (indexClientModule == null) {
         this.indexClientModule = new IndexClientModule();
      }
      if (indexProviderAuthorityModule == null) {
         this.indexProviderAuthorityModule = new IndexProviderAuthorityModule();
      }
      if (artworkAuthorityModule == null) {
         this.artworkAuthorityModule = new ArtworkAuthorityModule();
      }
      return new DaggerIndexClientComponent(this);
    }
    
    /**
     * Each setter throws NullPointerException on null input right away and returns the builder for
     * chaining.
     */
    public Builder indexClientModule(IndexClientModule indexClientModule) {  
      if (indexClientModule == null) {
        throw new NullPointerException("indexClientModule");
      }
      this.indexClientModule = indexClientModule;
      return this;
    }
    
    public Builder appContextModule(AppContextModule appContextModule) {  
      if (appContextModule == null) {
        throw new NullPointerException("appContextModule");
      }
      this.appContextModule = appContextModule;
      return this;
    }
    
    public Builder indexProviderAuthorityModule(IndexProviderAuthorityModule indexProviderAuthorityModule) {  
      if (indexProviderAuthorityModule == null) {
        throw new NullPointerException("indexProviderAuthorityModule");
      }
      this.indexProviderAuthorityModule = indexProviderAuthorityModule;
      return this;
    }
    
    public Builder artworkAuthorityModule(ArtworkAuthorityModule artworkAuthorityModule) {  
      if (artworkAuthorityModule == null) {
        throw new NullPointerException("artworkAuthorityModule");
      }
      this.artworkAuthorityModule = artworkAuthorityModule;
      return this;
    }
  }
}
