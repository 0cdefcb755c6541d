/*
 * Creates a new LibraryProviderInfoLoader from the provided Context on each get; unlike
 * BundleableLoader_Factory, no member injection step runs.
 */
package org.talsario.music.library.client;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LibraryProviderInfoLoader_Factory implements Factory<LibraryProviderInfoLoader> {
  private final Provider<Context> contextProvider;

  public LibraryProviderInfoLoader_Factory(Provider<Context> contextProvider) {  
    // Checked only when assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LibraryProviderInfoLoader get() {    
    return new LibraryProviderInfoLoader(contextProvider.get());
  }

  public static Factory<LibraryProviderInfoLoader> create(Provider<Context> contextProvider) {  
    return new LibraryProviderInfoLoader_Factory(contextProvider);
  }
}
