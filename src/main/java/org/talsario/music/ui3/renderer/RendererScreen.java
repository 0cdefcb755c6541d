package org.talsario.music.ui3.renderer;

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
 * The renderer picker (the cast button's): the renderers that RendererPluginLoader finds, the
 * active one marked; choosing one makes playback go there.
 */
@Layout(R.layout.renderer_screen)
@WithComponentFactory(RendererScreen.Factory.class)
public class RendererScreen extends Screen {

    public static class Factory extends ComponentFactory<RendererScreen> {
        @Override
        protected Object createDaggerComponent(Resources resources, MortarScope parentScope, RendererScreen screen) {
            MusicActivityComponent activityComponent = DaggerService.getDaggerComponent(parentScope);
            return RendererScreenComponent.FACTORY.call(activityComponent, screen);
        }
    }
}
