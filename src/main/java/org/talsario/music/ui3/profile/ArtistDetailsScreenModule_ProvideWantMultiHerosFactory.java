/*
 * Supplies the artist screen's Boolean choice of a multi-art hero by calling the module's
 * provideWantMultiHeros on each get.
 */
package org.talsario.music.ui3.profile;

import dagger.internal.Factory;

public final class ArtistDetailsScreenModule_ProvideWantMultiHerosFactory implements Factory<Boolean> {
  private final ArtistDetailsScreenModule module;

  public ArtistDetailsScreenModule_ProvideWantMultiHerosFactory(ArtistDetailsScreenModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {  
    Boolean provided = module.provideWantMultiHeros();
    // The value is a boxed Boolean, so the module can return null; that case is rejected here with
    // a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Boolean> create(ArtistDetailsScreenModule module) {  
    return new ArtistDetailsScreenModule_ProvideWantMultiHerosFactory(module);
  }
}
