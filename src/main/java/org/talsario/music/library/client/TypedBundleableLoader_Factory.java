/*
 * Makes a new TypedBundleableLoader for a Bundleable type T on each get, passing it the provided
 * Context. T is chosen at create time and checked only by the compiler, as construction is
 * identical for every T.
 */
package org.talsario.music.library.client;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.bundleable.Bundleable;

public final class TypedBundleableLoader_Factory<T extends Bundleable> implements Factory<TypedBundleableLoader<T>> {
  private final Provider<Context> contextProvider;

  public TypedBundleableLoader_Factory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public TypedBundleableLoader<T> get() {    
    return new TypedBundleableLoader<T>(contextProvider.get());
  }

  /**
   * Static so that T can be inferred from the target type at the call site.
   */
  public static <T extends Bundleable> Factory<TypedBundleableLoader<T>> create(Provider<Context> contextProvider) {  
    return new TypedBundleableLoader_Factory<T>(contextProvider);
  }
}
