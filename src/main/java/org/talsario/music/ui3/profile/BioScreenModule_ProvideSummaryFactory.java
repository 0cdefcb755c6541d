/*
 * Supplies the bio screen's BioSummary by returning the module's provideSummary result on each
 * get.
 */
package org.talsario.music.ui3.profile;

import dagger.internal.Factory;

import org.talsario.music.index.model.BioSummary;

public final class BioScreenModule_ProvideSummaryFactory implements Factory<BioSummary> {
  private final BioScreenModule module;

  public BioScreenModule_ProvideSummaryFactory(BioScreenModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BioSummary get() {  
    BioSummary provided = module.provideSummary();
    // The module returns the screen's field as it is, so a BioScreen built with a null summary
    // fails here with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BioSummary> create(BioScreenModule module) {  
    return new BioScreenModule_ProvideSummaryFactory(module);
  }
}
