package org.talsario.music.ui3.common;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Presenter;
import mortar.bundler.BundleService;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import timber.log.Timber;

import org.talsario.bundleable.Bundleable;
import org.talsario.common.ui.mortar.ActionModePresenter;
import org.talsario.common.ui.mortar.DialogPresenter;
import org.talsario.common.ui.mortarfragment.FragmentManagerOwner;
import org.talsario.music.AppPreferences;
import org.talsario.music.R;
import org.talsario.music.artwork.requestor.ArtworkRequestManager;
import org.talsario.music.index.client.IndexClient;
import org.talsario.music.library.client.BundleableLoader;
import org.talsario.music.library.provider.LibraryUris;
import org.talsario.music.model.Model;
import org.talsario.music.model.Track;
import org.talsario.music.playback.control.PlaybackController;

/**
 * Presents the list at a library Uri (its screen module's loader Uri) in a
 * {@link BundleableRecyclerView}: it loads the list for its scope (kept over configuration
 * changes), again whenever its library tells of a change (at the library's root Uri), shows the
 * loading, empty (the config's text; R.string.error_loading_list on error) or list state, and
 * holds the items and the selection that the {@link BundleableRecyclerAdapter} shows.
 * <p>
 * The adapter's rows call {@link #onItemClicked}, {@link #onItemLongClicked} and
 * {@link #onOverflowClicked}: a click goes to the config's {@link ItemClickListener} (or toggles
 * the item while the action mode is on), a long press starts the action mode with the item
 * selected, the overflow opens the item's menu of the config's {@link MenuHandler}.
 * <p>
 * Its playback actions take items of any kind (tracks, albums, artists, genres, folders, playlists):
 * their tracks come from the index ({@link IndexClient#getTracks(List)}).
 */
public class BundleablePresenter extends Presenter<BundleableRecyclerView> {

    final ArtworkRequestManager mRequestor;
    final BundleableLoader mLoader;
    final FragmentManagerOwner mFm;
    final BundleablePresenterConfig mConfig;
    final Uri mUri;
    final ActionModePresenter mActionModePresenter;
    final PlaybackController mPlaybackController;
    final IndexClient mIndexClient;

