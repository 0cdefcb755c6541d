/*
 * Creates ArtistsLoader instances on demand: each get() builds a fresh loader from a provided
 * context and authority string. It then applies member injection to the loader before returning
 * it. The static create method only forwards to the constructor.
 */
package org.talsario.music.library.mediastore.loader;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArtistsLoader_Factory implements Factory<ArtistsLoader> {
  private final MembersInjector<ArtistsLoader> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<String> authorityProvider;

  public ArtistsLoader_Factory(
      MembersInjector<ArtistsLoader> membersInjector,
      Provider<Context> contextProvider,
      Provider<String> authorityProvider) {
    // These asserts are skipped unless JVM assertions are enabled, so a null provider may be kept
    // and only fail once get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert authorityProvider != null;
    this.authorityProvider = authorityProvider;
  }

  @Override
  public ArtistsLoader get() {
    // Providers are asked again on every get(), so repeated calls may receive different values
    // unless the bindings are scoped.
    ArtistsLoader instance = new ArtistsLoader(contextProvider.get(), authorityProvider.get());
    // Fields filled by injection are not available inside the ArtistsLoader constructor, since
    // this step runs afterwards.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ArtistsLoader> create(
      MembersInjector<ArtistsLoader> membersInjector,
      Provider<Context> contextProvider,
      Provider<String> authorityProvider) {
    return new ArtistsLoader_Factory(membersInjector, contextProvider, authorityProvider);
  }
}
