package org.talsario.music.settings.themepicker;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import mortar.MortarScope;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortar.ComponentFactory;
import org.talsario.common.ui.mortar.Layout;
import org.talsario.common.ui.mortar.Screen;
import org.talsario.common.ui.mortar.WithComponentFactory;
import org.talsario.music.AppPreferences;
import org.talsario.music.R;
import org.talsario.music.ui3.MusicActivityComponent;

/**
 * A page of the theme picker: the theme's name and the footer, inflated in the theme.
 */
@Layout(R.layout.theme_picker_page)
@WithComponentFactory(ThemePickerPageScreen.Factory.class)
public class ThemePickerPageScreen extends Screen {

    final String theme;
    final int nameRes;

    public ThemePickerPageScreen(String theme, int nameRes) {
        this.theme = theme;
        this.nameRes = nameRes;
    }

    @Override
    public String getName() {
        return super.getName() + '-' + theme;
    }

    @Override
    public View inflateView(MortarScope scope, Context context, ViewGroup parent) {
        Context themed = new ContextThemeWrapper(context, AppPreferences.getThemeStyle(theme));
        View view = super.inflateView(scope, themed, parent);
        ((TextView) view.findViewById(R.id.theme_name)).setText(nameRes);
        return view;
    }

    public static class Factory extends ComponentFactory<ThemePickerPageScreen> {
        @Override
        protected Object createDaggerComponent(Resources resources, MortarScope parentScope, ThemePickerPageScreen screen) {
            MusicActivityComponent activityComponent = DaggerService.getDaggerComponent(parentScope);
            return DaggerThemePickerPageScreenComponent.builder()
                    .musicActivityComponent(activityComponent)
                    .build();
        }
    }
}
