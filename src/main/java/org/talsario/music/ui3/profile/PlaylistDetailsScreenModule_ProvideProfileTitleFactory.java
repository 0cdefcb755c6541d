/*
 * A Dagger factory for the profile title. get returns the playlist's name from provideProfileTitle
 * and throws rather than pass on null.
 */
package org.talsario.music.ui3.profile;

import dagger.internal.Factory;

public final class PlaylistDetailsScreenModule_ProvideProfileTitleFactory implements Factory<String> {
  private final PlaylistDetailsScreenModule module;

  public PlaylistDetailsScreenModule_ProvideProfileTitleFactory(PlaylistDetailsScreenModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {  
    String provided = module.provideProfileTitle();
    // A playlist whose name is null makes this throw, so the profile view is never given a null
    // title.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(PlaylistDetailsScreenModule module) {  
    return new PlaylistDetailsScreenModule_ProvideProfileTitleFactory(module);
  }
}
