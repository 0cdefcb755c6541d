/*
 * Declares a wrapper around a media-session controller. It has read accessors for playback state,
 * metadata and queue, and a nested interface for sending transport commands such as play, seek and
 * skip. A Callback interface lets session changes be pushed back to listeners. Listeners are added
 * with registerCallback, together with a Handler, and removed with unregisterCallback.
 */
package org.talsario.music.playback.session;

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

import java.util.List;

public interface IMediaControllerProxy {

    /**
     * Listener for session-side changes, attached through registerCallback.
     */
    interface Callback {
        void onSessionDestroyed();

        void onSessionEvent(@NonNull String event, Bundle extras);

        void onPlaybackStateChanged(@NonNull PlaybackStateCompat state);

        void onMetadataChanged(MediaMetadataCompat metadata);

        void onQueueChanged(List<MediaSessionCompat.QueueItem> queue);

        void onQueueTitleChanged(CharSequence title);

        void onExtrasChanged(Bundle extras);

        /**
         * The audio info is typed as Object, so receivers must cast it to whatever concrete type
         * the implementation delivers.
         */
        void onAudioInfoChanged(Object info);
    }

    interface TransportControlsProxy {

        void play();

        void pause();

        void stop();

        void seekTo(long pos);

        void fastForward();

        void rewind();

        void skipToNext();

        void skipToPrevious();

        void skipToQueueItem(long id);

        void setRating(RatingCompat rating);

        void playFromMediaId(String mediaId, Bundle extras);

        void playFromSearch(String query, Bundle extras);

        void sendCustomAction(String action, Bundle args);

    }

    PlaybackStateCompat getPlaybackState();

    MediaMetadataCompat getMetadata();

    List<MediaSessionCompat.QueueItem> getQueue();

    void dispatchMediaButtonEvent(KeyEvent ev);

    void setVolumeTo(int volumeIndex, int flags);

    /**
     * Returns Object rather than a concrete type, so callers must know and cast the
     * implementation's playback-info type.
     */
    Object getPlaybackInfo();

    void registerCallback(Callback cb, Handler handler);

    void unregisterCallback(Callback cb);

    /**
     * Only command must be non-null; args and the result receiver may both be omitted.
     */
    void sendCommand(@NonNull String command, @Nullable Bundle args, @Nullable ResultReceiver cb);

}
