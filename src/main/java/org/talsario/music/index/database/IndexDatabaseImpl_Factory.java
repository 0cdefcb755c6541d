/*
 * Builds IndexDatabaseImpl objects for Dagger by taking one value from each of four providers and
 * passing them straight to the constructor, with no members injection afterwards. Each get() call
 * queries every provider again, so whether the helper, the authority string, the LastFMHelper or
 * the Context is shared between instances depends on how those providers are scoped.
 */
package org.talsario.music.index.database;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.music.index.provider.LastFMHelper;

@SuppressWarnings({
    "RedundantArrayCreation",
    "RedundantCast",
    "rawtypes",
    "deprecation"
})
public final class IndexDatabaseImpl_Factory implements Factory<IndexDatabaseImpl> {
  private final Provider<IndexDatabaseHelper> helperProvider;

  private final Provider<String> indexAuthorityProvider;

  private final Provider<LastFMHelper> lastFMHelperProvider;

  private final Provider<Context> contextProvider;

  public IndexDatabaseImpl_Factory(
      Provider<IndexDatabaseHelper> helperProvider,
      Provider<String> indexAuthorityProvider,
      Provider<LastFMHelper> lastFMHelperProvider,
      Provider<Context> contextProvider) {
    // These checks reject null providers only when assertions are enabled with -ea.
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert indexAuthorityProvider != null;
    this.indexAuthorityProvider = indexAuthorityProvider;
    assert lastFMHelperProvider != null;
    this.lastFMHelperProvider = lastFMHelperProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IndexDatabaseImpl get() {
    // Providers are called in constructor parameter order: helper, authority, LastFMHelper, then
    // Context.
    return new IndexDatabaseImpl(
        helperProvider.get(),
        indexAuthorityProvider.get(),
        lastFMHelperProvider.get(),
        contextProvider.get());
  }

  // Wraps the four providers without calling any of them, so nothing is built until get() runs.
  public static Factory<IndexDatabaseImpl> create(
      Provider<IndexDatabaseHelper> helperProvider,
      Provider<String> indexAuthorityProvider,
      Provider<LastFMHelper> lastFMHelperProvider,
      Provider<Context> contextProvider) {
    return new IndexDatabaseImpl_Factory(
        helperProvider, indexAuthorityProvider, lastFMHelperProvider, contextProvider);
  }
}
