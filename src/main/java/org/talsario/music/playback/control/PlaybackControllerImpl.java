/*
 * Turns the screens' calls into commands on the playback service's media session controller,
 * binding to the service as needed. Each command is wrapped as an action run on the controller. It
 * runs at once when connected; otherwise it is queued, and the queue is flushed in order once
 * onServiceConnected delivers the controller. Session callbacks arrive on a main-looper handler
 * and feed three replaying subjects for state, metadata and queue. When the session is destroyed,
 * the controller and the binding are dropped, so the next call binds again.
 */
package org.talsario.music.playback.control;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.audiofx.AudioEffect;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;
import android.support.annotation.NonNull;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.talsario.common.core.dagger2.ForApplication;
import org.talsario.music.model.Track;
import org.talsario.music.playback.service.IntentHelper;
import org.talsario.music.playback.service.MediaSessionHolder;
import org.talsario.music.playback.service.PlaybackService;
import org.talsario.music.playback.session.IMediaControllerProxy;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.AsyncSubject;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;

/**
 * The app's one PlaybackController. It binds to the playback service that IntentHelper picks for
 * the platform and works through the controller of the service's session that the binding gives.
 */
@Singleton
public class PlaybackControllerImpl implements PlaybackController, ServiceConnection,
        IMediaControllerProxy.Callback {

    final Context mContext;
    /**
     * Session callbacks and the audio session ResultReceiver are delivered through this handler,
     * so every subject emission happens on the main thread.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Null until onServiceConnected, and again after a disconnect or a destroyed session; run()
     * checks it to decide between running and queueing.
     */
    MediaSessionHolder.ControllerProxy mController;
    /**
     * True once bindService succeeded, so repeated connect() calls don't bind twice. It stays true
     * while the service is connected or reconnecting.
     */
    boolean mBound;
    /**
     * Commands issued while mController is null, kept in call order until a controller arrives.
     */
    final List<Action1<MediaSessionHolder.ControllerProxy>> mPending = new ArrayList<>();

    /**
     * Behavior subjects replay their latest value to each new subscriber, which is how observers
     * get the current state first.
     */
    final BehaviorSubject<PlaybackStateCompat> mStateSubject = BehaviorSubject.create();
    final BehaviorSubject<MediaMetadataCompat> mMetaSubject = BehaviorSubject.create();
    final BehaviorSubject<List<MediaSessionCompat.QueueItem>> mQueueSubject = BehaviorSubject.create();

    @Inject
    public PlaybackControllerImpl(@ForApplication Context context) {
        mContext = context;
    }

    void connect() {
        if (!mBound) {
            // BIND_AUTO_CREATE starts the service if it is not running. A false result leaves
            // mBound false, so the next connect() tries again.
            mBound = mContext.bindService(
                    new Intent().setComponent(IntentHelper.getComponent(mContext)),
                    this, Context.BIND_AUTO_CREATE);
            if (!mBound) {
                Timber.e("Unable to bind to the playback service");
            }
        }
    }

    /**
     * Example: play() before any binding finds mController null, queues the action and binds; when
     * the binding delivers the controller, the action runs. If mBound is already true but the
     * controller is null, connect() does nothing and the action waits for the reconnect.
     */
    void run(Action1<MediaSessionHolder.ControllerProxy> command) {
        if (mController != null) {
            command.call(mController);
        } else {
            mPending.add(command);
            connect();
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder must be PlaybackService's SessionBinder; any other binder makes this cast
        // throw.
        mController = ((PlaybackService.SessionBinder) service).getController();
        mController.registerCallback(this, mHandler);
        // Null state and metadata are not pushed, so subscribers never get null as a first value.
        if (mController.getPlaybackState() != null) {
            mStateSubject.onNext(mController.getPlaybackState());
        }
        if (mController.getMetadata() != null) {
            mMetaSubject.onNext(mController.getMetadata());
        }
        mQueueSubject.onNext(mController.getQueue());
        // The commands are copied and the list cleared before running, so each queued command runs
        // once, in the order it was given.
        List<Action1<MediaSessionHolder.ControllerProxy>> pending = new ArrayList<>(mPending);
        mPending.clear();
        for (Action1<MediaSessionHolder.ControllerProxy> command : pending) {
            command.call(mController);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // mBound stays true, so the binding is kept and the system reconnects when the service
        // comes back. Commands issued meanwhile queue until then.
        mController = null;
    }

    @Override
    public void playTracks(final List<Track> tracks, final int startPos) {
        final Bundle args = new Bundle();
        // The tracks are copied into a new list now, so later changes to the caller's list don't
        // alter what is sent.
        args.putParcelableArrayList(PlaybackService.EXTRA_TRACKS, new ArrayList<>(tracks));
        args.putInt(PlaybackService.EXTRA_POSITION, startPos);
        run(new Action1<MediaSessionHolder.ControllerProxy>() {
            @Override
            public void call(MediaSessionHolder.ControllerProxy controller) {
                controller.sendCommand(PlaybackService.CMD_PLAY_TRACKS, args, null);
            }
        });
    }

    @Override
    public void enqueueTracks(List<Track> tracks) {
        enqueue(tracks, false);
    }

    @Override
    public void enqueueTracksNext(List<Track> tracks) {
        enqueue(tracks, true);
    }

    @Override
    public void switchRenderer(ComponentName renderer) {
        final Bundle args = new Bundle();
        // A null renderer means playback moves back to this device.
        args.putParcelable(PlaybackService.EXTRA_RENDERER, renderer);
        run(new Action1<MediaSessionHolder.ControllerProxy>() {
            @Override
            public void call(MediaSessionHolder.ControllerProxy controller) {
                controller.sendCommand(PlaybackService.CMD_SWITCH_RENDERER, args, null);
            }
        });
    }

    /**
     * Shared by both enqueue calls; the EXTRA_NEXT flag alone decides between after-current and
     * at-end.
     */
    void enqueue(List<Track> tracks, boolean next) {
        final Bundle args = new Bundle();
        args.putParcelableArrayList(PlaybackService.EXTRA_TRACKS, new ArrayList<>(tracks));
        args.putBoolean(PlaybackService.EXTRA_NEXT, next);
        run(new Action1<MediaSessionHolder.ControllerProxy>() {
            @Override
            public void call(MediaSessionHolder.ControllerProxy controller) {
                controller.sendCommand(PlaybackService.CMD_ENQUEUE_TRACKS, args, null);
            }
        });
    }

    @Override
    public void play() {
        run(new Action1<MediaSessionHolder.ControllerProxy>() {
            @Override
            public void call(MediaSessionHolder.ControllerProxy controller) {
                controller.getTransportControls().play();
            }
        });
    }

    @Override
    public void pause() {
        run(new Action1<MediaSessionHolder.ControllerProxy>() {
            @Override
            public void call(MediaSessionHolder.ControllerProxy controller) {
                controller.getTransportControls().pause();
            }
        });
    }

    @Override
    public void playorPause() {
        run(new Action1<MediaSessionHolder.ControllerProxy>() {
            @Override
            public void call(MediaSessionHolder.ControllerProxy controller) {
                // The state is read when the command runs, which may be after connecting, not when
                // it was issued. A null state leads to play().
                PlaybackStateCompat state = controller.getPlaybackState();
                if (state != null && (state.getState() == PlaybackStateCompat.STATE_PLAYING
                        || state.getState() == PlaybackStateCompat.STATE_BUFFERING)) {
                    controller.getTransportControls().pause();
                } else {
                    controller.getTransportControls().play();
                }
            }
        });
    }

    @Override
    public void stop() {
        run(new Action1<MediaSessionHolder.ControllerProxy>() {
            @Override
            public void call(MediaSessionHolder.ControllerProxy controller) {
                controller.getTransportControls().stop();
            }
        });
    }

    @Override
    public void skipToNext() {
        run(new Action1<MediaSessionHolder.ControllerProxy>() {
            @Override
            public void call(MediaSessionHolder.ControllerProxy controller) {
                controller.getTransportControls().skipToNext();
            }
        });
    }

    @Override
    public void skipToPrevious() {
        run(new Action1<MediaSessionHolder.ControllerProxy>() {
            @Override
            public void call(MediaSessionHolder.ControllerProxy controller) {
                controller.getTransportControls().skipToPrevious();
            }
        });
    }

    @Override
    public void skipToQueueItem(final long id) {
        run(new Action1<MediaSessionHolder.ControllerProxy>() {
            @Override
            public void call(MediaSessionHolder.ControllerProxy controller) {
                controller.getTransportControls().skipToQueueItem(id);
            }
        });
    }

    @Override
    public void seekTo(final long pos) {
        run(new Action1<MediaSessionHolder.ControllerProxy>() {
            @Override
            public void call(MediaSessionHolder.ControllerProxy controller) {
                controller.getTransportControls().seekTo(pos);
            }
        });
    }

    @Override
    public void toggleShuffleMode() {
        // Shuffle and repeat are changed through custom actions, so the service decides the new
        // mode and reports it back in the state extras.
        sendCustomAction(PlaybackService.CUSTOM_ACTION_TOGGLE_SHUFFLE);
    }

    @Override
    public void cycleRepeatMode() {
        sendCustomAction(PlaybackService.CUSTOM_ACTION_CYCLE_REPEAT);
    }

    void sendCustomAction(final String action) {
        run(new Action1<MediaSessionHolder.ControllerProxy>() {
            @Override
            public void call(MediaSessionHolder.ControllerProxy controller) {
                controller.getTransportControls().sendCustomAction(action, null);
            }
        });
    }

    @Override
    public Observable<Integer> getAudioSessionId() {
        // An AsyncSubject emits only its last value, and only after completion; a subscriber that
        // arrives later still receives it.
        final AsyncSubject<Integer> subject = AsyncSubject.create();
        run(new Action1<MediaSessionHolder.ControllerProxy>() {
            @Override
            public void call(MediaSessionHolder.ControllerProxy controller) {
                // The reply comes back through a ResultReceiver on the main handler, so the
                // subject emits on the main thread.
                controller.sendCommand(PlaybackService.CMD_GET_AUDIO_SESSION_ID, null, new ResultReceiver(mHandler) {
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                        // getInt gives 0 when the key is absent; resultData must not be null here.
                        subject.onNext(resultData.getInt(AudioEffect.EXTRA_AUDIO_SESSION));
                        subject.onCompleted();
                    }
                });
            }
        });
        return subject.asObservable();
    }

    @Override
    public Observable<PlaybackStateCompat> subscribePlayStateChanges() {
        // Subscribing alone binds the service, and the first value arrives once it is connected
        // and reports one. No command is queued.
        connect();
        return mStateSubject.asObservable();
    }

    @Override
    public Observable<MediaMetadataCompat> subscribeMetaChanges() {
        connect();
        return mMetaSubject.asObservable();
    }

    @Override
    public Observable<List<MediaSessionCompat.QueueItem>> subscribeQueueChanges() {
        connect();
        return mQueueSubject.asObservable();
    }

    @Override
    public PlaybackStateCompat getPlaybackState() {
        // Read straight from the subject, so this stays null until the first non-null state
        // arrives.
        return mStateSubject.getValue();
    }

    @Override
    public int getRepeatMode(PlaybackStateCompat state) {
        // state must not be null. Without extras this gives REPEAT_MODE_NONE, and getInt returns 0
        // (also REPEAT_MODE_NONE) when the key is missing.
        Bundle extras = state.getExtras();
        return extras != null ? extras.getInt(PlaybackService.STATE_EXTRA_REPEAT_MODE)
                : PlaybackStateCompat.REPEAT_MODE_NONE;
    }

    @Override
    public int getShuffleMode(PlaybackStateCompat state) {
        Bundle extras = state.getExtras();
        // Same rule as getRepeatMode: no extras or no key gives SHUFFLE_MODE_NONE, whose value is
        // 0.
        return extras != null ? extras.getInt(PlaybackService.STATE_EXTRA_SHUFFLE_MODE)
                : PlaybackStateCompat.SHUFFLE_MODE_NONE;
    }

    @Override
    public void onSessionDestroyed() {
        // The service went away; the next command binds again and makes a new one.
        if (mController != null) {
            // Unregistering before dropping the reference stops callbacks from a dead session from
            // reaching the subjects.
            mController.unregisterCallback(this);
            mController = null;
        }
        if (mBound) {
            // Resetting mBound is what lets connect() call bindService again; if it stayed true,
            // connect() would skip the bind and queued commands would never run.
            mContext.unbindService(this);
            mBound = false;
        }
    }

    @Override
    public void onSessionEvent(@NonNull String event, Bundle extras) {
    }

    @Override
    public void onPlaybackStateChanged(@NonNull PlaybackStateCompat state) {
        // Passed on as-is; the subject's last value is what getPlaybackState returns from now on.
        mStateSubject.onNext(state);
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        // Null metadata is ignored, so subscribers keep the last track rather than receiving null.
        if (metadata != null) {
            mMetaSubject.onNext(metadata);
        }
    }

    @Override
    public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
        // Each change replaces the stored queue, and later subscribers see only the newest one.
        mQueueSubject.onNext(queue);
    }

    @Override
    public void onQueueTitleChanged(CharSequence title) {
    }

    @Override
    public void onExtrasChanged(Bundle extras) {
    }

    @Override
    public void onAudioInfoChanged(Object info) {
    }
}
