/*
 * Builds a new ArtHandler on every get, using the CastRendererService the provider returns at that
 * moment, then applies the members injector. Because the service is fetched at get time rather
 * than when the factory is created, the provider can resolve it lazily. The constructor's asserts
 * check the arguments only when assertions are enabled.
 */
package org.talsario.music.renderer.googlecast.server;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.music.renderer.googlecast.CastRendererService;

public final class ArtHandler_Factory implements Factory<ArtHandler> {
  private final MembersInjector<ArtHandler> membersInjector;
  private final Provider<CastRendererService> mServiceProvider;

  public ArtHandler_Factory(MembersInjector<ArtHandler> membersInjector, Provider<CastRendererService> mServiceProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mServiceProvider != null;
    this.mServiceProvider = mServiceProvider;
  }

  @Override
  public ArtHandler get() {
    ArtHandler instance = new ArtHandler(mServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ArtHandler> create(MembersInjector<ArtHandler> membersInjector, Provider<CastRendererService> mServiceProvider) {
    return new ArtHandler_Factory(membersInjector, mServiceProvider);
  }
}
