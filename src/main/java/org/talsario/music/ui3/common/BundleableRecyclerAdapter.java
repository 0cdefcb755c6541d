/*
 * Binds the presenter's items to RecyclerView rows. The item count and each item come from the
 * BundleablePresenter. onBindViewHolder fills a row's title, subtitle, selected (activated) state
 * and overflow visibility, and starts an art request. Each ViewHolder passes clicks, long presses
 * and overflow taps back to the presenter by adapter position. A ViewHolder keeps its pending art
 * request in mArtRequest, which is cancelled when the row is rebound or recycled, so a row reused
 * for another item never receives the previous item's art.
 */
package org.talsario.music.ui3.common;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.Target;

import javax.inject.Inject;

import org.talsario.music.R;
import org.talsario.music.model.Album;
import org.talsario.music.model.ArtInfo;
import org.talsario.music.model.Artist;
import org.talsario.music.model.Folder;
import org.talsario.music.model.Genre;
import org.talsario.music.model.Model;
import org.talsario.music.model.Playlist;
import org.talsario.music.model.Track;

/**
 * Shows the {@link BundleablePresenter}'s items, one R.layout.bundleable_item row each: the
 * item's art (albums, artists and tracks, through the ArtworkRequestManager), its title (name),
 * a subtitle (the artist of an album or track, the number of albums of an artist, of tracks of
 * the others) and an overflow button for its menu. Selected items are shown activated. Clicks go
 * to the presenter.
 */
public class BundleableRecyclerAdapter extends RecyclerView.Adapter<BundleableRecyclerAdapter.ViewHolder> {

    final BundleablePresenter mPresenter;

    @Inject
    public BundleableRecyclerAdapter(BundleablePresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, because RecyclerView
        // attaches rows itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bundleable_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Model item = mPresenter.getItem(position);
        holder.mTitle.setText(item.getName());
        holder.mSubTitle.setText(subtitle(holder.itemView.getResources(), item));
        // The presenter's toggleSelection notifies this row's position, so the row is rebound with
        // its new state.
        holder.itemView.setActivated(mPresenter.isSelected(item));
        // Without a MenuHandler the overflow is hidden, matching onOverflowClicked, which does
        // nothing in that case.
        holder.mOverflow.setVisibility(mPresenter.getConfig().getMenuHandler() != null ? View.VISIBLE : View.GONE);
        holder.cancelArt();
        // Cleared first, so items without art, or with art still loading, don't show the previous
        // item's image.
        holder.mArtwork.setImageDrawable(null);
        ArtInfo artInfo = artInfo(item);
        if (artInfo != null) {
            holder.mArtRequest = mPresenter.getArtworkRequestor().newRequest(artInfo, holder.mArtwork, null);
        }
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        holder.cancelArt();
    }

    @Override
    public int getItemCount() {
        return mPresenter.getItemCount();
    }

    /**
     * For an artist with 3 albums this is getQuantityString(R.plurals.Nalbums, 3, 3): the plural
     * form for 3, formatted with 3. A Model of no listed type gets null.
     */
    static CharSequence subtitle(Resources res, Model item) {
        if (item instanceof Album) {
            return ((Album) item).getArtistName();
        } else if (item instanceof Track) {
            return ((Track) item).getArtistName();
        } else if (item instanceof Artist) {
            int n = ((Artist) item).getAlbumCount();
            return res.getQuantityString(R.plurals.Nalbums, n, n);
        } else if (item instanceof Genre) {
            int n = ((Genre) item).getTrackCount();
            return res.getQuantityString(R.plurals.Nsongs, n, n);
        } else if (item instanceof Folder) {
            int n = ((Folder) item).getTrackCount();
            return res.getQuantityString(R.plurals.Nsongs, n, n);
        } else if (item instanceof Playlist) {
            int n = ((Playlist) item).getTrackCount();
            return res.getQuantityString(R.plurals.Nsongs, n, n);
        }
        return null;
    }

    /**
     * Genres, folders and playlists have no art here, so their rows keep the cleared image.
     */
    static ArtInfo artInfo(Model item) {
        if (item instanceof Album) {
            return ((Album) item).getArtInfo();
        } else if (item instanceof Artist) {
            return ((Artist) item).getArtInfo();
        } else if (item instanceof Track) {
            return ((Track) item).getArtInfo();
        }
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        final ImageView mArtwork;
        final TextView mTitle;
        final TextView mSubTitle;
        final View mOverflow;
        Target<?> mArtRequest;

        public ViewHolder(View itemView) {
            super(itemView);
            mArtwork = (ImageView) itemView.findViewById(R.id.artwork);
            mTitle = (TextView) itemView.findViewById(R.id.title);
            mSubTitle = (TextView) itemView.findViewById(R.id.subtitle);
            mOverflow = itemView.findViewById(R.id.overflow);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            // The overflow shares this listener; onClick tells it apart from the row by the view.
            mOverflow.setOnClickListener(this);
        }

        void cancelArt() {
            if (mArtRequest != null) {
                mPresenter.getArtworkRequestor().cancelRequest(mArtwork, mArtRequest);
                mArtRequest = null;
            }
        }

        @Override
        public void onClick(View v) {
            int pos = getAdapterPosition();
            // NO_POSITION comes while the row is being removed or is awaiting layout, and there is
            // no item to act on then.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (v == mOverflow) {
                mPresenter.onOverflowClicked(v, pos);
            } else {
                mPresenter.onItemClicked(v.getContext(), pos);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            int pos = getAdapterPosition();
            // Returns false when there is no position or the presenter declines, for example when
            // long-press selection is off or no action mode starts, so the press is not consumed.
            return pos != RecyclerView.NO_POSITION && mPresenter.onItemLongClicked(v.getContext(), pos);
        }
    }
}
