package org.talsario.music.renderer.googlecast.ui;

import dagger.Component;

import org.talsario.music.renderer.googlecast.CastComponent;

import rx.functions.Func1;

/**
 * The device picker's graph: the router, the network managers and the device holder of the app's
 * CastComponent.
 */
@Component(
        dependencies = CastComponent.class,
        modules = DevicePickerActivityModule.class
)
public interface DevicePickerActivityComponent {

    Func1<CastComponent, DevicePickerActivityComponent> FACTORY = new Func1<CastComponent, DevicePickerActivityComponent>() {
        @Override
        public DevicePickerActivityComponent call(CastComponent castComponent) {
            return DaggerDevicePickerActivityComponent.builder()
                    .castComponent(castComponent)
                    .build();
        }
    };

    void inject(DevicePickerActivity activity);
}
