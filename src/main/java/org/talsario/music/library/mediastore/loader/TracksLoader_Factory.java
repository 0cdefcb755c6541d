/*
 * Produces a new TracksLoader on each get() call. Unlike the other loaders, it needs a third
 * dependency, a StorageLookup, besides the context and the authority string. All three
 * dependencies come from providers that are queried anew on each call. Member injection runs after
 * construction, and create forwards to the constructor.
 */
package org.talsario.music.library.mediastore.loader;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.music.library.mediastore.provider.StorageLookup;

public final class TracksLoader_Factory implements Factory<TracksLoader> {
  private final MembersInjector<TracksLoader> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<String> authorityProvider;

  private final Provider<StorageLookup> storageLookupProvider;

  public TracksLoader_Factory(
      MembersInjector<TracksLoader> membersInjector,
      Provider<Context> contextProvider,
      Provider<String> authorityProvider,
      Provider<StorageLookup> storageLookupProvider) {
    // All four checks apply only when JVM assertions are enabled; a null provider otherwise goes
    // unnoticed until get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert authorityProvider != null;
    this.authorityProvider = authorityProvider;
    assert storageLookupProvider != null;
    this.storageLookupProvider = storageLookupProvider;
  }

  @Override
  public TracksLoader get() {
    // Argument order must match the TracksLoader constructor: context, then authority, then
    // storage lookup. Each provider is called once per get(), so whether loaders share a
    // StorageLookup depends on how it is bound.
    TracksLoader instance = new TracksLoader(contextProvider.get(), authorityProvider.get(), storageLookupProvider.get());
    // Injection follows construction, so members it sets are unset during the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TracksLoader> create(
      MembersInjector<TracksLoader> membersInjector,
      Provider<Context> contextProvider,
      Provider<String> authorityProvider,
      Provider<StorageLookup> storageLookupProvider) {
    return new TracksLoader_Factory(membersInjector, contextProvider, authorityProvider, storageLookupProvider);
  }
}
