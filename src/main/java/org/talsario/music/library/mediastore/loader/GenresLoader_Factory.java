/*
 * Supplies a new GenresLoader for each get() call, built from a provided context and authority
 * string. Member injection is applied to the loader afterwards, and then the loader is returned.
 * create simply wraps the constructor.
 */
package org.talsario.music.library.mediastore.loader;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenresLoader_Factory implements Factory<GenresLoader> {
  private final MembersInjector<GenresLoader> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<String> authorityProvider;

  public GenresLoader_Factory(
      MembersInjector<GenresLoader> membersInjector,
      Provider<Context> contextProvider,
      Provider<String> authorityProvider) {
    // Checked only with JVM assertions on; without them a null provider is stored and the failure
    // shows up later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert authorityProvider != null;
    this.authorityProvider = authorityProvider;
  }

  @Override
  public GenresLoader get() {
    // Each call fetches context and authority from their providers again rather than caching them
    // here.
    GenresLoader instance = new GenresLoader(contextProvider.get(), authorityProvider.get());
    // Runs after construction, so the GenresLoader constructor must not depend on injected
    // members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GenresLoader> create(
      MembersInjector<GenresLoader> membersInjector,
      Provider<Context> contextProvider,
      Provider<String> authorityProvider) {
    return new GenresLoader_Factory(membersInjector, contextProvider, authorityProvider);
  }
}
