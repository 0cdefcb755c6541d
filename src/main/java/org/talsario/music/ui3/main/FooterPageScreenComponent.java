package org.talsario.music.ui3.main;

import dagger.Subcomponent;

/**
 * The component of one footer page (one queue item), a child of its screen's FooterScreenComponent.
 */
@Subcomponent(modules = FooterPageScreenModule.class)
public interface FooterPageScreenComponent {
    void inject(FooterPageScreenView view);
}
