/*
 * Dagger factory for CastRendererServiceBinder. Each get() builds the binder through its
 * constructor, passing the provided CastRendererService, and then applies member injection.
 */
package org.talsario.music.renderer.googlecast;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CastRendererServiceBinder_Factory implements Factory<CastRendererServiceBinder> {
  private final MembersInjector<CastRendererServiceBinder> membersInjector;
  private final Provider<CastRendererService> mServiceProvider;

  public CastRendererServiceBinder_Factory(
      MembersInjector<CastRendererServiceBinder> membersInjector,
      Provider<CastRendererService> mServiceProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mServiceProvider != null;
    this.mServiceProvider = mServiceProvider;
  }

  @Override
  public CastRendererServiceBinder get() {  
    // Construction must come before injectMembers, because member injection needs an existing
    // instance; the constructor takes the provided service.
    CastRendererServiceBinder instance =
        new CastRendererServiceBinder(mServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CastRendererServiceBinder> create(
      MembersInjector<CastRendererServiceBinder> membersInjector, 
      Provider<CastRendererService> mServiceProvider) {  
    return new CastRendererServiceBinder_Factory(membersInjector, mServiceProvider);
  }
}
