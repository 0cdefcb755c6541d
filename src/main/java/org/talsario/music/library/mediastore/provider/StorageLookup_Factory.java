/*
 * Creates a StorageLookup from the application context supplied by its provider.
 */
package org.talsario.music.library.mediastore.provider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageLookup_Factory implements Factory<StorageLookup> {
  private final Provider<Context> appContextProvider;

  public StorageLookup_Factory(Provider<Context> appContextProvider) {
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public StorageLookup get() {
    // No caching here: every get constructs a new StorageLookup, and the component wraps this
    // factory in ScopedProvider to keep a single instance.
    return new StorageLookup(appContextProvider.get());
  }

  public static Factory<StorageLookup> create(Provider<Context> appContextProvider) {
    return new StorageLookup_Factory(appContextProvider);
  }
}
