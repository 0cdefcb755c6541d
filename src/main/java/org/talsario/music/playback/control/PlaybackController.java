package org.talsario.music.playback.control;

import android.content.ComponentName;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.List;

import org.talsario.music.model.Track;

import rx.Observable;

/**
 * What the screens play and see: commands to the playback service's session, and the session's
 * state, playing track and queue as they change. The first call connects to the service (made as
 * needed); commands given before that are sent once connected. Observables emit on the main
 * thread, the latest value first.
 */
public interface PlaybackController {

    /** Replaces the queue with the tracks and plays, from the one at startPos. */
    void playTracks(List<Track> tracks, int startPos);

    /** Adds the tracks at the end of the queue. */
    void enqueueTracks(List<Track> tracks);

    /** Adds the tracks after the playing one. */
    void enqueueTracksNext(List<Track> tracks);

    void play();

    void pause();

    /** Pauses when playing or buffering (to play), plays otherwise. */
    void playorPause();

    void stop();

    void skipToNext();

    /** Back to the track's start when it has played a few seconds, else to the track before. */
    void skipToPrevious();

    /** Plays the queue item with this id (MediaSessionCompat.QueueItem#getQueueId()). */
    void skipToQueueItem(long id);

    void seekTo(long pos);

    /** Shuffle on, off. */
    void toggleShuffleMode();

    /** Repeat off, all, one, off. */
    void cycleRepeatMode();

    /**
     * Plays on the renderer service with this name from now on (the renderer picker's choice), or
     * on this device when null. The state's extras tell the active one
     * (PlaybackService.STATE_EXTRA_ACTIVE_RENDERER).
     */
    void switchRenderer(ComponentName renderer);

    /** Once, the audio session id of the player on this device, 0 when it has no track. */
    Observable<Integer> getAudioSessionId();

    Observable<PlaybackStateCompat> subscribePlayStateChanges();

    Observable<MediaMetadataCompat> subscribeMetaChanges();

    Observable<List<MediaSessionCompat.QueueItem>> subscribeQueueChanges();

    /** The session's last known state, or null before it is known. */
    PlaybackStateCompat getPlaybackState();

    /** PlaybackStateCompat.REPEAT_MODE_NONE, _ALL or _ONE, as the state tells. */
    int getRepeatMode(PlaybackStateCompat state);

    /** PlaybackStateCompat.SHUFFLE_MODE_NONE or _ALL, as the state tells. */
    int getShuffleMode(PlaybackStateCompat state);
}
