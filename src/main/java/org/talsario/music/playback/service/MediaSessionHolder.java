/*
 * Wraps one MediaSessionCompat and mirrors what is set on it. create must come before any call
 * that touches the session or posts a command, since it makes the session and records the callback
 * and handler that commands run on. Each setter stores the value, passes it to the session and
 * then posts it to every ControllerCallback registered through the in-process ControllerProxy,
 * each on its own handler. The proxy reads the stored fields directly and turns commands into
 * posts of the matching callback method on the session's handler, the same thread that commands
 * from outside controllers reach.
 */
package org.talsario.music.playback.service;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.talsario.common.core.dagger2.ForApplication;
import org.talsario.music.playback.session.IMediaControllerProxy;

/**
 * Holds the playback service's media session: its state, metadata and queue. Besides the session
 * (which the system and other apps see through its token), it gives this process a controller of
 * its own, {@link #getController()}, that reads what was last set here and hands commands straight
 * to the session's callback on the session's handler.
 */
@PlaybackServiceScope
public class MediaSessionHolder {

    final Context mContext;

    MediaSessionCompat mSession;
    MediaSessionCompat.Callback mCallback;
    Handler mHandler;
    /**
     * Starts as STATE_NONE at position 0 and speed 1.0, so getPlaybackState has a value before any
     * real state is set; create pushes it to the new session.
     */
    PlaybackStateCompat mState = new PlaybackStateCompat.Builder()
            .setState(PlaybackStateCompat.STATE_NONE, 0, 1.0f).build();
    MediaMetadataCompat mMetadata;
    /**
     * Empty and immutable until setQueue replaces it.
     */
    List<MediaSessionCompat.QueueItem> mQueue = Collections.emptyList();
    /**
     * Every access locks the list itself; the setters and release iterate over a copy taken by
     * snapshot.
     */
    final List<ControllerCallback> mCallbacks = new ArrayList<>();
    /**
     * Made on the first getController call and then reused.
     */
    ControllerProxy mController;

    @Inject
    public MediaSessionHolder(@ForApplication Context context) {
        mContext = context;
    }

