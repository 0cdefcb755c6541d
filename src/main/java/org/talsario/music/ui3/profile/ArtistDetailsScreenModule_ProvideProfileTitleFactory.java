/*
 * Supplies the artist screen's title string from the module's provideProfileTitle, calling it on
 * each get.
 */
package org.talsario.music.ui3.profile;

import dagger.internal.Factory;

public final class ArtistDetailsScreenModule_ProvideProfileTitleFactory implements Factory<String> {
  private final ArtistDetailsScreenModule module;

  public ArtistDetailsScreenModule_ProvideProfileTitleFactory(ArtistDetailsScreenModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {  
    String provided = module.provideProfileTitle();
    // A null title fails here with a NullPointerException, so users of this binding never receive
    // null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(ArtistDetailsScreenModule module) {  
    return new ArtistDetailsScreenModule_ProvideProfileTitleFactory(module);
  }
}
