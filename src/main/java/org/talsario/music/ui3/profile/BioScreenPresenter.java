package org.talsario.music.ui3.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;

import javax.inject.Inject;

import mortar.ViewPresenter;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.music.index.model.BioSummary;
import org.talsario.music.strings.R;

/**
 * Shows a BioSummary in a {@link BioScreenView}: the artist's name as the title, the biography
 * (Last.fm's, in HTML) and, when there are any, the similar artists, each under its heading.
 */
@ScreenScope
public class BioScreenPresenter extends ViewPresenter<BioScreenView> {

    final Context mAppContext;
    final BioSummary mSummary;

    @Inject
    public BioScreenPresenter(Context appContext, BioSummary summary) {
        mAppContext = appContext;
        mSummary = summary;
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        BioScreenView view = getView();
        view.setTitle(mSummary.getArtistName());
        view.setBio(mAppContext.getString(R.string.bio_biography_title),
                Html.fromHtml(mSummary.getBio() != null ? mSummary.getBio() : ""));
        if (!mSummary.getSimilarArtists().isEmpty()) {
            view.setSimilarArtists(mAppContext.getString(R.string.bio_similar_artists_title),
                    mSummary.getSimilarArtists());
        }
    }
}
