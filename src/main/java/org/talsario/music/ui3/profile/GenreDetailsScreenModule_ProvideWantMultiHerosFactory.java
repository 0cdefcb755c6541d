/*
 * Supplies the genre screen's multi-art hero flag by calling the module's provideWantMultiHeros on
 * each get.
 */
package org.talsario.music.ui3.profile;

import dagger.internal.Factory;

public final class GenreDetailsScreenModule_ProvideWantMultiHerosFactory implements Factory<Boolean> {
  private final GenreDetailsScreenModule module;

  public GenreDetailsScreenModule_ProvideWantMultiHerosFactory(GenreDetailsScreenModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {  
    Boolean provided = module.provideWantMultiHeros();
    // The module returns true, boxed, so this null check never fires for the genre screen.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Boolean> create(GenreDetailsScreenModule module) {  
    return new GenreDetailsScreenModule_ProvideWantMultiHerosFactory(module);
  }
}
