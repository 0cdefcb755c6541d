/*
 * Dagger Factory for the folders authority: each get() takes the context from its provider and
 * asks the module again, keeping no result between calls.
 */
package org.talsario.music.library.mediastore;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaStoreLibraryAuthorityModule_ProvideFoldersLibraryAuthorityFactory implements Factory<String> {
  private final MediaStoreLibraryAuthorityModule module;
  private final Provider<Context> appContextProvider;

  /**
   * Both arguments must be non-null; the asserts check this only when assertions are enabled.
   */
  public MediaStoreLibraryAuthorityModule_ProvideFoldersLibraryAuthorityFactory(MediaStoreLibraryAuthorityModule module, Provider<Context> appContextProvider) {  
    assert module != null;
    this.module = module;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public String get() {  
    String provided = module.provideFoldersLibraryAuthority(appContextProvider.get());
    // A null authority is refused with a NullPointerException rather than passed on to what
    // injects it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(MediaStoreLibraryAuthorityModule module, Provider<Context> appContextProvider) {  
    return new MediaStoreLibraryAuthorityModule_ProvideFoldersLibraryAuthorityFactory(module, appContextProvider);
  }
}
