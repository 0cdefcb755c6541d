/*
 * Shows one provider. The constructor injects the presenter from the LibraryRootScreenComponent
 * found through its context, and onFinishInflate finds the title and list. Attaching and detaching
 * hand the view to the presenter and take it back, and setRoots fills the list with a clickable
 * row per root.
 */
package org.talsario.music.ui3.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import javax.inject.Inject;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.R;
import org.talsario.music.model.Folder;

/**
 * A library provider in the library screen (R.layout.library_root): its name over a row for each
 * of its roots. It is injected from its context's component, a {@link LibraryRootScreenComponent}.
 */
public class LibraryRootScreenView extends LinearLayout {

    @Inject LibraryRootScreenPresenter mPresenter;

    TextView mTitle;
    ViewGroup mRoots;

    public LibraryRootScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must carry a LibraryRootScreenComponent, as it does when the view is
        // inflated in its screen's scope; otherwise injection fails.
        DaggerService.<LibraryRootScreenComponent>getDaggerComponent(context).inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTitle = (TextView) findViewById(R.id.library_root_title);
        mRoots = (ViewGroup) findViewById(R.id.library_root_list);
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

    void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    void setRoots(List<Folder> roots) {
        // Clearing first makes each call replace the rows, so a repeated onLoad does not duplicate
        // them; an empty list leaves the list blank.
        mRoots.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final Folder root : roots) {
            // Inflated without attaching, so the layout params come from mRoots; the row is added
            // below.
            TextView row = (TextView) inflater.inflate(R.layout.library_root_item, mRoots, false);
            row.setText(root.getName());
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.onRootClicked(v.getContext(), root);
                }
            });
            mRoots.addView(row);
        }
    }
}
