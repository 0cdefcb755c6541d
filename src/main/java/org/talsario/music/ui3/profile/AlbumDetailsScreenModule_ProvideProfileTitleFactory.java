/*
 * Supplies the album profile's title from AlbumDetailsScreenModule on each get(); the album name
 * has no fallback, so an album without a name makes get() throw NullPointerException.
 */
package org.talsario.music.ui3.profile;

import dagger.internal.Factory;

public final class AlbumDetailsScreenModule_ProvideProfileTitleFactory implements Factory<String> {
  private final AlbumDetailsScreenModule module;

  public AlbumDetailsScreenModule_ProvideProfileTitleFactory(AlbumDetailsScreenModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {  
    String provided = module.provideProfileTitle();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(AlbumDetailsScreenModule module) {  
    return new AlbumDetailsScreenModule_ProvideProfileTitleFactory(module);
  }
}
