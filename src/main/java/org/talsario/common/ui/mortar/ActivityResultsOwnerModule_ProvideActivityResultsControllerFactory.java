/*
 * A Dagger factory for the ActivityResultsController binding. Each get() takes an
 * ActivityResultsOwner from the owner provider and returns it unchanged through the module.
 * Whether repeated calls yield one owner depends on the provider passed in and on any scoped
 * wrapper around this factory.
 */
package org.talsario.common.ui.mortar;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityResultsOwnerModule_ProvideActivityResultsControllerFactory implements Factory<ActivityResultsController> {
  private final ActivityResultsOwnerModule module;
  private final Provider<ActivityResultsOwner> ownerProvider;

  public ActivityResultsOwnerModule_ProvideActivityResultsControllerFactory(ActivityResultsOwnerModule module, Provider<ActivityResultsOwner> ownerProvider) {  
    assert module != null;
    this.module = module;
    assert ownerProvider != null;
    this.ownerProvider = ownerProvider;
  }

  @Override
  public ActivityResultsController get() {  
    ActivityResultsController provided = module.provideActivityResultsController(ownerProvider.get());
    // A null from the module fails here with NullPointerException, because the binding is not
    // @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ActivityResultsController> create(ActivityResultsOwnerModule module, Provider<ActivityResultsOwner> ownerProvider) {  
    return new ActivityResultsOwnerModule_ProvideActivityResultsControllerFactory(module, ownerProvider);
  }
}
