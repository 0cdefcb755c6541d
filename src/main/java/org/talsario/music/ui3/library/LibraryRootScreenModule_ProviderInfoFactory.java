/*
 * Hands Dagger the LibraryProviderInfo held by LibraryRootScreenModule, calling
 * module.providerInfo() on each get(). This is the provider that a root screen's bindings are
 * built with.
 */
package org.talsario.music.ui3.library;

import dagger.internal.Factory;

import org.talsario.music.library.LibraryProviderInfo;

public final class LibraryRootScreenModule_ProviderInfoFactory implements Factory<LibraryProviderInfo> {
  private final LibraryRootScreenModule module;

  public LibraryRootScreenModule_ProviderInfoFactory(LibraryRootScreenModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public LibraryProviderInfo get() {  
    LibraryProviderInfo provided = module.providerInfo();
    // A null provider info is refused with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LibraryProviderInfo> create(LibraryRootScreenModule module) {  
    return new LibraryRootScreenModule_ProviderInfoFactory(module);
  }
}
