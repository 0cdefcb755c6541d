/*
 * Builds the profile subtitle String for Dagger. Each get() first pulls a Context from
 * contextProvider and then passes it to TrackListScreenModule.provideProfileSubTitle. Both
 * dependencies are fixed at construction, and a null subtitle ends in a NullPointerException.
 */
package org.talsario.music.ui3.profile;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackListScreenModule_ProvideProfileSubTitleFactory implements Factory<String> {
  private final TrackListScreenModule module;
  private final Provider<Context> contextProvider;

  public TrackListScreenModule_ProvideProfileSubTitleFactory(TrackListScreenModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {  
    // The Context is fetched anew on every call, so the provider's own scoping decides which
    // Context the module sees.
    String provided = module.provideProfileSubTitle(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(TrackListScreenModule module, Provider<Context> contextProvider) {  
    return new TrackListScreenModule_ProvideProfileSubTitleFactory(module, contextProvider);
  }
}
