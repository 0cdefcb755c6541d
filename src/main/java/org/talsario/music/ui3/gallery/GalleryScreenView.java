package org.talsario.music.ui3.gallery;

import android.content.Context;
import android.util.AttributeSet;

import javax.inject.Inject;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortar.ToolbarOwner;
import org.talsario.music.R;
import org.talsario.music.ui3.common.PagerScreenView;

/**
 * The gallery's view (R.layout.gallery_screen): its toolbar (the activity's action bar while
 * attached), a row of the pages' titles and a pager of the pages, each page's view in a scope
 * that is a child of the gallery's.
 */
public class GalleryScreenView extends PagerScreenView<GalleryPageScreen> {

    @Inject GalleryScreenPresenter mPresenter;
    @Inject ToolbarOwner mToolbarOwner;

    public GalleryScreenView(Context context, AttributeSet attrs) {
        super(context, attrs, R.string.app_name, R.id.gallery_tabs, R.id.gallery_pager);
        DaggerService.<GalleryScreenComponent>getDaggerComponent(context).inject(this);
    }

    @Override
    protected int getTitleResource(GalleryPageScreen page) {
        return page.titleResource;
    }

    @Override
    protected void onPageSelected(int position) {
        mPresenter.onPageSelected(position);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mToolbarOwner.attachToolbar(mToolbar);
        mPresenter.takeView(this);
    }

    @Override
    public void onDetachedFromWindow() {
        mPresenter.dropView(this);
        mToolbarOwner.detachToolbar(mToolbar);
        super.onDetachedFromWindow();
    }
}