    /**
     * Makes the session, its commands going to the callback on the handler's thread. Media
     * buttons reach it through MediaButtonIntentReceiver.
     */
    public void create(MediaSessionCompat.Callback callback, Handler handler) {
        // Media button broadcasts go to MediaButtonIntentReceiver in this app, which is named
        // explicitly by its component.
        ComponentName receiver = new ComponentName(mContext, MediaButtonIntentReceiver.class);
        Intent buttonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON).setComponent(receiver);
        // FLAG_IMMUTABLE stops holders of the PendingIntent from filling in or altering the
        // intent.
        PendingIntent buttonPendingIntent = PendingIntent.getBroadcast(mContext, 0, buttonIntent,
                PendingIntent.FLAG_IMMUTABLE);
        mSession = new MediaSessionCompat(mContext, "PlaybackService", receiver, buttonPendingIntent);
        mSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS
                | MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS);
        mCallback = callback;
        mHandler = handler;
        // Every command from an outside controller reaches the callback on the handler's thread,
        // and post uses the same handler for this process's proxy.
        mSession.setCallback(callback, handler);
        // Publishes the stored state so the new session does not start without one.
        mSession.setPlaybackState(mState);
    }

    /**
     * The token for the media browser service: the session's compat token here,
     * {@link MediaSessionHolderL} gives the platform's.
     */
    public Object getSessionToken() {
        return getCompatToken();
    }

    public MediaSessionCompat.Token getCompatToken() {
        return mSession.getSessionToken();
    }

    public void setActive(boolean active) {
        mSession.setActive(active);
    }

    public boolean isActive() {
        return mSession.isActive();
    }

    public PlaybackStateCompat getPlaybackState() {
        return mState;
    }

    public void setPlaybackState(final PlaybackStateCompat state) {
        // Stored first, so getPlaybackState and the proxy return the new state even before the
        // posted callbacks run.
        mState = state;
        mSession.setPlaybackState(state);
        // Iterates a snapshot, so a callback registered or removed meanwhile does not disturb the
        // loop; each callback gets the state later on its own handler, not inside this call.
        for (final ControllerCallback c : snapshot()) {
            c.handler.post(new Runnable() {
                @Override
                public void run() {
                    c.callback.onPlaybackStateChanged(state);
                }
            });
        }
    }

    public MediaMetadataCompat getMetadata() {
        return mMetadata;
    }

    public void setMetadata(final MediaMetadataCompat metadata) {
        mMetadata = metadata;
        mSession.setMetadata(metadata);
        for (final ControllerCallback c : snapshot()) {
            c.handler.post(new Runnable() {
                @Override
                public void run() {
                    c.callback.onMetadataChanged(metadata);
                }
            });
        }
    }

    public List<MediaSessionCompat.QueueItem> getQueue() {
        return mQueue;
    }

    public void setQueue(final List<MediaSessionCompat.QueueItem> queue) {
        // A private unmodifiable copy, so later changes to the caller's list affect neither
        // getQueue nor what the callbacks receive; a null queue throws NullPointerException in the
        // ArrayList constructor.
        mQueue = Collections.unmodifiableList(new ArrayList<>(queue));
        mSession.setQueue(queue);
        // Every callback receives this same copy, not the caller's list.
        final List<MediaSessionCompat.QueueItem> sent = mQueue;
        for (final ControllerCallback c : snapshot()) {
            c.handler.post(new Runnable() {
                @Override
                public void run() {
                    c.callback.onQueueChanged(sent);
                }
            });
        }
    }

    public void setRepeatMode(int repeatMode) {
        mSession.setRepeatMode(repeatMode);
    }

    public void setShuffleMode(int shuffleMode) {
        mSession.setShuffleMode(shuffleMode);
    }

    /**
     * This process's controller of the session.
     */
    public ControllerProxy getController() {
        // Made on first use and kept for the life of the holder.
        if (mController == null) {
            mController = new ControllerProxy();
        }
        return mController;
    }

    public void release() {
        // Destruction is posted before the list is cleared, so callbacks that are registered at
        // this point still hear of it.
        for (final ControllerCallback c : snapshot()) {
            c.handler.post(new Runnable() {
                @Override
                public void run() {
                    c.callback.onSessionDestroyed();
                }
            });
        }
        synchronized (mCallbacks) {
            mCallbacks.clear();
        }
        // mSession is null if create was never called.
        if (mSession != null) {
            mSession.setActive(false);
            mSession.release();
        }
    }

    /**
     * Copies the callback list under its lock, so callers can iterate and post without holding it.
     */
    List<ControllerCallback> snapshot() {
        synchronized (mCallbacks) {
            return new ArrayList<>(mCallbacks);
        }
    }

    /**
     * Runs r on the session's handler; create must have run first, because mHandler is set there.
     */
    void post(Runnable r) {
        mHandler.post(r);
    }

    /**
     * Pairs a registered callback with the handler its notifications are posted to.
     */
    static final class ControllerCallback {
        final IMediaControllerProxy.Callback callback;
        final Handler handler;

        ControllerCallback(IMediaControllerProxy.Callback callback, Handler handler) {
            this.callback = callback;
            this.handler = handler;
        }
    }

    /**
     * A controller of the session for this process: what was last set on the holder, and commands
     * that reach the session's callback as they would through a platform controller.
     */
    public class ControllerProxy implements IMediaControllerProxy {

        final TransportControls mTransportControls = new TransportControls();

        public TransportControlsProxy getTransportControls() {
            return mTransportControls;
        }

        @Override
        public PlaybackStateCompat getPlaybackState() {
            // Reads the holder's stored fields, not the session's controller, so values set on the
            // holder are seen at once.
            return mState;
        }

        @Override
        public MediaMetadataCompat getMetadata() {
            return mMetadata;
        }

        @Override
        public List<MediaSessionCompat.QueueItem> getQueue() {
            return mQueue;
        }

        @Override
        public void dispatchMediaButtonEvent(KeyEvent ev) {
            // Wraps the key event in a media button intent under EXTRA_KEY_EVENT, so
            // onMediaButtonEvent handles it like a real button press.
            final Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
            intent.putExtra(Intent.EXTRA_KEY_EVENT, ev);
            post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onMediaButtonEvent(intent);
                }
            });
        }

        @Override
        public void setVolumeTo(int volumeIndex, int flags) {
            // Volume goes through the session's own controller, unlike the transport commands,
            // which are posted to the callback directly.
            mSession.getController().setVolumeTo(volumeIndex, flags);
        }

        @Override
        public Object getPlaybackInfo() {
            return mSession.getController().getPlaybackInfo();
        }

        @Override
        public void registerCallback(Callback cb, Handler handler) {
            synchronized (mCallbacks) {
                // A null handler falls back to a Handler on the calling thread's Looper, which
                // fails on a thread without one; a callback added twice is notified twice.
                mCallbacks.add(new ControllerCallback(cb, handler != null ? handler : new Handler()));
            }
        }

        @Override
        public void unregisterCallback(Callback cb) {
            synchronized (mCallbacks) {
                // Walks backwards so that removing an entry does not skip the next one; every
                // entry for cb is removed, matched by identity.
                for (int i = mCallbacks.size() - 1; i >= 0; i--) {
                    if (mCallbacks.get(i).callback == cb) {
                        mCallbacks.remove(i);
                    }
                }
            }
        }

        @Override
        public void sendCommand(@NonNull final String command, @Nullable final Bundle args,
                                @Nullable final ResultReceiver cb) {
            // Posted, so onCommand runs on the session's handler and never inside this call.
            post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onCommand(command, args, cb);
                }
            });
        }
    }

    /**
     * Each transport command posts the matching MediaSessionCompat.Callback method to the
     * session's handler, so commands run in the order they were sent and on the same thread as
     * commands from outside controllers.
     */
    class TransportControls implements IMediaControllerProxy.TransportControlsProxy {
        @Override
        public void play() {
            post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onPlay();
                }
            });
        }

        @Override
        public void pause() {
            post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onPause();
                }
            });
        }

        @Override
        public void stop() {
            post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onStop();
                }
            });
        }

        @Override
        public void seekTo(final long pos) {
            post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onSeekTo(pos);
                }
            });
        }

        @Override
        public void fastForward() {
            post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onFastForward();
                }
            });
        }

        @Override
        public void rewind() {
            post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onRewind();
                }
            });
        }

        @Override
        public void skipToNext() {
            post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onSkipToNext();
                }
            });
        }

        @Override
        public void skipToPrevious() {
            post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onSkipToPrevious();
                }
            });
        }

        @Override
        public void skipToQueueItem(final long id) {
            post(new Runnable() {
                @Override
                public void run() {
                    // The queue item id is passed to the callback unchanged.
                    mCallback.onSkipToQueueItem(id);
                }
            });
        }

        @Override
        public void setRating(final RatingCompat rating) {
            post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onSetRating(rating);
                }
            });
        }

        @Override
        public void playFromMediaId(final String mediaId, final Bundle extras) {
            post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onPlayFromMediaId(mediaId, extras);
                }
            });
        }

        @Override
        public void playFromSearch(final String query, final Bundle extras) {
            post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onPlayFromSearch(query, extras);
                }
            });
        }

        @Override
        public void sendCustomAction(final String action, final Bundle args) {
            post(new Runnable() {
                @Override
                public void run() {
                    // action and args reach onCustomAction unchanged, on the session's handler.
                    mCallback.onCustomAction(action, args);
                }
            });
        }
    }
}
