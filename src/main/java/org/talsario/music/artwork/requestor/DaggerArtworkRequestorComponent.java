/*
 * Wires the artwork requestor object graph: the builder collects three modules, initialize chains
 * the provider for each binding onto the providers it depends on, and each accessor reads one
 * provider. Every provider is wrapped in ScopedProvider, so the first get() creates the object and
 * later calls return that same instance. The result is one context, authority, preferences object
 * and request manager per component.
 */
package org.talsario.music.artwork.requestor;

import android.content.Context;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import org.talsario.common.core.dagger2.AppContextModule;
import org.talsario.common.core.dagger2.AppContextModule_ProvideAppContextFactory;
import org.talsario.music.artwork.shared.ArtworkAuthorityModule;
import org.talsario.music.artwork.shared.ArtworkAuthorityModule_ProvideArtworkAuthorityFactory;
import org.talsario.music.artwork.shared.ArtworkPreferences;
import org.talsario.music.artwork.shared.ArtworkPreferences_Factory;

public final class DaggerArtworkRequestorComponent implements ArtworkRequestorComponent {
  private Provider<Context> provideAppContextProvider;
  private Provider<String> provideArtworkAuthorityProvider;
  private Provider<ArtworkPreferences> artworkPreferencesProvider;
  private Provider<ArtworkRequestManagerImpl> artworkRequestManagerImplProvider;
  private Provider<ArtworkRequestManager> provideArtworkRequestManagerProvider;

  private DaggerArtworkRequestorComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider is built from fields assigned above it, so moving a line earlier
   * would hand a null provider to its factory.
   */
  private void initialize(final Builder builder) {  

    this.provideAppContextProvider = ScopedProvider.create(AppContextModule_ProvideAppContextFactory.create(builder.appContextModule));

    // The authority depends on the app context provider, so both resolve to the same cached
    // context.
    this.provideArtworkAuthorityProvider = ScopedProvider.create(ArtworkAuthorityModule_ProvideArtworkAuthorityFactory.create(builder.artworkAuthorityModule, provideAppContextProvider));

    // Preferences get a no-op members injector, so they are set up only through their context
    // constructor.
    this.artworkPreferencesProvider = ScopedProvider.create(ArtworkPreferences_Factory.create(MembersInjectors.<ArtworkPreferences>noOp(), provideAppContextProvider));

    this.artworkRequestManagerImplProvider = ScopedProvider.create(ArtworkRequestManagerImpl_Factory.create(provideAppContextProvider, provideArtworkAuthorityProvider));

    // The interface binding wraps the implementation provider, and both are cached, so
    // artworkRequestManager() returns the same object that the implementation provider yields.
    this.provideArtworkRequestManagerProvider = ScopedProvider.create(ArtworkRequestorModule_ProvideArtworkRequestManagerFactory.create(builder.artworkRequestorModule, artworkRequestManagerImplProvider));
  }

  @Override
  public ArtworkRequestManager artworkRequestManager() {
    return provideArtworkRequestManagerProvider.get();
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
  public Context appContext() {
    return provideAppContextProvider.get();
  }

  public static final class Builder {
    private ArtworkRequestorModule artworkRequestorModule;
    private ArtworkAuthorityModule artworkAuthorityModule;
    private AppContextModule appContextModule;
  
    private Builder() {  
    }
  
    /**
     * The two modules with no-argument constructors are filled with defaults when unset, but the
     * app-context module must be supplied, or build() throws IllegalStateException.
     */
    public ArtworkRequestorComponent build() {  
      if (artworkRequestorModule == null) {
        this.artworkRequestorModule = new ArtworkRequestorModule();
      }
      if (artworkAuthorityModule == null) {
        this.artworkAuthorityModule = new ArtworkAuthorityModule();
      }
      if (appContextModule == null) {
        throw new IllegalStateException("appContextModule must be set");
      }
      return new DaggerArtworkRequestorComponent(this);
    }
  
    /**
     * Setters reject null with NullPointerException and return the builder for chaining; calling
     * one twice keeps the last module.
     */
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
  
    public Builder appContextModule(AppContextModule appContextModule) {  
      if (appContextModule == null) {
        throw new NullPointerException("appContextModule");
      }
      this.appContextModule = appContextModule;
      return this;
    }
  }
}
