/*
 * A Dagger factory for the wantMultiHeros flag. get returns the module's boxed answer, which is
 * always true for playlists, so the profile views pass the listed items' art to the hero.
 */
package org.talsario.music.ui3.profile;

import dagger.internal.Factory;

public final class PlaylistDetailsScreenModule_ProvideWantMultiHerosFactory implements Factory<Boolean> {
  private final PlaylistDetailsScreenModule module;

  public PlaylistDetailsScreenModule_ProvideWantMultiHerosFactory(PlaylistDetailsScreenModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {  
    // The value is a boxed Boolean, and the views inject it into a primitive boolean field, so a
    // null here would otherwise fail later, on unboxing.
    Boolean provided = module.provideWantMultiHeros();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Boolean> create(PlaylistDetailsScreenModule module) {  
    return new PlaylistDetailsScreenModule_ProvideWantMultiHerosFactory(module);
  }
}
