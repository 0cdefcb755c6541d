/*
 * Adapts IndexModule.provideIndexDatabase to a Provider. Each get asks implProvider for an
 * IndexDatabaseImpl and passes it through the module method.
 */
package org.talsario.music.index;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.music.index.database.IndexDatabase;
import org.talsario.music.index.database.IndexDatabaseImpl;

public final class IndexModule_ProvideIndexDatabaseFactory implements Factory<IndexDatabase> {
  private final IndexModule module;
  private final Provider<IndexDatabaseImpl> implProvider;

  public IndexModule_ProvideIndexDatabaseFactory(IndexModule module, Provider<IndexDatabaseImpl> implProvider) {  
    assert module != null;
    this.module = module;
    assert implProvider != null;
    this.implProvider = implProvider;
  }

  @Override
  public IndexDatabase get() {  
    // This factory does no caching itself. In DaggerIndexComponent both it and implProvider are
    // wrapped in ScopedProvider, so the impl is built once.
    IndexDatabase provided = module.provideIndexDatabase(implProvider.get());
    // A null from the module method fails here, at lookup time, with a NullPointerException,
    // instead of being handed to a caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IndexDatabase> create(IndexModule module, Provider<IndexDatabaseImpl> implProvider) {  
    return new IndexModule_ProvideIndexDatabaseFactory(module, implProvider);
  }
}
