package org.talsario.music.ui3.profile;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.talsario.music.R;
import org.talsario.music.model.Album;
import org.talsario.music.model.ArtInfo;
import org.talsario.music.model.Artist;
import org.talsario.music.model.Model;
import org.talsario.music.model.Track;
import org.talsario.music.ui3.common.BundleablePresenter;
import org.talsario.music.ui3.common.BundleableRecyclerAdapter;

/**
 * What the profile views (portrait and landscape) share: the views of their layouts (toolbar,
 * hero, title, subtitle, and the list with its empty and loading views) and the list states that
 * the {@link BundleablePresenter} asks for.
 */
final class ProfileParts {

    final Toolbar mToolbar;
    final ProfileHeroView mHero;
    final RecyclerView mList;
    final TextView mEmptyView;
    final View mLoadingView;

    ProfileParts(View root, String title, String subTitle) {
        mToolbar = (Toolbar) root.findViewById(R.id.toolbar);
        mHero = (ProfileHeroView) root.findViewById(R.id.profile_hero);
        ((TextView) root.findViewById(R.id.profile_title)).setText(title);
        ((TextView) root.findViewById(R.id.profile_subtitle)).setText(subTitle);
        mList = (RecyclerView) root.findViewById(R.id.recycler_list);
        mEmptyView = (TextView) root.findViewById(R.id.recycler_list_empty);
        mLoadingView = root.findViewById(R.id.recycler_list_loading);
    }

    void setupRecyclerView(BundleableRecyclerAdapter adapter) {
        if (mList.getAdapter() != adapter) {
            mList.setLayoutManager(new LinearLayoutManager(mList.getContext()));
            mList.setAdapter(adapter);
        }
    }

    /**
     * Shows the list; a profile that wants several heros shows its items' art in the hero.
     */
    void showList(boolean wantMultiHeros, List<Model> items) {
        show(mList);
        if (wantMultiHeros) {
            mHero.getPresenter().setArtInfos(artInfos(items));
        }
    }

    void showEmpty() {
        show(mEmptyView);
    }

    void showLoading() {
        show(mLoadingView);
    }

    private void show(View shown) {
        for (View v : new View[]{mList, mEmptyView, mLoadingView}) {
            v.setVisibility(v == shown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The distinct art of the items (albums, artists, tracks), in their order, as many as the hero
     * shows.
     */
    static List<ArtInfo> artInfos(List<Model> items) {
        List<ArtInfo> artInfos = new ArrayList<>();
        for (Model item : items) {
            ArtInfo artInfo = null;
            if (item instanceof Album) {
                artInfo = ((Album) item).getArtInfo();
            } else if (item instanceof Track) {
                artInfo = ((Track) item).getArtInfo();
            } else if (item instanceof Artist) {
                artInfo = ((Artist) item).getArtInfo();
            }
            if (artInfo != null && !artInfos.contains(artInfo)) {
                artInfos.add(artInfo);
                if (artInfos.size() == ProfileHeroViewPresenter.MAX_HEROS) {
                    break;
                }
            }
        }
        return artInfos;
    }
}
