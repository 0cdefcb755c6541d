package org.talsario.music.ui3.main;

import dagger.Component;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.music.ui3.MusicActivityComponent;

/**
 * The controls screen's component, made from its activity's.
 */
@ScreenScope
@Component(dependencies = MusicActivityComponent.class)
public interface ControlsScreenComponent {
    void inject(ControlsScreenView view);
}
