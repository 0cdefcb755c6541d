package org.talsario.music.ui3.main;

import dagger.Component;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.music.ui3.MusicActivityComponent;

/**
 * What a screen's component gives its footer (a {@link FooterScreenView} in the screen's layout)
 * and the footer's pages. Screen components with a footer extend it.
 */
@ScreenScope
@Component(dependencies = MusicActivityComponent.class)
public interface FooterScreenComponent {
    void inject(FooterScreenView view);
    FooterPageScreenComponent footerPageScreenComponent(FooterPageScreenModule footerPageScreenModule);
}