    final List<Model> mItems = new ArrayList<>();
    final List<Model> mSelection = new ArrayList<>();
    Subscription mLoadSubscription;
    boolean mLoaded;
    boolean mError;
    ActionMode mActionMode;
    final ContentObserver mObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            reload();
        }
    };

    @Inject
    public BundleablePresenter(AppPreferences preferences,
                               ArtworkRequestManager requestor,
                               BundleableLoader loader,
                               FragmentManagerOwner fm,
                               BundleablePresenterConfig config,
                               Uri uri,
                               ActionModePresenter actionModePresenter,
                               PlaybackController playbackController,
                               IndexClient indexClient,
                               DialogPresenter dialogPresenter) {
        mRequestor = requestor;
        mLoader = loader;
        mFm = fm;
        mConfig = config;
        mUri = uri;
        mActionModePresenter = actionModePresenter;
        mPlaybackController = playbackController;
        mIndexClient = indexClient;
    }

    @Override
    protected BundleService extractBundleService(BundleableRecyclerView view) {
        return BundleService.getBundleService(view.getContext());
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        BundleableRecyclerView view = getView();
        view.setupRecyclerView();
        if (mLoaded) {
            showState(false);
        } else {
            view.showLoading();
            if (mLoadSubscription == null) {
                load();
            }
        }
    }

    @Override
    protected void onEnterScope(MortarScope scope) {
        mLoader.getContext().getContentResolver().registerContentObserver(
                LibraryUris.root(mUri.getAuthority()), true, mObserver);
    }

    @Override
    protected void onExitScope() {
        mLoader.getContext().getContentResolver().unregisterContentObserver(mObserver);
        if (mLoadSubscription != null) {
            mLoadSubscription.unsubscribe();
            mLoadSubscription = null;
        }
    }

    void load() {
        mLoader.setUri(mUri);
        mLoadSubscription = mLoader.getListObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Bundleable>>() {
                    @Override
                    public void call(List<Bundleable> list) {
                        mLoadSubscription = null;
                        setItems(list, false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Timber.w(e, "Loading %s", mUri);
                        mLoadSubscription = null;
                        setItems(Collections.<Bundleable>emptyList(), true);
                    }
                });
    }

    void setItems(List<Bundleable> list, boolean error) {
        if (hasView()) {
            getView().notifyAdapterResetIncoming();
        }
        mItems.clear();
        for (Bundleable b : list) {
            mItems.add((Model) b);
        }
        mSelection.clear();
        if (mActionMode != null) {
            mActionMode.finish();
        }
        mLoaded = true;
        mError = error;
        if (hasView()) {
            getView().getAdapter().notifyDataSetChanged();
            showState(true);
        }
    }

    void showState(boolean animate) {
        BundleableRecyclerView view = getView();
        if (mItems.isEmpty()) {
            view.setEmptyText(mError ? R.string.error_loading_list : mConfig.getEmptyText());
            view.showEmpty(animate);
        } else {
            view.showList(animate);
        }
    }

    /**
     * Loads the list again (after it changed), keeping the items in view until it comes.
     */
    public void reload() {
        if (mLoadSubscription != null) {
            mLoadSubscription.unsubscribe();
        }
        load();
    }

    /*
     * The list
     */

    public Uri getUri() {
        return mUri;
    }

    public BundleablePresenterConfig getConfig() {
        return mConfig;
    }

    public ArtworkRequestManager getArtworkRequestor() {
        return mRequestor;
    }

    public IndexClient getIndexClient() {
        return mIndexClient;
    }

    public FragmentManagerOwner getFragmentManagerOwner() {
        return mFm;
    }

    /** The items in view (not a copy). */
    public List<Model> getItems() {
        return mItems;
    }

    public int getItemCount() {
        return mItems.size();
    }

    public Model getItem(int position) {
        return mItems.get(position);
    }

    public boolean isSelected(Model item) {
        return mSelection.contains(item);
    }

    /*
     * The adapter's rows
     */

    public void onItemClicked(Context context, int position) {
        Model item = mItems.get(position);
        if (mActionMode != null) {
            toggleSelection(item);
        } else if (mConfig.getItemClickListener() != null) {
            mConfig.getItemClickListener().onItemClicked(this, context, item);
        }
    }

    /**
     * @return true if the press started (or added to) the action mode
     */
    public boolean onItemLongClicked(Context context, int position) {
        if (!mConfig.allowLongPressSelection()) {
            return false;
        }
        Model item = mItems.get(position);
        if (mActionMode == null) {
            mSelection.clear();
            mActionMode = mActionModePresenter.startActionMode(new SelectionMode(context));
            if (mActionMode == null) {
                return false;
            }
        }
        toggleSelection(item);
        return true;
    }

    public void onOverflowClicked(View anchor, int position) {
        final MenuHandler handler = mConfig.getMenuHandler();
        if (handler == null) {
            return;
        }
        final Model item = mItems.get(position);
        final Context context = anchor.getContext();
        PopupMenu popup = new PopupMenu(context, anchor);
        handler.onBuildMenu(this, popup.getMenu(), item);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                return handler.onMenuItemClicked(BundleablePresenter.this, context, menuItem,
                        Collections.singletonList(item));
            }
        });
        popup.show();
    }

    void toggleSelection(Model item) {
        if (!mSelection.remove(item)) {
            mSelection.add(item);
        }
        if (mActionMode != null) {
            if (mSelection.isEmpty()) {
                mActionMode.finish();
            } else {
                mActionMode.setTitle(String.valueOf(mSelection.size()));
            }
        }
        notifyItemChanged(item);
    }

    void notifyItemChanged(Model item) {
        int pos = mItems.indexOf(item);
        if (hasView() && pos >= 0) {
            getView().getAdapter().notifyItemChanged(pos);
        }
    }

    class SelectionMode implements ActionMode.Callback {
        final Context mContext;

        SelectionMode(Context context) {
            mContext = context;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mConfig.getMenuHandler().onBuildActionMenu(BundleablePresenter.this, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            boolean handled = mConfig.getMenuHandler().onMenuItemClicked(BundleablePresenter.this,
                    mContext, item, new ArrayList<>(mSelection));
            if (handled) {
                mode.finish();
            }
            return handled;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            mActionMode = null;
            mSelection.clear();
            if (hasView()) {
                getView().getAdapter().notifyDataSetChanged();
            }
        }
    }

    /*
     * Playback of items of any kind
     */

    /**
     * Calls the action on the main thread with the tracks of the items, in their order.
     */
    public void withTracksOf(List<? extends Model> items, Action1<List<Track>> action) {
        mIndexClient.getTracks(items)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Timber.w(e, "Getting the tracks");
                    }
                });
    }

    /** Plays the items' tracks in place of the queue. */
    public void playItems(List<? extends Model> items) {
        withTracksOf(items, new Action1<List<Track>>() {
            @Override
            public void call(List<Track> tracks) {
                if (!tracks.isEmpty()) {
                    mPlaybackController.playTracks(tracks, 0);
                }
            }
        });
    }

    /** Adds the items' tracks at the end of the queue. */
    public void enqueueItems(List<? extends Model> items) {
        withTracksOf(items, new Action1<List<Track>>() {
            @Override
            public void call(List<Track> tracks) {
                mPlaybackController.enqueueTracks(tracks);
            }
        });
    }

    /** Adds the items' tracks after the playing one. */
    public void enqueueItemsNext(List<? extends Model> items) {
        withTracksOf(items, new Action1<List<Track>>() {
            @Override
            public void call(List<Track> tracks) {
                mPlaybackController.enqueueTracksNext(tracks);
            }
        });
    }

    /**
     * Plays the tracks of the list in place of the queue, from the item (a click on a track).
     */
    public void playTracksFrom(Model item) {
        List<Track> tracks = new ArrayList<>();
        int start = 0;
        for (Model m : mItems) {
            if (m instanceof Track) {
                if (m == item) {
                    start = tracks.size();
                }
                tracks.add((Track) m);
            }
        }
        if (!tracks.isEmpty()) {
            mPlaybackController.playTracks(tracks, start);
        }
    }
}
