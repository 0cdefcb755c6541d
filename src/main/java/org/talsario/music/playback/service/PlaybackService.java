/*
 * Runs playback for the service wrappers. Commands reach SessionCallback either directly or
 * through onStartCommand, which forwards notification intents to the session's own transport
 * controls. The callback moves the PlaybackQueue and loads its current track into the active
 * Renderer. The renderer reports back through the LocalRenderer.Listener methods, which publish
 * the state, take or release the wake lock and schedule or cancel the delayed shutdown. Every
 * state change goes through publishState, which also refreshes the notification. onCreate must run
 * first, because it creates the handler and the session, and onDestroy runs last; switchRenderer
 * moves mRenderer to a bound renderer service and back.
 */
package org.talsario.music.playback.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.media.audiofx.AudioEffect;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.ResultReceiver;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import java.util.ArrayList;

import javax.inject.Inject;

import org.talsario.common.core.dagger2.ForApplication;
import org.talsario.music.artwork.service.ArtworkProviderHelper;
import org.talsario.music.index.client.IndexClient;
import org.talsario.music.model.Track;
import org.talsario.music.playback.NotificationHelper2;
import org.talsario.music.playback.PlaybackQueue;
import org.talsario.music.playback.renderer.LocalRenderer;
import org.talsario.music.playback.renderer.Renderer;
import org.talsario.music.playback.session.IMediaControllerProxy;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import timber.log.Timber;

/**
 * The player behind PlaybackServiceK and PlaybackServiceL: the queue, the local renderer and the
 * media session that tells everyone what plays. Commands come to the session's callback (from
 * this process's controllers, the system's, the notification's buttons and media buttons).
 */
@PlaybackServiceScope
public class PlaybackService implements LocalRenderer.Listener {

    /** Intent actions the service takes (the notification's buttons). */
    public static final String ACTION_TOGGLE_PLAYBACK = "org.talsario.music.playback.action.TOGGLE_PLAYBACK";
    public static final String ACTION_NEXT = "org.talsario.music.playback.action.NEXT";
    public static final String ACTION_PREVIOUS = "org.talsario.music.playback.action.PREVIOUS";
    public static final String ACTION_STOP = "org.talsario.music.playback.action.STOP";

    /** Session commands: replace the queue (and play), add to it. */
    public static final String CMD_PLAY_TRACKS = "org.talsario.music.playback.cmd.PLAY_TRACKS";
    public static final String CMD_ENQUEUE_TRACKS = "org.talsario.music.playback.cmd.ENQUEUE_TRACKS";
    public static final String EXTRA_TRACKS = "tracks";
    /**
     * Read with getInt, so a command without it passes index 0 to PlaybackQueue.replace.
     */
    public static final String EXTRA_POSITION = "position";
    /**
     * Read with getBoolean and passed on to PlaybackQueue.add; a command without it passes false.
     */
    public static final String EXTRA_NEXT = "next";

    /** Session command: play on the renderer service EXTRA_RENDERER names (none: this device). */
    public static final String CMD_SWITCH_RENDERER = "org.talsario.music.playback.cmd.SWITCH_RENDERER";
    /**
     * The value is a ComponentName; when the extra is missing, getParcelable gives null and
     * switchRenderer goes back to this device.
     */
    public static final String EXTRA_RENDERER = "renderer";

    /**
     * Session command: sends back the audio session id of this device's player in the result's
     * AudioEffect.EXTRA_AUDIO_SESSION, 0 when it has no track.
     */
    public static final String CMD_GET_AUDIO_SESSION_ID = "org.talsario.music.playback.cmd.GET_AUDIO_SESSION_ID";

    /** Custom actions: repeat off, all, one in turn; shuffle on and off. */
    public static final String CUSTOM_ACTION_CYCLE_REPEAT = "org.talsario.music.playback.custom.CYCLE_REPEAT";
    public static final String CUSTOM_ACTION_TOGGLE_SHUFFLE = "org.talsario.music.playback.custom.TOGGLE_SHUFFLE";

