/*
 * Adapts the module's provideMetaExtractor into a provider: each get() fetches the implementation,
 * passes it through the module and rejects a null result.
 */
package org.talsario.music.index.scanner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScannerModule_ProvideMetaExtractorFactory implements Factory<MetaExtractor> {
  private final ScannerModule module;

  private final Provider<MetaExtractorImpl> implProvider;

  public ScannerModule_ProvideMetaExtractorFactory(
      ScannerModule module, Provider<MetaExtractorImpl> implProvider) {
    assert module != null;
    this.module = module;
    assert implProvider != null;
    this.implProvider = implProvider;
  }

  @Override
  public MetaExtractor get() {
    // When wired by DaggerScannerComponent, the impl provider is scoped, so repeated calls return
    // the same extractor. A null from the module fails at once with NullPointerException.
    MetaExtractor provided = module.provideMetaExtractor(implProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MetaExtractor> create(
      ScannerModule module, Provider<MetaExtractorImpl> implProvider) {
    return new ScannerModule_ProvideMetaExtractorFactory(module, implProvider);
  }
}
