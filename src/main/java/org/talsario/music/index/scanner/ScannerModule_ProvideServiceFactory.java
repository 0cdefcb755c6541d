package org.talsario.music.index.scanner;

import dagger.internal.Factory;

public final class ScannerModule_ProvideServiceFactory implements Factory<ScannerService> {
  private final ScannerModule module;

  public ScannerModule_ProvideServiceFactory(ScannerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ScannerService get() {
    // The module hands back the service it was built with, so every get() gives that one service.
    ScannerService provided = module.provideService();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ScannerService> create(ScannerModule module) {
    return new ScannerModule_ProvideServiceFactory(module);
  }
}
