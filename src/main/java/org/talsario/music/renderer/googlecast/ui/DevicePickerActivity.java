/*
 * Builds the device list once in onCreate, after injection from a component made from the app's
 * CastComponent. It checks for a connected Wi-Fi network and, if there is one, keeps each
 * MediaRouter route that supports Cast with the default receiver and carries a CastDevice.
 * mDevices and the adapter's names are filled in the same order, so a click's position picks the
 * matching device. Choosing a device stores it in CastDeviceHolder, where CastRendererService.load
 * reads it, and finishes with RESULT_OK.
 */
package org.talsario.music.renderer.googlecast.ui;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.media.MediaRouteSelector;
import android.support.v7.media.MediaRouter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.R;
import org.talsario.music.renderer.googlecast.CastComponent;
import org.talsario.music.renderer.googlecast.CastDeviceHolder;

/**
 * The Cast renderer's picker (started by the renderer picker for a result): lists the Cast devices
 * among the MediaRouter's routes while on Wi-Fi; the chosen one goes into CastDeviceHolder and the
 * activity ends with RESULT_OK.
 */
public class DevicePickerActivity extends AppCompatActivity {

    @Inject MediaRouter mMediaRouter;
    @Inject ConnectivityManager mConnectivityManager;
    @Inject WifiManager mWifiManager;
    @Inject CastDeviceHolder mCastDeviceHolder;

    final List<CastDevice> mDevices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CastComponent castComponent = DaggerService.getDaggerComponent(getApplicationContext());
        DevicePickerActivityComponent.FACTORY.call(castComponent).inject(this);
        setContentView(R.layout.device_picker);
        setTitle(R.string.cast_pick_device);
        // The result is cancelled until a device is chosen, so leaving by back, or with no Wi-Fi,
        // returns RESULT_CANCELED.
        setResult(Activity.RESULT_CANCELED);

        TextView empty = (TextView) findViewById(R.id.device_picker_empty);
        ListView list = (ListView) findViewById(R.id.device_picker_list);
        // Without Wi-Fi the list gets no adapter and no click listener; only the message shows.
        if (!isOnWifi()) {
            empty.setText(R.string.cast_no_wifi);
            empty.setVisibility(View.VISIBLE);
            return;
        }
        // A route must accept the Cast control category for the default media receiver app.
        MediaRouteSelector selector = new MediaRouteSelector.Builder()
                .addControlCategory(CastMediaControlIntent.categoryForCast(
                        CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID))
                .build();
        List<String> names = new ArrayList<>();
        for (MediaRouter.RouteInfo route : mMediaRouter.getRoutes()) {
            // A route with no CastDevice in its extras is skipped, even when it matches the
            // selector.
            CastDevice device = CastDevice.getFromBundle(route.getExtras());
            if (route.matchesSelector(selector) && device != null) {
                mDevices.add(device);
                names.add(device.getFriendlyName());
            }
        }
        // With no device, the message shows and the list stays empty.
        if (mDevices.isEmpty()) {
            empty.setText(R.string.cast_no_devices);
            empty.setVisibility(View.VISIBLE);
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onDeviceChosen(mDevices.get(position));
            }
        });
    }

    boolean isOnWifi() {
        NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
        // No active network counts as not on Wi-Fi.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    void onDeviceChosen(CastDevice device) {
        mCastDeviceHolder.setCastDevice(device);
        setResult(Activity.RESULT_OK);
        finish();
    }
}
