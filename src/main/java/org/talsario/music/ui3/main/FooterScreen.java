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
 * The footer on its own (FooterScreenFragment), for activities whose screens have none in their
 * layout; its component is made from the activity's.
 */
@Layout(R.layout.footer_screen)
@WithComponentFactory(FooterScreen.Factory.class)
public class FooterScreen extends Screen {

    public static class Factory extends ComponentFactory<FooterScreen> {
        @Override
        protected Object createDaggerComponent(Resources resources, MortarScope parentScope, FooterScreen screen) {
            MusicActivityComponent activityComponent = DaggerService.getDaggerComponent(parentScope);
            return DaggerFooterScreenComponent.builder()
                    .musicActivityComponent(activityComponent)
                    .build();
        }
    }
}
