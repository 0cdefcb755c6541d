/*
 * Builds a new AlbumsLoader on every get() call, passing it a context and an authority string
 * taken from providers. Member injection then runs on the new loader before it is returned. create
 * is a static shortcut for the constructor.
 */
package org.talsario.music.library.mediastore.loader;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlbumsLoader_Factory implements Factory<AlbumsLoader> {
  private final MembersInjector<AlbumsLoader> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<String> authorityProvider;

  public AlbumsLoader_Factory(
      MembersInjector<AlbumsLoader> membersInjector,
      Provider<Context> contextProvider,
      Provider<String> authorityProvider) {
    // These null checks only run when JVM assertions are enabled; otherwise a null provider is
    // stored and only surfaces when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert authorityProvider != null;
    this.authorityProvider = authorityProvider;
  }

  @Override
  public AlbumsLoader get() {
    // Both providers are queried afresh on each call, so whether loaders share a context depends
    // on how those providers are bound.
    AlbumsLoader instance = new AlbumsLoader(contextProvider.get(), authorityProvider.get());
    // Injection runs after construction, so injected fields are still unset while the constructor
    // runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AlbumsLoader> create(
      MembersInjector<AlbumsLoader> membersInjector,
      Provider<Context> contextProvider,
      Provider<String> authorityProvider) {
    return new AlbumsLoader_Factory(membersInjector, contextProvider, authorityProvider);
  }
}
