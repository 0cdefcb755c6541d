/*
 * Supplies the album profile's subtitle from AlbumDetailsScreenModule on each get(); the module
 * turns a missing artist name into an empty string before this null check is reached.
 */
package org.talsario.music.ui3.profile;

import dagger.internal.Factory;

public final class AlbumDetailsScreenModule_ProvideProfileSubTitleFactory implements Factory<String> {
  private final AlbumDetailsScreenModule module;

  public AlbumDetailsScreenModule_ProvideProfileSubTitleFactory(AlbumDetailsScreenModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {  
    String provided = module.provideProfileSubTitle();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(AlbumDetailsScreenModule module) {  
    return new AlbumDetailsScreenModule_ProvideProfileSubTitleFactory(module);
  }
}
