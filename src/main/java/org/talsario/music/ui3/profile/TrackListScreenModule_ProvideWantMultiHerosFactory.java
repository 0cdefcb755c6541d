/*
 * Supplies the boxed Boolean from TrackListScreenModule.provideWantMultiHeros to Dagger, with one
 * module call per get().
 */
package org.talsario.music.ui3.profile;

import dagger.internal.Factory;

public final class TrackListScreenModule_ProvideWantMultiHerosFactory implements Factory<Boolean> {
  private final TrackListScreenModule module;

  public TrackListScreenModule_ProvideWantMultiHerosFactory(TrackListScreenModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {  
    Boolean provided = module.provideWantMultiHeros();
    // The check matters for a boxed Boolean: a null would otherwise surface as a
    // NullPointerException wherever a caller unboxes it to a boolean.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Boolean> create(TrackListScreenModule module) {  
    return new TrackListScreenModule_ProvideWantMultiHerosFactory(module);
  }
}
