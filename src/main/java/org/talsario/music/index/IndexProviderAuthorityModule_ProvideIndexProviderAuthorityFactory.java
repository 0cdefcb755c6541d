/*
 * Dagger Factory for the index provider's authority String: each get calls
 * IndexProviderAuthorityModule.provideIndexProviderAuthority with the application Context from the
 * injected provider.
 */
package org.talsario.music.index;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexProviderAuthorityModule_ProvideIndexProviderAuthorityFactory implements Factory<String> {
  private final IndexProviderAuthorityModule module;
  private final Provider<Context> appContextProvider;

  public IndexProviderAuthorityModule_ProvideIndexProviderAuthorityFactory(IndexProviderAuthorityModule module, Provider<Context> appContextProvider) {  
    assert module != null;
    this.module = module;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public String get() {  
    // Nothing is kept here, so each call repeats the module's work.
    String provided = module.provideIndexProviderAuthority(appContextProvider.get());
    // A null authority is rejected at injection time with a NullPointerException, instead of
    // producing Uris with no authority.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(IndexProviderAuthorityModule module, Provider<Context> appContextProvider) {  
    return new IndexProviderAuthorityModule_ProvideIndexProviderAuthorityFactory(module, appContextProvider);
  }
}
