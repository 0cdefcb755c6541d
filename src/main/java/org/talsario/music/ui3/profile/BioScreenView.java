/*
 * Connects the bio layout's views to an injected presenter, toolbar owner and artwork requester.
 * Attaching to the window hands over the toolbar and lets the presenter fill the texts. Detaching
 * undoes both in reverse and cancels each similar artist's art request, found through two lists
 * kept in step index for index.
 */
package org.talsario.music.ui3.profile;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.ui.mortar.ToolbarOwner;
import org.talsario.music.R;
import org.talsario.music.artwork.requestor.ArtworkRequestManager;
import org.talsario.music.model.ArtInfo;

/**
 * The bio screen's view (R.layout.bio_screen): a toolbar with the artist's name, the artist's art
 * (a ProfileHeroView), the biography, and the similar artists with their art. It is injected from
 * its context's component, a {@link BioScreenComponent}, in onFinishInflate.
 */
public class BioScreenView extends CoordinatorLayout {

    /**
     * These are null until inject runs in onFinishInflate, so nothing may use them before
     * inflation ends.
     */
    @Inject BioScreenPresenter presenter;
    @Inject ToolbarOwner toolbarOwner;
    @Inject ArtworkRequestManager requestor;

    Toolbar mToolbar;
    TextView mBioTitle;
    TextView mBio;
    TextView mSimilarTitle;
    ViewGroup mSimilarArtists;
    /**
     * Entry i of mArtViews is the image view that entry i of mArtRequests loads into.
     */
    final List<ImageView> mArtViews = new ArrayList<>();
    final List<Target<?>> mArtRequests = new ArrayList<>();

    public BioScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        DaggerService.<BioScreenComponent>getDaggerComponent(getContext()).inject(this);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mBioTitle = (TextView) findViewById(R.id.bio_title);
        mBio = (TextView) findViewById(R.id.bio_text);
        // Makes the links in the HTML bio respond to taps.
        mBio.setMovementMethod(LinkMovementMethod.getInstance());
        mSimilarTitle = (TextView) findViewById(R.id.bio_similar_title);
        mSimilarArtists = (ViewGroup) findViewById(R.id.bio_similar_artists);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        toolbarOwner.attachToolbar(mToolbar);
        // The toolbar is attached first, so the toolbar is already in place when the presenter
        // loads and sets the title.
        presenter.takeView(this);
    }

    @Override
    public void onDetachedFromWindow() {
        // Release runs in the reverse order of attach: the presenter first, then the toolbar.
        presenter.dropView(this);
        toolbarOwner.detachToolbar(mToolbar);
        for (int i = 0; i < mArtRequests.size(); i++) {
            // With two similar artists, indexes 0 and 1 each cancel one row's request against that
            // row's own image view.
            requestor.cancelRequest(mArtViews.get(i), mArtRequests.get(i));
        }
        // Clearing both lists keeps them the same length and stops a later detach from cancelling
        // those requests again.
        mArtRequests.clear();
        mArtViews.clear();
        super.onDetachedFromWindow();
    }

    void setTitle(String artistName) {
        mToolbar.setTitle(artistName);
    }

    void setBio(String title, CharSequence bio) {
        mBioTitle.setText(title);
        mBio.setText(bio);
    }

    /**
     * One row per similar artist: its art and its name.
     */
    void setSimilarArtists(String title, List<String> names) {
        mSimilarTitle.setText(title);
        mSimilarTitle.setVisibility(VISIBLE);
        mSimilarArtists.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (String name : names) {
            // The container is passed only for layout params; the row is attached by the addView
            // below.
            View row = inflater.inflate(R.layout.bio_similar_artist, mSimilarArtists, false);
            ((TextView) row.findViewById(R.id.title)).setText(name);
            ImageView art = (ImageView) row.findViewById(R.id.artwork);
            mArtViews.add(art);
            // The view and its request are added at the same index, keeping the pair together for
            // detach.
            mArtRequests.add(requestor.newRequest(ArtInfo.forArtist(name, null), art, null));
            mSimilarArtists.addView(row);
        }
    }
}