    /** In the playback state's extras: the REPEAT_MODE_* and SHUFFLE_MODE_* of PlaybackStateCompat. */
    public static final String STATE_EXTRA_REPEAT_MODE = "repeat_mode";
    public static final String STATE_EXTRA_SHUFFLE_MODE = "shuffle_mode";
    /** In the playback state's extras: the ComponentName of the renderer service, none when local. */
    public static final String STATE_EXTRA_ACTIVE_RENDERER = "active_renderer";

    /** Skipping back within this many milliseconds of a track's start goes to the track before. */
    static final long PREVIOUS_THRESHOLD = 3000;

    /**
     * publishState puts this same mask in every state, so a stopped, paused or error state still
     * advertises seek and skip.
     */
    static final long ACTIONS = PlaybackStateCompat.ACTION_PLAY
            | PlaybackStateCompat.ACTION_PAUSE
            | PlaybackStateCompat.ACTION_PLAY_PAUSE
            | PlaybackStateCompat.ACTION_STOP
            | PlaybackStateCompat.ACTION_SEEK_TO
            | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
            | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            | PlaybackStateCompat.ACTION_SKIP_TO_QUEUE_ITEM
            | PlaybackStateCompat.ACTION_SET_REPEAT_MODE
            | PlaybackStateCompat.ACTION_SET_SHUFFLE_MODE;

    final Context mContext;
    final NotificationHelper2 mNotificationHelper;
    final DelayedShutdownHandler mDelayedShutdownHandler;
    final PlaybackQueue mQueue;
    /**
     * Taken in onPlaying; released on pause, error, stop and destroy.
     */
    final PowerManager.WakeLock mWakeLock;
    final MediaSessionHolder mSessionHolder;
    final IndexClient mIndexClient;
    final LocalRenderer mLocalRenderer;
    final ArtworkProviderHelper mArtworkHelper;

    /**
     * Where commands go; it starts as mLocalRenderer and only useRenderer replaces it.
     */
    Renderer mRenderer;
    /**
     * The component of the bound renderer service, null while playing on this device; every
     * published state carries it in its extras.
     */
    ComponentName mActiveRenderer;
    /**
     * Non-null only while a renderer service is bound, so onDestroy and switchRenderer know
     * whether there is something to unbind.
     */
    ServiceConnection mRendererConnection;
    /**
     * Created in onCreate on the main looper; the session callback and artwork results run on it,
     * so they never race each other.
     */
    Handler mHandler;
    Subscription mArtworkSubscription;
    /**
     * The last state published; the toggle intent, the seek and the mode commands read it instead
     * of asking the renderer.
     */
    int mState = PlaybackStateCompat.STATE_NONE;
    /**
     * Set by onError just before publishing STATE_ERROR and cleared by each loadCurrent.
     */
    String mError;

    @Inject
    public PlaybackService(@ForApplication Context mContext,
                           NotificationHelper2 mNotificationHelper,
                           DelayedShutdownHandler mDelayedShutdownHandler,
                           PlaybackQueue mQueue,
                           PowerManager.WakeLock mWakeLock,
                           MediaSessionHolder mSessionHolder,
                           IndexClient mIndexClient,
                           LocalRenderer mLocalRenderer,
                           ArtworkProviderHelper mArtworkHelper) {
        this.mContext = mContext;
        this.mNotificationHelper = mNotificationHelper;
        this.mDelayedShutdownHandler = mDelayedShutdownHandler;
        this.mQueue = mQueue;
        this.mWakeLock = mWakeLock;
        this.mSessionHolder = mSessionHolder;
        this.mIndexClient = mIndexClient;
        this.mLocalRenderer = mLocalRenderer;
        // Playback starts on this device; nothing reaches the session until onCreate.
        this.mRenderer = mLocalRenderer;
        this.mArtworkHelper = mArtworkHelper;
    }

