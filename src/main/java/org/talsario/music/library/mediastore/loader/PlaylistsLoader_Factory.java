/*
 * Supplies PlaylistsLoader instances to Dagger: create() or the constructor stores the members
 * injector and the context and authority providers, and get() reads both providers on every call,
 * so no loader is cached between calls.
 */
package org.talsario.music.library.mediastore.loader;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new PlaylistsLoader from the current provider values and then runs field
 * injection.
 */
public final class PlaylistsLoader_Factory implements Factory<PlaylistsLoader> {
  private final MembersInjector<PlaylistsLoader> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<String> authorityProvider;

  public PlaylistsLoader_Factory(
      MembersInjector<PlaylistsLoader> membersInjector,
      Provider<Context> contextProvider,
      Provider<String> authorityProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider surfaces as an
    // exception at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert authorityProvider != null;
    this.authorityProvider = authorityProvider;
  }

  @Override
  public PlaylistsLoader get() {
    PlaylistsLoader instance = new PlaylistsLoader(contextProvider.get(), authorityProvider.get());
    // Injection follows construction, so injected fields are still unset while the PlaylistsLoader
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PlaylistsLoader> create(
      MembersInjector<PlaylistsLoader> membersInjector,
      Provider<Context> contextProvider,
      Provider<String> authorityProvider) {
    return new PlaylistsLoader_Factory(membersInjector, contextProvider, authorityProvider);
  }
}
