/*
 * Supplies the ArtworkRequestManager binding by passing an implementation instance from its
 * provider through the module's provide method.
 */
package org.talsario.music.artwork.requestor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArtworkRequestorModule_ProvideArtworkRequestManagerFactory implements Factory<ArtworkRequestManager> {
  private final ArtworkRequestorModule module;

  private final Provider<ArtworkRequestManagerImpl> imlProvider;

  public ArtworkRequestorModule_ProvideArtworkRequestManagerFactory(
      ArtworkRequestorModule module, Provider<ArtworkRequestManagerImpl> imlProvider) {
    assert module != null;
    this.module = module;
    assert imlProvider != null;
    this.imlProvider = imlProvider;
  }

  @Override
  public ArtworkRequestManager get() {
    // The module method returns its argument unchanged, so this yields the implementation object
    // itself as the interface type.
    ArtworkRequestManager provided = module.provideArtworkRequestManager(imlProvider.get());
    // A null from the provide method is rejected here rather than handed to callers, because the
    // binding is not marked nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ArtworkRequestManager> create(
      ArtworkRequestorModule module, Provider<ArtworkRequestManagerImpl> imlProvider) {
    return new ArtworkRequestorModule_ProvideArtworkRequestManagerFactory(module, imlProvider);
  }
}
