/*
 * Fills a DevicePickerActivity's four dependency fields from providers, after first running the
 * injector given for its AppCompatActivity superclass. The providers are fixed at construction.
 * Each injectMembers call asks every provider for a fresh value and writes the fields directly, so
 * those fields must stay visible within this package.
 */
package org.talsario.music.renderer.googlecast.ui;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.media.MediaRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.talsario.music.renderer.googlecast.CastDeviceHolder;

public final class DevicePickerActivity_MembersInjector implements MembersInjector<DevicePickerActivity> {
  private final Provider<MediaRouter> mMediaRouterProvider;

  private final Provider<ConnectivityManager> mConnectivityManagerProvider;

  private final Provider<WifiManager> mWifiManagerProvider;

  private final Provider<CastDeviceHolder> mCastDeviceHolderProvider;

  /**
   * Runs before any DevicePickerActivity field is set.
   */
  private final MembersInjector<AppCompatActivity> supertypeInjector;

  public DevicePickerActivity_MembersInjector(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<MediaRouter> mMediaRouterProvider,
      Provider<ConnectivityManager> mConnectivityManagerProvider,
      Provider<WifiManager> mWifiManagerProvider,
      Provider<CastDeviceHolder> mCastDeviceHolderProvider) {
    // These asserts are checked only when assertions are enabled; otherwise a null provider
    // surfaces later as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mMediaRouterProvider != null;
    this.mMediaRouterProvider = mMediaRouterProvider;
    assert mConnectivityManagerProvider != null;
    this.mConnectivityManagerProvider = mConnectivityManagerProvider;
    assert mWifiManagerProvider != null;
    this.mWifiManagerProvider = mWifiManagerProvider;
    assert mCastDeviceHolderProvider != null;
    this.mCastDeviceHolderProvider = mCastDeviceHolderProvider;
  }

  @Override
  public void injectMembers(DevicePickerActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // An exception from a provider, such as a null rejected by the parent component, stops
    // injection here and leaves the later fields unset.
    instance.mMediaRouter = mMediaRouterProvider.get();
    instance.mConnectivityManager = mConnectivityManagerProvider.get();
    instance.mWifiManager = mWifiManagerProvider.get();
    instance.mCastDeviceHolder = mCastDeviceHolderProvider.get();
  }

  /**
   * Static factory that passes its arguments unchanged to the constructor, in the same order.
   */
  public static MembersInjector<DevicePickerActivity> create(
      MembersInjector<AppCompatActivity> supertypeInjector,
      Provider<MediaRouter> mMediaRouterProvider,
      Provider<ConnectivityManager> mConnectivityManagerProvider,
      Provider<WifiManager> mWifiManagerProvider,
      Provider<CastDeviceHolder> mCastDeviceHolderProvider) {
    return new DevicePickerActivity_MembersInjector(
        supertypeInjector,
        mMediaRouterProvider,
        mConnectivityManagerProvider,
        mWifiManagerProvider,
        mCastDeviceHolderProvider);
  }
}
