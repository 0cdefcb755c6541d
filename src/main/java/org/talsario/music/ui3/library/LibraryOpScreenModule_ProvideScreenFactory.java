/*
 * Hands Dagger the LibraryOpScreen held by LibraryOpScreenModule, calling module.provideScreen()
 * on each get(). This is how the presenter receives the screen whose op and folder it acts on.
 */
package org.talsario.music.ui3.library;

import dagger.internal.Factory;

public final class LibraryOpScreenModule_ProvideScreenFactory implements Factory<LibraryOpScreen> {
  private final LibraryOpScreenModule module;

  public LibraryOpScreenModule_ProvideScreenFactory(LibraryOpScreenModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public LibraryOpScreen get() {  
    LibraryOpScreen provided = module.provideScreen();
    // A null screen is refused here with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LibraryOpScreen> create(LibraryOpScreenModule module) {  
    return new LibraryOpScreenModule_ProvideScreenFactory(module);
  }
}
