/*
 * Dagger Factory that asks LastFMModule for the api key on every get(), and turns a null key into
 * a NullPointerException instead of handing it on.
 */
package org.talsario.music.lastfm;

import dagger.internal.Factory;

public final class LastFMModule_ProvideLfmapiKEyFactory implements Factory<String> {
  private final LastFMModule module;

  public LastFMModule_ProvideLfmapiKEyFactory(LastFMModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {  
    String provided = module.provideLfmapiKEy();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(LastFMModule module) {  
    return new LastFMModule_ProvideLfmapiKEyFactory(module);
  }
}
