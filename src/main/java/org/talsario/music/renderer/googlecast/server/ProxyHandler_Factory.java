/*
 * Creates a new ProxyHandler on every get from an OkHttpClient and a TrackResCache, then applies
 * the members injector.
 */
package org.talsario.music.renderer.googlecast.server;

import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.talsario.music.renderer.googlecast.TrackResCache;

public final class ProxyHandler_Factory implements Factory<ProxyHandler> {
  private final MembersInjector<ProxyHandler> membersInjector;
  private final Provider<OkHttpClient> mOkClientProvider;
  private final Provider<TrackResCache> mTrackResCacheProvider;

  public ProxyHandler_Factory(MembersInjector<ProxyHandler> membersInjector, Provider<OkHttpClient> mOkClientProvider, Provider<TrackResCache> mTrackResCacheProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mOkClientProvider != null;
    this.mOkClientProvider = mOkClientProvider;
    assert mTrackResCacheProvider != null;
    this.mTrackResCacheProvider = mTrackResCacheProvider;
  }

  @Override
  public ProxyHandler get() {
    // Both providers are queried on each call. In the component the cache provider is scoped, so
    // every ProxyHandler built here shares the one cache the service also receives, while the
    // client comes from the parent component.
    ProxyHandler instance = new ProxyHandler(mOkClientProvider.get(), mTrackResCacheProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ProxyHandler> create(MembersInjector<ProxyHandler> membersInjector, Provider<OkHttpClient> mOkClientProvider, Provider<TrackResCache> mTrackResCacheProvider) {
    return new ProxyHandler_Factory(membersInjector, mOkClientProvider, mTrackResCacheProvider);
  }
}
