/*
 * Supplies Dagger with the GalleryScreen by calling GalleryScreenModule.provideScreen on every
 * get(). A null screen is rejected with a NullPointerException rather than injected.
 */
package org.talsario.music.ui3.gallery;

import dagger.internal.Factory;

public final class GalleryScreenModule_ProvideScreenFactory implements Factory<GalleryScreen> {
  private final GalleryScreenModule module;

  public GalleryScreenModule_ProvideScreenFactory(GalleryScreenModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public GalleryScreen get() {  
    GalleryScreen provided = module.provideScreen();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GalleryScreen> create(GalleryScreenModule module) {  
    return new GalleryScreenModule_ProvideScreenFactory(module);
  }
}
