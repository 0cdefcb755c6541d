/*
 * Supplies the bio screen's art list by calling the module's provideArtinfos on each get.
 */
package org.talsario.music.ui3.profile;

import dagger.internal.Factory;

import java.util.List;

import org.talsario.music.model.ArtInfo;

public final class BioScreenModule_ProvideArtinfosFactory implements Factory<List<ArtInfo>> {
  private final BioScreenModule module;

  public BioScreenModule_ProvideArtinfosFactory(BioScreenModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public List<ArtInfo> get() {  
    List<ArtInfo> provided = module.provideArtinfos();
    // A null list would stop here with a NullPointerException; the module's singletonList never
    // returns null, so this check only guards the contract.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<List<ArtInfo>> create(BioScreenModule module) {  
    return new BioScreenModule_ProvideArtinfosFactory(module);
  }
}
