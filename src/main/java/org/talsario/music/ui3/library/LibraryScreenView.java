/*
 * Injects from the LibraryScreenComponent in its context and sets the toolbar title once inflated.
 * While attached, it lends the toolbar to the ToolbarOwner and itself to the presenter. The
 * presenter calls setProviders, which builds a child screen and view per provider.
 */
package org.talsario.music.ui3.library;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortar.ToolbarOwner;
import org.talsario.music.R;
import org.talsario.music.library.LibraryProviderInfo;

/**
 * The library screen's view (R.layout.library_screen): its toolbar (the activity's action bar
 * while attached) and, one under the other, a LibraryRootScreen's view for each library provider,
 * each inflated in its screen's scope, a child of the library screen's.
 */
public class LibraryScreenView extends CoordinatorLayout {

    @Inject LibraryScreenPresenter mPresenter;
    @Inject ToolbarOwner mToolbarOwner;

    Toolbar mToolbar;
    ViewGroup mRoots;

    public LibraryScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must carry a LibraryScreenComponent; injecting in the constructor makes the
        // presenter and toolbar owner ready before onFinishInflate and attachment.
        DaggerService.<LibraryScreenComponent>getDaggerComponent(context).inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle(R.string.library_screen_title);
        mRoots = (ViewGroup) findViewById(R.id.library_roots);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The toolbar is attached before the presenter takes the view, and detached only after the
        // view is dropped, in reverse order.
        mToolbarOwner.attachToolbar(mToolbar);
        mPresenter.takeView(this);
    }

    @Override
    public void onDetachedFromWindow() {
        mPresenter.dropView(this);
        mToolbarOwner.detachToolbar(mToolbar);
        super.onDetachedFromWindow();
    }

    void setProviders(List<LibraryProviderInfo> infos) {
        // Clearing first makes repeated calls replace the providers' views rather than add more.
        mRoots.removeAllViews();
        MortarScope scope = MortarScope.getScope(getContext());
        for (LibraryProviderInfo info : infos) {
            LibraryRootScreen screen = new LibraryRootScreen(info);
            // The child scope comes from this view's scope, found through its context. The view is
            // inflated in that scope, so its context carries the LibraryRootScreenComponent its
            // constructor needs.
            MortarScope rootScope = screen.getOrCreateScope(getResources(), scope);
            mRoots.addView(screen.inflateView(rootScope, getContext(), mRoots));
        }
    }
}
