package org.talsario.music.ui3.profile;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mortar.ViewPresenter;

import org.talsario.common.core.dagger2.ScreenScope;
import org.talsario.music.artwork.requestor.ArtworkRequestManager;
import org.talsario.music.model.ArtInfo;

/**
 * Shows art infos in a {@link ProfileHeroView} through the ArtworkRequestManager: the screen's
 * own (its module's hero art infos), or those of its list's items (a profile view that wants
 * several heros sets them once the list is in).
 */
@ScreenScope
public class ProfileHeroViewPresenter extends ViewPresenter<ProfileHeroView> {

    /** At most this many images side by side. */
    static final int MAX_HEROS = 4;

    final ArtworkRequestManager mRequestor;
    List<ArtInfo> mArtInfos;

    final List<ImageView> mImageViews = new ArrayList<>();
    final List<Target<?>> mRequests = new ArrayList<>();

    @Inject
    public ProfileHeroViewPresenter(ArtworkRequestManager requestor, List<ArtInfo> artInfos) {
        mRequestor = requestor;
        mArtInfos = artInfos;
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        showArt();
    }

    @Override
    public void dropView(ProfileHeroView view) {
        cancelRequests();
        super.dropView(view);
    }

    /**
     * Shows these art infos in place of the ones before.
     */
    public void setArtInfos(List<ArtInfo> artInfos) {
        if (artInfos.equals(mArtInfos)) {
            return;
        }
        mArtInfos = artInfos;
        if (hasView()) {
            showArt();
        }
    }

    void showArt() {
        cancelRequests();
        int count = Math.min(mArtInfos.size(), MAX_HEROS);
        List<ImageView> views = getView().makeImageViews(count);
        for (int i = 0; i < count; i++) {
            mImageViews.add(views.get(i));
            mRequests.add(mRequestor.newRequest(mArtInfos.get(i), views.get(i), null));
        }
    }

    void cancelRequests() {
        for (int i = 0; i < mRequests.size(); i++) {
            mRequestor.cancelRequest(mImageViews.get(i), mRequests.get(i));
        }
        mRequests.clear();
        mImageViews.clear();
    }
}
