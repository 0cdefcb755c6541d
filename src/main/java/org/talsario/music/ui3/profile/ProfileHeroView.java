package org.talsario.music.ui3.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.talsario.common.core.mortar.DaggerService;

/**
 * The art at the top of a profile (R.id.profile_hero): one image per art info of its
 * {@link ProfileHeroViewPresenter}, side by side, or one empty image without art. It is injected
 * from its context's component, a {@link ProfileHeroComponent}.
 */
public class ProfileHeroView extends LinearLayout {

    @Inject ProfileHeroViewPresenter mPresenter;

    public ProfileHeroView(Context context) {
        this(context, null);
    }

    public ProfileHeroView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        DaggerService.<ProfileHeroComponent>getDaggerComponent(context).inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mPresenter.takeView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        mPresenter.dropView(this);
        super.onDetachedFromWindow();
    }

    public ProfileHeroViewPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * Puts count images (at least one) in place of the ones before, sharing the width.
     */
    List<ImageView> makeImageViews(int count) {
        removeAllViews();
        List<ImageView> views = new ArrayList<>();
        for (int i = 0; i < Math.max(1, count); i++) {
            ImageView v = new ImageView(getContext());
            v.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(v, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            views.add(v);
        }
        return views;
    }
}
