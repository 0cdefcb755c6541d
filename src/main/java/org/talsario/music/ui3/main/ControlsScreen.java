/*
 * Builds the controls' component from the MusicActivityComponent in the parent scope alone. Unlike
 * the library screens, it hands the screen object to no module of the component.
 */
package org.talsario.music.ui3.main;

import android.content.res.Resources;

import mortar.MortarScope;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortar.ComponentFactory;
import org.talsario.common.ui.mortar.Layout;
import org.talsario.common.ui.mortar.Screen;
import org.talsario.common.ui.mortar.WithComponentFactory;
import org.talsario.music.R;
import org.talsario.music.ui3.MusicActivityComponent;

/**
 * The now playing controls: the playing track and its buttons.
 */
@Layout(R.layout.controls_screen)
@WithComponentFactory(ControlsScreen.Factory.class)
public class ControlsScreen extends Screen {

    public static class Factory extends ComponentFactory<ControlsScreen> {
        @Override
        protected Object createDaggerComponent(Resources resources, MortarScope parentScope, ControlsScreen screen) {
            // The parent scope must hold a MusicActivityComponent, or this assignment fails with a
            // ClassCastException.
            MusicActivityComponent activityComponent = DaggerService.getDaggerComponent(parentScope);
            return DaggerControlsScreenComponent.builder()
                    .musicActivityComponent(activityComponent)
                    .build();
        }
    }
}
