/*
 * Supplies the genre's name as the screen title by calling the module's provideProfileTitle on
 * each get.
 */
package org.talsario.music.ui3.profile;

import dagger.internal.Factory;

public final class GenreDetailsScreenModule_ProvideProfileTitleFactory implements Factory<String> {
  private final GenreDetailsScreenModule module;

  public GenreDetailsScreenModule_ProvideProfileTitleFactory(GenreDetailsScreenModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {  
    String provided = module.provideProfileTitle();
    // A genre with no name fails here with a NullPointerException rather than showing an empty
    // title.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(GenreDetailsScreenModule module) {  
    return new GenreDetailsScreenModule_ProvideProfileTitleFactory(module);
  }
}
