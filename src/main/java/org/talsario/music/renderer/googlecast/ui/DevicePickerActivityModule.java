/*
 * Declares an empty Dagger module that adds no bindings to the device picker's component.
 */
package org.talsario.music.renderer.googlecast.ui;

import dagger.Module;

@Module
public class DevicePickerActivityModule {

}