    public void onCreate() {
        // The session's callback and the artwork observer are bound to this handler, so it must
        // exist before create and before any loadArtwork.
        mHandler = new Handler(Looper.getMainLooper());
        mSessionHolder.create(new SessionCallback(), mHandler);
        mRenderer.setListener(this);
        // An initial state goes out at once, so controllers see the modes and the action mask
        // before anything plays.
        publishState(PlaybackStateCompat.STATE_NONE);
    }

    public void onStartCommand(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // Notification buttons go through the session's own controls, so they take the same
            // path through SessionCallback as any other controller.
            IMediaControllerProxy.TransportControlsProxy controls =
                    mSessionHolder.getController().getTransportControls();
            if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {
                KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                if (event != null) {
                    // The key goes to the session through its controller rather than being handled
                    // here.
                    mSessionHolder.getController().dispatchMediaButtonEvent(event);
                }
                // Called whether or not the intent carried a key event.
                MediaButtonIntentReceiver.completeWakefulIntent(intent);
            } else if (ACTION_TOGGLE_PLAYBACK.equals(action)) {
                // Buffering counts as playing, so pressing the button while a track loads pauses
                // it instead of loading it again.
                if (mState == PlaybackStateCompat.STATE_PLAYING || mState == PlaybackStateCompat.STATE_BUFFERING) {
                    controls.pause();
                } else {
                    controls.play();
                }
            } else if (ACTION_NEXT.equals(action)) {
                controls.skipToNext();
            } else if (ACTION_PREVIOUS.equals(action)) {
                controls.skipToPrevious();
            } else if (ACTION_STOP.equals(action)) {
                controls.stop();
            }
        }
        // A null intent, as a sticky restart gives, skips the actions above but still reaches this
        // check.
        if (mState != PlaybackStateCompat.STATE_PLAYING) {
            // Started but nothing plays (yet): without a command that starts playback, it goes.
            mDelayedShutdownHandler.scheduleDelayedShutdown();
        }
    }

    public void onDestroy() {
        if (mArtworkSubscription != null) {
            // Stops a late artwork result from touching the session after it is released below.
            mArtworkSubscription.unsubscribe();
        }
        mRenderer.stop();
        if (mRendererConnection != null) {
            // The renderer is stopped before its service is unbound.
            mContext.unbindService(mRendererConnection);
            mRendererConnection = null;
        }
        mWakeLock.release();
        mDelayedShutdownHandler.release();
        mNotificationHelper.cancelNotification();
        // The session goes last, after the renderer has stopped and the notification is gone.
        mSessionHolder.release();
    }

    public MediaSessionHolder getSessionHolder() {
        return mSessionHolder;
    }

    /**
     * What a client of this process gets when it binds without the media browser's action.
     */
    public IBinder getBinder() {
        // Each bind gets a new binder, but every one holds the same session holder.
        return new SessionBinder(mSessionHolder);
    }

    /**
     * Gives a client in this process the session's controller.
     */
    public static class SessionBinder extends Binder {
        final MediaSessionHolder mSessionHolder;

        SessionBinder(MediaSessionHolder sessionHolder) {
            mSessionHolder = sessionHolder;
        }

        public MediaSessionHolder.ControllerProxy getController() {
            return mSessionHolder.getController();
        }
    }

    void loadCurrent(boolean play) {
        Track track = mQueue.getCurrent();
        // With an empty queue nothing is published and the renderer keeps whatever it had.
        if (track == null) {
            return;
        }
        mError = null;
        // Uses the track's stored duration; onReady publishes again if the renderer reports a
        // different one.
        publishMetadata(track, track.getDuration());
        loadArtwork(track);
        // Position 0 because the new track starts at its beginning; BUFFERING does not show the
        // notification, so the previous one stays until the renderer reports playing, paused or
        // error.
        publishState(PlaybackStateCompat.STATE_BUFFERING, 0);
        mSessionHolder.setActive(true);
        // The renderer answers later through onReady, onPlaying, onPaused or onError.
        mRenderer.load(track, play);
    }

    /**
     * Puts the track's art in the metadata (and so in the notification) once the artwork
     * provider has it, if the track is still the current one by then.
     */
    void loadArtwork(final Track track) {
        if (mArtworkSubscription != null) {
            // Drops the request for the previous track, so its art cannot land on this one after a
            // skip.
            mArtworkSubscription.unsubscribe();
        }
        mArtworkSubscription = mArtworkHelper.getArtwork(track.getArtInfo())
                .observeOn(AndroidSchedulers.from(mHandler.getLooper()))
                .subscribe(new Action1<Bitmap>() {
                    @Override
                    public void call(Bitmap bitmap) {
                        MediaMetadataCompat metadata = mSessionHolder.getMetadata();
                        // For example, art is requested for track A, then the user skips to B: A's
                        // bitmap arrives, the metadata's media id is now B's URI, and the bitmap
                        // is dropped.
                        if (bitmap == null || metadata == null || !track.getUri().toString().equals(
                                metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))) {
                            return;
                        }
                        // Copies the current metadata and adds only the bitmap, so a duration that
                        // onReady updated is kept.
                        mSessionHolder.setMetadata(new MediaMetadataCompat.Builder(metadata)
                                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap)
                                .build());
                        // The notification is rebuilt with the art, but only when the state allows
                        // one.
                        showNotification();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure is only logged; the metadata stays without a bitmap.
                        Timber.w(throwable, "Artwork for %s", track.getUri());
                    }
                });
    }

    void showNotification() {
        PlaybackStateCompat state = mSessionHolder.getPlaybackState();
        // NONE, STOPPED and BUFFERING leave the notification as it is; stopPlayback removes it on
        // its own.
        if (state.getState() == PlaybackStateCompat.STATE_PLAYING
                || state.getState() == PlaybackStateCompat.STATE_PAUSED
                || state.getState() == PlaybackStateCompat.STATE_ERROR) {
            mNotificationHelper.showNotification(mSessionHolder.getMetadata(), state,
                    mSessionHolder.getCompatToken());
        }
    }

    void stopPlayback() {
        mRenderer.stop();
        // Rewinds after the stop, so the next play with no track loaded starts the queue again
        // through loadCurrent.
        mQueue.rewind();
        mWakeLock.release();
        // The position is read from the renderer after its stop.
        publishState(PlaybackStateCompat.STATE_STOPPED);
        // publishState does not show anything for STOPPED, so this cancel is what removes the
        // notification.
        mNotificationHelper.cancelNotification();
        mSessionHolder.setActive(false);
        mDelayedShutdownHandler.scheduleDelayedShutdown();
    }

    void publishState(int state) {
        // Takes the renderer's current position; use the two-argument form when the renderer has
        // not reached the position yet.
        publishState(state, mRenderer.getPosition());
    }

    /** The state at the position given: after a seek, where the renderer goes rather than where it is. */
    void publishState(int state, long position) {
        // Stored before building, so the commands that read mState see this state even while the
        // session publishes it.
        mState = state;
        Bundle extras = new Bundle();
        extras.putInt(STATE_EXTRA_REPEAT_MODE, mQueue.getRepeatMode());
        // The queue keeps only on or off, so it maps to SHUFFLE_MODE_ALL or SHUFFLE_MODE_NONE.
        extras.putInt(STATE_EXTRA_SHUFFLE_MODE, mQueue.isShuffled()
                ? PlaybackStateCompat.SHUFFLE_MODE_ALL : PlaybackStateCompat.SHUFFLE_MODE_NONE);
        extras.putParcelable(STATE_EXTRA_ACTIVE_RENDERER, mActiveRenderer);
        PlaybackStateCompat.Builder builder = new PlaybackStateCompat.Builder()
                .setState(state, position,
                        state == PlaybackStateCompat.STATE_PLAYING ? 1.0f : 0f)
                .setActions(ACTIONS)
                .setActiveQueueItemId(mQueue.getCurrentId())
                .setExtras(extras);
        if (state == PlaybackStateCompat.STATE_ERROR) {
            // mError is the renderer's message from onError.
            builder.setErrorMessage(PlaybackStateCompat.ERROR_CODE_APP_ERROR, mError);
        }
        mSessionHolder.setPlaybackState(builder.build());
        // Every state change refreshes the notification.
        showNotification();
    }

    /**
     * The duration comes as a separate argument because loadCurrent passes the track's stored
     * value and onReady passes the renderer's.
     */
    void publishMetadata(Track track, long duration) {
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, track.getUri().toString())
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, track.getName())
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, track.getArtistName())
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, track.getAlbumName())
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, track.getAlbumArtistName())
                .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, track.getTrackNumber())
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration);
        // The art URI goes in only when the track has one; the bitmap itself comes later from
        // loadArtwork.
        if (track.getArtInfo().getArtworkUri() != null) {
            builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI,
                    track.getArtInfo().getArtworkUri().toString());
        }
        // The same track again (its duration now known): keeps the art it has.
        MediaMetadataCompat current = mSessionHolder.getMetadata();
        // Example: onReady reports 215000 ms for the current track; the media id matches, so the
        // bitmap loadArtwork added carries over to the new metadata.
        if (current != null && track.getUri().toString().equals(
                current.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))) {
            Bitmap art = current.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART);
            if (art != null) {
                builder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, art);
            }
        }
        mSessionHolder.setMetadata(builder.build());
    }

    /**
     * Called after every queue or mode change, so the session's queue and modes match the extras
     * publishState sends.
     */
    void publishQueue() {
        mSessionHolder.setQueue(mQueue.getQueueItems());
        mSessionHolder.setRepeatMode(mQueue.getRepeatMode());
        mSessionHolder.setShuffleMode(mQueue.isShuffled()
                ? PlaybackStateCompat.SHUFFLE_MODE_ALL : PlaybackStateCompat.SHUFFLE_MODE_NONE);
    }

    /**
     * Moves playback to the renderer service (bound, in this process) or back to this device when
     * null; what played goes on playing there.
     */
    void switchRenderer(final ComponentName renderer) {
        // Both null or equal: nothing to do, so sending the current target again does not
        // interrupt playback.
        if (renderer == null ? mActiveRenderer == null : renderer.equals(mActiveRenderer)) {
            return;
        }
        // Read before the stop below, which would otherwise make it false.
        final boolean wasPlaying = mRenderer.isPlaying();
        // Detached first, so callbacks from the renderer being stopped no longer reach this
        // service as a pause or an error.
        mRenderer.setListener(null);
        mRenderer.stop();
        if (mRendererConnection != null) {
            mContext.unbindService(mRendererConnection);
            mRendererConnection = null;
        }
        // Set before the bind completes, so states published in the meantime already name the new
        // target.
        mActiveRenderer = renderer;
        if (renderer == null) {
            // The local renderer needs no bind and takes over at once.
            useRenderer(mLocalRenderer, wasPlaying);
            return;
        }
        mRendererConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Timber.d("Renderer %s connected", name);
                // The returned binder is used as the Renderer itself, as the renderer service runs
                // in this process; the connection arrives later, on the main thread.
                useRenderer((Renderer) service, wasPlaying);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                Timber.w("Renderer %s gone, back to this device", name);
                mRendererConnection = null;
                mActiveRenderer = null;
                // When the service goes away, playback returns here paused, whatever it was doing;
                // with mActiveRenderer null, asking for the same service again binds it afresh.
                useRenderer(mLocalRenderer, false);
            }
        };
        mContext.bindService(new Intent().setComponent(renderer), mRendererConnection,
                Context.BIND_AUTO_CREATE);
    }

    void useRenderer(Renderer renderer, boolean play) {
        mRenderer = renderer;
        mRenderer.setListener(this);
        if (play) {
            // Loads the current track afresh on the new renderer; the old renderer's position is
            // not passed on.
            loadCurrent(true);
        } else {
            // Not playing: the track is loaded there when play comes.
            publishState(mState == PlaybackStateCompat.STATE_PLAYING
                    ? PlaybackStateCompat.STATE_PAUSED : mState);
        }
    }

    @Override
    public void onReady(long duration) {
        Track track = mQueue.getCurrent();
        // Example: a track stored with duration 0 and a renderer reporting 180000 gives new
        // metadata; a report of 0 or the same value changes nothing.
        if (track != null && duration > 0 && duration != track.getDuration()) {
            publishMetadata(track, duration);
        }
        if (!mRenderer.isPlaying()) {
            // A track loaded without play reports paused, so the notification appears and the
            // delayed shutdown is scheduled.
            onPaused();
        }
    }

    @Override
    public void onPlaying() {
        mWakeLock.acquire();
        // Cancelled on every start, so a service that is playing is never shut down by a shutdown
        // scheduled earlier.
        mDelayedShutdownHandler.cancelDelayedShutdown();
        publishState(PlaybackStateCompat.STATE_PLAYING);
    }

    @Override
    public void onPaused() {
        mWakeLock.release();
        publishState(PlaybackStateCompat.STATE_PAUSED);
        mDelayedShutdownHandler.scheduleDelayedShutdown();
    }

    @Override
    public void onCompletion() {
        // Passes false where onSkipToNext passes true; when the queue has no next track, playback
        // stops and the queue rewinds.
        if (mQueue.moveToNext(false)) {
            loadCurrent(true);
        } else {
            Timber.d("End of the queue");
            stopPlayback();
        }
    }

    @Override
    public void onError(String message) {
        // Set before publishState so the error state carries the message; the session stays active
        // and the notification shows the error.
        mError = message;
        mWakeLock.release();
        publishState(PlaybackStateCompat.STATE_ERROR);
        mDelayedShutdownHandler.scheduleDelayedShutdown();
    }

    class SessionCallback extends MediaSessionCompat.Callback {
        @Override
        public void onPlay() {
            // A loaded track resumes; after a stop or a renderer switch there is none, so the
            // current track is loaded and played.
            if (mRenderer.hasTrack()) {
                mRenderer.play();
            } else {
                loadCurrent(true);
            }
        }

        @Override
        public void onPause() {
            mRenderer.pause();
        }

        @Override
        public void onStop() {
            stopPlayback();
        }

        @Override
        public void onSeekTo(long pos) {
            mRenderer.seekTo(pos);
            // Publishes the target position rather than the renderer's current one, so a seek from
            // 10000 to 60000 reads 60000 at once.
            publishState(mState, pos);
        }

        @Override
        public void onSkipToNext() {
            // At the end of the queue the skip does nothing and the current track goes on.
            if (mQueue.moveToNext(true)) {
                loadCurrent(true);
            }
        }

        @Override
        public void onSkipToPrevious() {
            // Examples: at 4500 ms the current track restarts; at 1200 ms the previous track loads
            // and plays; on the first track, where moveToPrevious fails, the current track
            // restarts.
            if (mRenderer.getPosition() > PREVIOUS_THRESHOLD || !mQueue.moveToPrevious()) {
                onSeekTo(0);
            } else {
                loadCurrent(true);
            }
        }

        @Override
        public void onSkipToQueueItem(long id) {
            // The id is one of the queue item ids publishQueue gave the session; an id the queue
            // does not know does nothing.
            if (mQueue.moveToItem(id)) {
                loadCurrent(true);
            }
        }

        @Override
        public void onSetRepeatMode(int repeatMode) {
            mQueue.setRepeatMode(repeatMode);
            // Both the session's mode and the state extras are refreshed, so every kind of
            // controller sees the change.
            publishQueue();
            publishState(mState);
        }

        @Override
        public void onSetShuffleMode(int shuffleMode) {
            // Any mode other than NONE, a group mode included, turns shuffle on.
            mQueue.setShuffled(shuffleMode != PlaybackStateCompat.SHUFFLE_MODE_NONE);
            publishQueue();
            publishState(mState);
        }

        @Override
        public void onCustomAction(String action, Bundle extras) {
            if (CUSTOM_ACTION_CYCLE_REPEAT.equals(action)) {
                // Cycles NONE, then ALL, then ONE; ONE and any other value go back to NONE.
                switch (mQueue.getRepeatMode()) {
                    case PlaybackStateCompat.REPEAT_MODE_NONE:
                        onSetRepeatMode(PlaybackStateCompat.REPEAT_MODE_ALL);
                        break;
                    case PlaybackStateCompat.REPEAT_MODE_ALL:
                        onSetRepeatMode(PlaybackStateCompat.REPEAT_MODE_ONE);
                        break;
                    default:
                        onSetRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE);
                        break;
                }
            } else if (CUSTOM_ACTION_TOGGLE_SHUFFLE.equals(action)) {
                onSetShuffleMode(mQueue.isShuffled()
                        ? PlaybackStateCompat.SHUFFLE_MODE_NONE : PlaybackStateCompat.SHUFFLE_MODE_ALL);
            }
        }

        @Override
        public void onCommand(String command, Bundle extras, ResultReceiver cb) {
            if (CMD_PLAY_TRACKS.equals(command)) {
                // The Bundle needs the app's class loader to unparcel Track objects.
                extras.setClassLoader(Track.class.getClassLoader());
                ArrayList<Track> tracks = extras.getParcelableArrayList(EXTRA_TRACKS);
                // The queue is replaced and published before the load, so the active item id in
                // the new state matches the new queue.
                mQueue.replace(tracks, extras.getInt(EXTRA_POSITION));
                publishQueue();
                loadCurrent(true);
            } else if (CMD_SWITCH_RENDERER.equals(command)) {
                // A missing extra gives null, which means this device.
                switchRenderer(extras.getParcelable(EXTRA_RENDERER));
            } else if (CMD_ENQUEUE_TRACKS.equals(command)) {
                extras.setClassLoader(Track.class.getClassLoader());
                ArrayList<Track> tracks = extras.getParcelableArrayList(EXTRA_TRACKS);
                mQueue.add(tracks, extras.getBoolean(EXTRA_NEXT));
                publishQueue();
                // Publishes the state again so its active item id and extras match the changed
                // queue.
                publishState(mState);
            } else if (CMD_GET_AUDIO_SESSION_ID.equals(command)) {
                Bundle result = new Bundle();
                // Always the local player's session id, even while a renderer service is active;
                // the result code is 0.
                result.putInt(AudioEffect.EXTRA_AUDIO_SESSION, mLocalRenderer.getAudioSessionId());
                cb.send(0, result);
            }
        }

        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
            KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            // Only key-down events count, so one press acts once; key-up events and unknown keys
            // return false.
            if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                    onPlay();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    onPause();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                case KeyEvent.KEYCODE_HEADSETHOOK:
                    // Like the notification's toggle, a buffering track is paused rather than
                    // loaded again.
                    if (mRenderer.isPlaying() || mState == PlaybackStateCompat.STATE_BUFFERING) {
                        onPause();
                    } else {
                        onPlay();
                    }
                    return true;
                case KeyEvent.KEYCODE_MEDIA_NEXT:
                    onSkipToNext();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                    onSkipToPrevious();
                    return true;
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    onStop();
                    return true;
                default:
                    return false;
            }
        }
    }
}
