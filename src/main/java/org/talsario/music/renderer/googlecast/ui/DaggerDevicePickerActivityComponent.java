/*
 * Builds the object graph that fills a DevicePickerActivity's dependency fields from a parent
 * CastComponent. Four providers fetch MediaRouter, ConnectivityManager, WifiManager and
 * CastDeviceHolder from that component and reject null. The providers are combined into one
 * members injector, and inject hands each activity to it. A Builder must receive a CastComponent
 * before build; if no module is supplied, build creates a default one.
 */
package org.talsario.music.renderer.googlecast.ui;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.support.v7.media.MediaRouter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.talsario.music.renderer.googlecast.CastComponent;
import org.talsario.music.renderer.googlecast.CastDeviceHolder;

public final class DaggerDevicePickerActivityComponent implements DevicePickerActivityComponent {
  /**
   * Set once in initialize; inject delegates all of its work to this injector.
   */
  private MembersInjector<DevicePickerActivity> devicePickerActivityMembersInjector;

  private Provider<MediaRouter> mediaRouterProvider;

  private Provider<ConnectivityManager> connectivityManagerProvider;

  private Provider<WifiManager> wifiManagerProvider;

  private Provider<CastDeviceHolder> castDeviceHolderProvider;

  /**
   * Only Builder.build calls this, and only after it has checked castComponent, so initialize can
   * read builder.castComponent without another null check.
   */
  private DaggerDevicePickerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The four providers must exist before the members injector is created, because create takes
   * them as arguments and its asserts reject nulls.
   */
  private void initialize(final Builder builder) {

    this.mediaRouterProvider =
        new Factory<MediaRouter>() {
          // Copies the reference when the provider is constructed, so a later castComponent call
          // on the same Builder does not change what this provider reads.
          private final CastComponent castComponent = builder.castComponent;

          @Override
          public MediaRouter get() {
            // Asks the parent on every get, so whether instances are shared depends on how
            // CastComponent provides them, not on this class.
            MediaRouter provided = castComponent.mediaRouter();
            // A null from the parent fails here, when the activity is injected, instead of leaving
            // a null field in the activity.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.connectivityManagerProvider =
        new Factory<ConnectivityManager>() {
          private final CastComponent castComponent = builder.castComponent;

          @Override
          public ConnectivityManager get() {
            ConnectivityManager provided = castComponent.connectivityManager();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.wifiManagerProvider =
        new Factory<WifiManager>() {
          private final CastComponent castComponent = builder.castComponent;

          @Override
          public WifiManager get() {
            WifiManager provided = castComponent.wifiManager();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.castDeviceHolderProvider =
        new Factory<CastDeviceHolder>() {
          private final CastComponent castComponent = builder.castComponent;

          @Override
          public CastDeviceHolder get() {
            CastDeviceHolder provided = castComponent.castDeviceHolder();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The no-op supertype injector means no AppCompatActivity fields are injected. The provider
    // arguments must stay in create's parameter order: router, connectivity, Wi-Fi, holder.
    this.devicePickerActivityMembersInjector =
        DevicePickerActivity_MembersInjector.create(
            MembersInjectors.noOp(),
            mediaRouterProvider,
            connectivityManagerProvider,
            wifiManagerProvider,
            castDeviceHolderProvider);
  }

  /**
   * Each call reads all four providers again and overwrites the activity's fields, so injecting
   * the same activity twice refreshes them.
   */
  @Override
  public void inject(DevicePickerActivity activity) {
    devicePickerActivityMembersInjector.injectMembers(activity);
  }

  /**
   * castComponent is required and the module is optional; setters can be called in any order
   * before build.
   */
  public static final class Builder {
    private DevicePickerActivityModule devicePickerActivityModule;

    private CastComponent castComponent;

    private Builder() {}

    /**
     * Example: builder().build() throws IllegalStateException, while
     * builder().castComponent(c).build() fills in a default module and returns a new component.
     */
    public DevicePickerActivityComponent build() {
      if (devicePickerActivityModule == null) {
        this.devicePickerActivityModule = new DevicePickerActivityModule();
      }
      if (castComponent == null) {
        throw new IllegalStateException("castComponent must be set");
      }
      return new DaggerDevicePickerActivityComponent(this);
    }

    /**
     * Null fails here immediately, rather than falling through to the default module that build
     * would create.
     */
    public Builder devicePickerActivityModule(DevicePickerActivityModule devicePickerActivityModule) {
      if (devicePickerActivityModule == null) {
        throw new NullPointerException("devicePickerActivityModule");
      }
      this.devicePickerActivityModule = devicePickerActivityModule;
      return this;
    }

    /**
     * Returns the same builder for chaining; if it is called twice, the last value wins.
     */
    public Builder castComponent(CastComponent castComponent) {
      if (castComponent == null) {
        throw new NullPointerException("castComponent");
      }
      this.castComponent = castComponent;
      return this;
    }
  }
}
