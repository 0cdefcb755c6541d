/*
 * Adds drag-to-move and swipe-to-remove to the portrait profile by attaching an ItemTouchHelper to
 * the shared list. A drag moves the item in the presenter's list at each step and writes one move
 * to the index when it ends. A swipe removes the item from the list, the adapter and the index at
 * once. Each index result is only logged, on an error or a false answer.
 */
package org.talsario.music.ui3.profile;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;

import java.util.List;

import rx.functions.Action1;
import timber.log.Timber;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.model.Model;

/**
 * A playlist's profile in portrait (R.layout.profile_view2_dragswipe): a drag (long press) moves a
 * track, a swipe removes it, in view and in the index (IndexClient.movePlaylistTrack and
 * removePlaylistTrack on the playlist of the presenter's list, playlists/ID/tracks).
 */
public class ProfileView2DragSwipePortrait extends ProfileView2Portrait {

    /**
     * Drags go only up and down; a swipe either way removes the item.
     */
    final ItemTouchHelper.SimpleCallback mTouchCallback = new ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

        // The adapter position where the current drag began, kept apart from the per-step moves so
        // that only the net move reaches the index.
        int mDragFrom = RecyclerView.NO_POSITION;

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                mDragFrom = viewHolder.getAdapterPosition();
            }
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                              RecyclerView.ViewHolder target) {
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();
            List<Model> items = mPresenter.getItems();
            // Moving one step at a time, for example 2 to 3 and then 3 to 4, keeps the presenter's
            // list and the adapter in step; the index is not touched here.
            items.add(to, items.remove(from));
            mAdapter.notifyItemMoved(from, to);
            return true;
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            int from = mDragFrom;
            int to = viewHolder.getAdapterPosition();
            mDragFrom = RecyclerView.NO_POSITION;
            // A drag from 2 to 4 sends a single move(2, 4). A drag dropped where it began, or a
            // holder with no adapter position, sends nothing.
            if (from != RecyclerView.NO_POSITION && to != RecyclerView.NO_POSITION && from != to) {
                mPresenter.getIndexClient().movePlaylistTrack(getPlaylistUri(), from, to)
                        .subscribe(onResult("Moving"), onError("Moving"));
            }
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            int pos = viewHolder.getAdapterPosition();
            mPresenter.getItems().remove(pos);
            mAdapter.notifyItemRemoved(pos);
            // The index is given the position the item had before its removal, the same one the
            // local list just used.
            mPresenter.getIndexClient().removePlaylistTrack(getPlaylistUri(), pos)
                    .subscribe(onResult("Removing"), onError("Removing"));
        }
    };

    public ProfileView2DragSwipePortrait(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void injectSelf() {
        DaggerService.<ProfileComponentDragSwipe>getDaggerComponent(getContext()).inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // super.onFinishInflate builds mParts first, so the list exists before the helper attaches
        // to it.
        new ItemTouchHelper(mTouchCallback).attachToRecyclerView(mParts.mList);
    }

    /** The playlist whose tracks the presenter lists (its Uri without the last segment). */
    Uri getPlaylistUri() {
        Uri tracks = mPresenter.getUri();
        String path = tracks.getPath();
        // For a path such as /playlists/5/tracks this keeps /playlists/5, with the scheme and
        // authority unchanged.
        return tracks.buildUpon().path(path.substring(0, path.lastIndexOf('/'))).build();
    }

    static Action1<Boolean> onResult(final String what) {
        return new Action1<Boolean>() {
            @Override
            public void call(Boolean done) {
                // A false result means the index changed nothing, so the view and the index may
                // now differ.
                if (!done) {
                    Timber.w("%s a playlist track: nothing done", what);
                }
            }
        };
    }

    static Action1<Throwable> onError(final String what) {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                Timber.w(e, "%s a playlist track", what);
            }
        };
    }
}
