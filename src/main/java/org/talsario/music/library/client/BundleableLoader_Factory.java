/*
 * Builds a BundleableLoader from the provided Context, then runs member injection on it before
 * returning, so injected fields are set before any caller sees the object. Each get yields a new
 * instance.
 */
package org.talsario.music.library.client;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleableLoader_Factory implements Factory<BundleableLoader> {
  private final MembersInjector<BundleableLoader> bundleableLoaderMembersInjector;
  private final Provider<Context> contextProvider;

  public BundleableLoader_Factory(MembersInjector<BundleableLoader> bundleableLoaderMembersInjector, Provider<Context> contextProvider) {  
    assert bundleableLoaderMembersInjector != null;
    this.bundleableLoaderMembersInjector = bundleableLoaderMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BundleableLoader get() {    
    BundleableLoader instance = new BundleableLoader(contextProvider.get());
    // Must follow construction, since injection needs an existing instance; skipping it leaves the
    // injected members unset.
    bundleableLoaderMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BundleableLoader> create(MembersInjector<BundleableLoader> bundleableLoaderMembersInjector, Provider<Context> contextProvider) {  
    return new BundleableLoader_Factory(bundleableLoaderMembersInjector, contextProvider);
  }
}
