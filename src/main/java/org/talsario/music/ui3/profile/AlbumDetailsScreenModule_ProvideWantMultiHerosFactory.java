/*
 * Supplies the album profile's wantMultiHeros flag from AlbumDetailsScreenModule on each get();
 * the module returns a constant false, boxed to a non-null Boolean, so this null check never
 * triggers.
 */
package org.talsario.music.ui3.profile;

import dagger.internal.Factory;

public final class AlbumDetailsScreenModule_ProvideWantMultiHerosFactory implements Factory<Boolean> {
  private final AlbumDetailsScreenModule module;

  public AlbumDetailsScreenModule_ProvideWantMultiHerosFactory(AlbumDetailsScreenModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {  
    Boolean provided = module.provideWantMultiHeros();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Boolean> create(AlbumDetailsScreenModule module) {  
    return new AlbumDetailsScreenModule_ProvideWantMultiHerosFactory(module);
  }
}
