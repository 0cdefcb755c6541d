/*
 * Constructs a CastServer from five providers (the local, proxy, art and root handlers plus the
 * Wi-Fi manager), calling each once per get and then running the members injector. The static
 * create and the public constructor take the same arguments in the same order.
 */
package org.talsario.music.renderer.googlecast.server;

import android.net.wifi.WifiManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CastServer_Factory implements Factory<CastServer> {
  private final MembersInjector<CastServer> membersInjector;
  private final Provider<LocalHandler> mLocalHandlerProvider;
  private final Provider<ProxyHandler> mProxyHandlerProvider;
  private final Provider<ArtHandler> mArtHandlerProvider;
  private final Provider<RootHandler> mRootHandlerProvider;
  private final Provider<WifiManager> mWifiManagerProvider;

  /**
   * These null checks run only with assertions enabled. Otherwise a null provider shows up as a
   * NullPointerException on the first get.
   */
  public CastServer_Factory(MembersInjector<CastServer> membersInjector, Provider<LocalHandler> mLocalHandlerProvider, Provider<ProxyHandler> mProxyHandlerProvider, Provider<ArtHandler> mArtHandlerProvider, Provider<RootHandler> mRootHandlerProvider, Provider<WifiManager> mWifiManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mLocalHandlerProvider != null;
    this.mLocalHandlerProvider = mLocalHandlerProvider;
    assert mProxyHandlerProvider != null;
    this.mProxyHandlerProvider = mProxyHandlerProvider;
    assert mArtHandlerProvider != null;
    this.mArtHandlerProvider = mArtHandlerProvider;
    assert mRootHandlerProvider != null;
    this.mRootHandlerProvider = mRootHandlerProvider;
    assert mWifiManagerProvider != null;
    this.mWifiManagerProvider = mWifiManagerProvider;
  }

  @Override
  public CastServer get() {
    // Java evaluates the arguments left to right, so the local handler is obtained first and the
    // Wi-Fi manager last; an exception from one provider skips the later ones. Members are
    // injected only after the constructor has returned.
    CastServer instance = new CastServer(mLocalHandlerProvider.get(), mProxyHandlerProvider.get(), mArtHandlerProvider.get(), mRootHandlerProvider.get(), mWifiManagerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CastServer> create(MembersInjector<CastServer> membersInjector, Provider<LocalHandler> mLocalHandlerProvider, Provider<ProxyHandler> mProxyHandlerProvider, Provider<ArtHandler> mArtHandlerProvider, Provider<RootHandler> mRootHandlerProvider, Provider<WifiManager> mWifiManagerProvider) {
    return new CastServer_Factory(membersInjector, mLocalHandlerProvider, mProxyHandlerProvider, mArtHandlerProvider, mRootHandlerProvider, mWifiManagerProvider);
  }
}
