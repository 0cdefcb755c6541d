package org.talsario.music.settings.themepicker;

import dagger.Component;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.music.ui3.MusicActivityComponent;
import org.talsario.music.ui3.main.FooterScreenComponent;

/**
 * A theme picker page's component: the page shows the footer, in the page's theme.
 */
@ScreenScope
@Component(dependencies = MusicActivityComponent.class)
public interface ThemePickerPageScreenComponent extends FooterScreenComponent {
}
