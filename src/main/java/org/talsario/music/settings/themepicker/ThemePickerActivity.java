package org.talsario.music.settings.themepicker;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import mortar.MortarScope;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.AppComponent;
import org.talsario.music.AppPreferences;
import org.talsario.music.R;
import org.talsario.music.ui3.MusicActivity;

/**
 * Shows the themes as pages (ThemePickerPageScreen), on the one in use; the button saves the
 * shown one in AppPreferences and finishes with RESULT_OK.
 */
public class ThemePickerActivity extends MusicActivity {

    static final String[] THEMES = { AppPreferences.THEME_LIGHT, AppPreferences.THEME_DARK };
    static final int[] THEME_NAMES = { R.string.theme_light, R.string.settings_dark_theme };

    @Inject AppPreferences mSettings;

    ViewPager mPager;

    @Override
    protected Object createDaggerComponent(MortarScope parentScope) {
        AppComponent appComponent = DaggerService.getDaggerComponent(parentScope);
        return ThemePickerActivityComponent.FACTORY.call(appComponent);
    }

    @Override
    protected void injectSelf(Object daggerComponent) {
        ((ThemePickerActivityComponent) daggerComponent).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup container = (ViewGroup) findViewById(getContainerViewId());
        getLayoutInflater().inflate(R.layout.theme_picker, container, true);
        mPager = (ViewPager) findViewById(R.id.theme_pager);
        mPager.setAdapter(new PagesAdapter());
        if (savedInstanceState == null) {
            for (int i = 0; i < THEMES.length; i++) {
                if (THEMES[i].equals(mSettings.getTheme())) {
                    mPager.setCurrentItem(i, false);
                }
            }
        }
        findViewById(R.id.theme_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose(mPager.getCurrentItem());
            }
        });
    }

    void choose(int position) {
        mSettings.setTheme(THEMES[position]);
        setResult(Activity.RESULT_OK);
        finish();
    }

    class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return THEMES.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ThemePickerPageScreen page = new ThemePickerPageScreen(THEMES[position], THEME_NAMES[position]);
            MortarScope scope = page.getOrCreateScope(getResources(), getMortarScope());
            View view = page.inflateView(scope, ThemePickerActivity.this, container);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
            MortarScope.getScope(view.getContext()).destroy();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
