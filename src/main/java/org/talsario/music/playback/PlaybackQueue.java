package org.talsario.music.playback;

import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import org.talsario.music.index.client.IndexClient;
import org.talsario.music.model.Track;
import org.talsario.music.playback.service.PlaybackServiceProxy;

/**
 * The tracks the service plays, in playing order, with the current one. Each entry keeps the id
 * it was given when it came in, which is its queue item id in the session, so ids stay the same
 * when the order changes (shuffle). Shuffling keeps the current entry where playback is and
 * shuffles the rest after it; unshuffling puts back the order the tracks came in.
 */
public class PlaybackQueue {

    static final class Entry {
        final long id;
        final Track track;

        Entry(long id, Track track) {
            this.id = id;
            this.track = track;
        }
    }

    final IndexClient mIndexClient;
    final PlaybackServiceProxy mService;

    final List<Entry> mOriginal = new ArrayList<>();
    final List<Entry> mPlaying = new ArrayList<>();
    int mCurrent = -1;
    long mNextId;
    int mRepeatMode = PlaybackStateCompat.REPEAT_MODE_NONE;
    boolean mShuffle;
    Random mRandom = new Random();

    @Inject
    public PlaybackQueue(IndexClient indexClient, PlaybackServiceProxy service) {
        mIndexClient = indexClient;
        mService = service;
    }

    /**
     * Replaces the queue with the tracks, the one at startPos becoming current (shuffled after
     * it when shuffle is on).
     */
    public void replace(List<Track> tracks, int startPos) {
        mOriginal.clear();
        mPlaying.clear();
        for (Track t : tracks) {
            mOriginal.add(new Entry(mNextId++, t));
        }
        mPlaying.addAll(mOriginal);
        mCurrent = mPlaying.isEmpty() ? -1 : Math.max(0, Math.min(startPos, mPlaying.size() - 1));
        if (mShuffle) {
            shuffleAfterCurrent();
        }
    }

    /**
     * Adds the tracks after the current one (next) or at the end.
     */
    public void add(List<Track> tracks, boolean next) {
        List<Entry> entries = new ArrayList<>(tracks.size());
        for (Track t : tracks) {
            entries.add(new Entry(mNextId++, t));
        }
        if (next && mCurrent >= 0) {
            mPlaying.addAll(mCurrent + 1, entries);
            mOriginal.addAll(mOriginal.indexOf(mPlaying.get(mCurrent)) + 1, entries);
        } else {
            mPlaying.addAll(entries);
            mOriginal.addAll(entries);
        }
        if (mCurrent < 0 && !mPlaying.isEmpty()) {
            mCurrent = 0;
        }
    }

    public boolean isEmpty() {
        return mPlaying.isEmpty();
    }

    public Track getCurrent() {
        return mCurrent >= 0 ? mPlaying.get(mCurrent).track : null;
    }

    public long getCurrentId() {
        return mCurrent >= 0 ? mPlaying.get(mCurrent).id : MediaSessionCompat.QueueItem.UNKNOWN_ID;
    }

    /**
     * Moves to the track that follows. At the end of the queue it starts over when repeating
     * all; when the track ended by itself (not skipped) and repeat one is on, it stays.
     * @return false when there is nothing to move to
     */
    public boolean moveToNext(boolean skipped) {
        if (mCurrent < 0) {
            return false;
        }
        if (!skipped && mRepeatMode == PlaybackStateCompat.REPEAT_MODE_ONE) {
            return true;
        }
        if (mCurrent + 1 < mPlaying.size()) {
            mCurrent++;
            return true;
        }
        if (mRepeatMode == PlaybackStateCompat.REPEAT_MODE_ALL) {
            mCurrent = 0;
            return true;
        }
        return false;
    }

    /**
     * Moves to the track before, or to the last one from the first when repeating all.
     * @return false when there is nothing before
     */
    public boolean moveToPrevious() {
        if (mCurrent > 0) {
            mCurrent--;
            return true;
        }
        if (mCurrent == 0 && mRepeatMode == PlaybackStateCompat.REPEAT_MODE_ALL) {
            mCurrent = mPlaying.size() - 1;
            return true;
        }
        return false;
    }

    /**
     * Makes the entry with this queue item id current.
     * @return false when no entry has it
     */
    public boolean moveToItem(long id) {
        for (int i = 0; i < mPlaying.size(); i++) {
            if (mPlaying.get(i).id == id) {
                mCurrent = i;
                return true;
            }
        }
        return false;
    }

    /** Back to the first entry, as after the end of the queue. */
    public void rewind() {
        mCurrent = mPlaying.isEmpty() ? -1 : 0;
    }

    public int getRepeatMode() {
        return mRepeatMode;
    }

    public void setRepeatMode(int repeatMode) {
        mRepeatMode = repeatMode;
    }

    public boolean isShuffled() {
        return mShuffle;
    }

    public void setShuffled(boolean shuffle) {
        if (shuffle == mShuffle) {
            return;
        }
        mShuffle = shuffle;
        if (mCurrent < 0) {
            return;
        }
        if (shuffle) {
            shuffleAfterCurrent();
        } else {
            Entry current = mPlaying.get(mCurrent);
            mPlaying.clear();
            mPlaying.addAll(mOriginal);
            mCurrent = mPlaying.indexOf(current);
        }
    }

    void shuffleAfterCurrent() {
        if (mCurrent < 0) {
            return;
        }
        Entry current = mPlaying.remove(mCurrent);
        Collections.shuffle(mPlaying, mRandom);
        mPlaying.add(0, current);
        mCurrent = 0;
    }

    /** The queue as the session shows it, in playing order. */
    public List<MediaSessionCompat.QueueItem> getQueueItems() {
        List<MediaSessionCompat.QueueItem> items = new ArrayList<>(mPlaying.size());
        for (Entry e : mPlaying) {
            items.add(new MediaSessionCompat.QueueItem(describe(e.track), e.id));
        }
        return items;
    }

    static MediaDescriptionCompat describe(Track track) {
        return new MediaDescriptionCompat.Builder()
                .setMediaId(track.getUri().toString())
                .setTitle(track.getName())
                .setSubtitle(track.getArtistName())
                .setDescription(track.getAlbumName())
                .setIconUri(track.getArtInfo().getArtworkUri())
                .build();
    }
}
