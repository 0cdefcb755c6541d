/*
 * Turns IndexClientModule.provideINdexClient into a Provider. Each get fetches an IndexClientImpl,
 * passes it through the module method and returns it as an IndexClient.
 */
package org.talsario.music.index.client;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexClientModule_ProvideINdexClientFactory implements Factory<IndexClient> {
  private final IndexClientModule module;
  private final Provider<IndexClientImpl> implProvider;

  public IndexClientModule_ProvideINdexClientFactory(IndexClientModule module, Provider<IndexClientImpl> implProvider) {  
    assert module != null;
    this.module = module;
    assert implProvider != null;
    this.implProvider = implProvider;
  }

  @Override
  public IndexClient get() {  
    IndexClient provided = module.provideINdexClient(implProvider.get());
    // A null from the module method is rejected here with a NullPointerException, so callers of
    // indexClient() never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IndexClient> create(IndexClientModule module, Provider<IndexClientImpl> implProvider) {  
    return new IndexClientModule_ProvideINdexClientFactory(module, implProvider);
  }
}
