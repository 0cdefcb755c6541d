/*
 * Dagger Factory for the artwork provider's authority String: each get asks ArtworkAuthorityModule
 * for it, using the Context from the injected provider, and refuses a null result.
 */
package org.talsario.music.artwork.shared;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArtworkAuthorityModule_ProvideArtworkAuthorityFactory implements Factory<String> {
  private final ArtworkAuthorityModule module;

  private final Provider<Context> contextProvider;

  public ArtworkAuthorityModule_ProvideArtworkAuthorityFactory(
      ArtworkAuthorityModule module, Provider<Context> contextProvider) {
    // These asserts only check when assertions are enabled; otherwise a null module or provider
    // fails later, inside get.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    String provided = module.provideArtworkAuthority(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(
      ArtworkAuthorityModule module, Provider<Context> contextProvider) {
    return new ArtworkAuthorityModule_ProvideArtworkAuthorityFactory(module, contextProvider);
  }
}
