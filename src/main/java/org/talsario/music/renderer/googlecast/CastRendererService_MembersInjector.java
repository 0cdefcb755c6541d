/*
 * Dagger members injector for CastRendererService. The MortarService superclass injector runs
 * first, and then each injectable field is filled from its own Provider. The instance handed to
 * injectMembers must not be null.
 */
package org.talsario.music.renderer.googlecast;

import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.support.v7.media.MediaRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.talsario.common.core.mortar.MortarService;
import org.talsario.music.renderer.googlecast.server.CastServer;

public final class CastRendererService_MembersInjector implements MembersInjector<CastRendererService> {
  private final MembersInjector<MortarService> supertypeInjector;
  private final Provider<CastRendererServiceBinder> mBinderProvider;
  private final Provider<MediaRouter> mMediaRouterProvider;
  private final Provider<AudioManager> mAudioManagerProvider;
  private final Provider<CastServer> mCastServerProvider;
  private final Provider<ConnectivityManager> mConnectivityManagerProvider;
  private final Provider<WifiManager> mWifiManagerProvider;
  private final Provider<TrackResCache> mTrackResCacheProvider;
  private final Provider<CastDeviceHolder> mCastDeviceHolderProvider;

  public CastRendererService_MembersInjector(
      MembersInjector<MortarService> supertypeInjector,
      Provider<CastRendererServiceBinder> mBinderProvider,
      Provider<MediaRouter> mMediaRouterProvider,
      Provider<AudioManager> mAudioManagerProvider,
      Provider<CastServer> mCastServerProvider,
      Provider<ConnectivityManager> mConnectivityManagerProvider,
      Provider<WifiManager> mWifiManagerProvider,
      Provider<TrackResCache> mTrackResCacheProvider,
      Provider<CastDeviceHolder> mCastDeviceHolderProvider) {  
    // Null checks here are assert statements, so without assertions enabled a null provider is
    // accepted and only fails when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mBinderProvider != null;
    this.mBinderProvider = mBinderProvider;
    assert mMediaRouterProvider != null;
    this.mMediaRouterProvider = mMediaRouterProvider;
    assert mAudioManagerProvider != null;
    this.mAudioManagerProvider = mAudioManagerProvider;
    assert mCastServerProvider != null;
    this.mCastServerProvider = mCastServerProvider;
    assert mConnectivityManagerProvider != null;
    this.mConnectivityManagerProvider = mConnectivityManagerProvider;
    assert mWifiManagerProvider != null;
    this.mWifiManagerProvider = mWifiManagerProvider;
    assert mTrackResCacheProvider != null;
    this.mTrackResCacheProvider = mTrackResCacheProvider;
    assert mCastDeviceHolderProvider != null;
    this.mCastDeviceHolderProvider = mCastDeviceHolderProvider;
  }

  @Override
  public void injectMembers(CastRendererService instance) {  
    // Rejects null explicitly with a NullPointerException instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before subclass fields, so inherited state is in place first.
    supertypeInjector.injectMembers(instance);
    // Each field takes one get() from its provider. Whether this is a shared or a new object
    // depends on how that provider is scoped in the owning component.
    instance.mBinder = mBinderProvider.get();
    instance.mMediaRouter = mMediaRouterProvider.get();
    instance.mAudioManager = mAudioManagerProvider.get();
    instance.mCastServer = mCastServerProvider.get();
    instance.mConnectivityManager = mConnectivityManagerProvider.get();
    instance.mWifiManager = mWifiManagerProvider.get();
    instance.mTrackResCache = mTrackResCacheProvider.get();
    instance.mCastDeviceHolder = mCastDeviceHolderProvider.get();
  }

  /**
   * Static entry point that simply forwards all providers to the constructor in the same order.
   */
  public static MembersInjector<CastRendererService> create(
      MembersInjector<MortarService> supertypeInjector,
      Provider<CastRendererServiceBinder> mBinderProvider,
      Provider<MediaRouter> mMediaRouterProvider,
      Provider<AudioManager> mAudioManagerProvider,
      Provider<CastServer> mCastServerProvider,
      Provider<ConnectivityManager> mConnectivityManagerProvider,
      Provider<WifiManager> mWifiManagerProvider,
      Provider<TrackResCache> mTrackResCacheProvider,
      Provider<CastDeviceHolder> mCastDeviceHolderProvider) {  
    return new CastRendererService_MembersInjector(supertypeInjector, mBinderProvider, mMediaRouterProvider, mAudioManagerProvider, mCastServerProvider, mConnectivityManagerProvider, mWifiManagerProvider, mTrackResCacheProvider, mCastDeviceHolderProvider);
  }
}
