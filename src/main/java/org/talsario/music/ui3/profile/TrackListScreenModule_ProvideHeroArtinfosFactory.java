/*
 * Hands Dagger the hero art list from TrackListScreenModule.provideHeroArtinfos, calling the
 * module on every get() with no caching of its own. A null result is refused with a
 * NullPointerException, since the provider is not marked @Nullable.
 */
package org.talsario.music.ui3.profile;

import dagger.internal.Factory;

import java.util.List;

import org.talsario.music.model.ArtInfo;

public final class TrackListScreenModule_ProvideHeroArtinfosFactory implements Factory<List<ArtInfo>> {
  private final TrackListScreenModule module;

  public TrackListScreenModule_ProvideHeroArtinfosFactory(TrackListScreenModule module) {  
    // The assert only checks when the JVM runs with assertions enabled; otherwise a null module
    // fails later, at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public List<ArtInfo> get() {  
    List<ArtInfo> provided = module.provideHeroArtinfos();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<List<ArtInfo>> create(TrackListScreenModule module) {  
    return new TrackListScreenModule_ProvideHeroArtinfosFactory(module);
  }
}
