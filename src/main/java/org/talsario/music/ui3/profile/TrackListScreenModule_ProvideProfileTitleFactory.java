/*
 * Supplies the profile title String to Dagger by calling TrackListScreenModule.provideProfileTitle
 * on each get(); unlike the subtitle's factory, it needs no Context.
 */
package org.talsario.music.ui3.profile;

import dagger.internal.Factory;

public final class TrackListScreenModule_ProvideProfileTitleFactory implements Factory<String> {
  private final TrackListScreenModule module;

  public TrackListScreenModule_ProvideProfileTitleFactory(TrackListScreenModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {  
    String provided = module.provideProfileTitle();
    // Null is rejected because the provider is not declared @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(TrackListScreenModule module) {  
    return new TrackListScreenModule_ProvideProfileTitleFactory(module);
  }
}
