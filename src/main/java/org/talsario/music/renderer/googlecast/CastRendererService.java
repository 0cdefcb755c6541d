/*
 * Keeps one RemoteMediaPlayer for the device last loaded and turns its status updates into calls
 * on the playback service's listener. load reads the device from CastDeviceHolder, picks a /local
 * or /proxy URL from the server by the resource's scheme, adds an art URL to the metadata and
 * starts the load. play, pause, seekTo and getPosition act only while a track is loaded. mTrack,
 * mLoading and mPlaying are the state that these calls share with onStatusUpdated, which fires
 * onReady once per load and fires onPlaying or onPaused only on a change. The server starts in
 * onCreate and stops in onDestroy.
 */
package org.talsario.music.renderer.googlecast;

import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.support.v7.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.common.images.WebImage;

import java.io.IOException;

import javax.inject.Inject;

import mortar.MortarScope;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.core.mortar.MortarService;
import org.talsario.music.artwork.provider.ArtworkProvider;
import org.talsario.music.artwork.shared.ArtworkAuthorityModule;
import org.talsario.music.model.Track;
import org.talsario.music.playback.renderer.LocalRenderer;
import org.talsario.music.renderer.googlecast.server.CastServer;

import timber.log.Timber;

/**
 * The Cast renderer: plays the playback service's tracks on the device in CastDeviceHolder (picked
 * by DevicePickerActivity). The device fetches each track and its art from this service's
 * CastServer; tracks of a remote library go through its proxy, their resources kept in
 * TrackResCache. The playback service talks to it through its binder, CastRendererServiceBinder.
 */
public class CastRendererService extends MortarService implements RemoteMediaPlayer.OnStatusUpdatedListener {

    @Inject CastRendererServiceBinder mBinder;
    @Inject MediaRouter mMediaRouter;
    @Inject AudioManager mAudioManager;
    @Inject CastServer mCastServer;
    @Inject ConnectivityManager mConnectivityManager;
    @Inject WifiManager mWifiManager;
    @Inject TrackResCache mTrackResCache;
    @Inject CastDeviceHolder mCastDeviceHolder;

    /**
     * Set through the binder; every callback checks it for null, so events that come before
     * setListener are dropped.
     */
    LocalRenderer.Listener mListener;
    /**
     * mDevice and mPlayer change together in load: there is one player per device object.
     */
    CastDevice mDevice;
    RemoteMediaPlayer mPlayer;
    /**
     * The track sent to the device. It is null when nothing is loaded, and after stop, completion
     * or an error; play, pause, seek, position and status updates then do nothing.
     */
    Track mTrack;
    /**
     * mLoading runs from load until the first status other than idle; mPlaying is the last playing
     * state told to the listener.
     */
    boolean mLoading;
    boolean mPlaying;

    @Override
    protected void onBuildScope(MortarScope.Builder builder) {
        CastComponent castComponent = DaggerService.getDaggerComponent(getApplicationContext());
        // The per-service component is built from the app's CastComponent and this service, so the
        // binder and ArtHandler it creates receive this very service.
        builder.withService(DaggerService.SERVICE_NAME, CastRendererComponent.FACTORY.call(castComponent, this));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerService.<CastRendererComponent>getDaggerComponent(this).inject(this);
        // A server that fails to start is only logged; load then finds isRunning false and reports
        // an error to the listener.
        try {
            mCastServer.start();
        } catch (IOException e) {
            Timber.e(e, "Cast server not started");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        stopPlayback();
        mCastServer.stop();
        super.onDestroy();
    }

    void setListener(LocalRenderer.Listener listener) {
        mListener = listener;
    }

    /**
     * Tells the chosen device to play the track from the server's URL for it.
     */
    void load(Track track, boolean play) {
        CastDevice device = mCastDeviceHolder.getCastDevice();
        Track.Res res = track.getResource();
        // Any missing piece ends the load with onError and leaves the current track and player as
        // they were; with no device, the message says so.
        if (device == null || res == null || !mCastServer.isRunning()) {
            Timber.w("Can't cast %s (device %s)", track.getUri(), device);
            if (mListener != null) {
                mListener.onError(device == null ? "No Cast device chosen" : "Can't cast " + track.getUri());
            }
            return;
        }
        // The devices are compared by reference: a different object from the holder means a new
        // player. The old player is detached before it stops, so its last updates don't reach
        // onStatusUpdated.
        if (mDevice != device) {
            if (mPlayer != null) {
                mPlayer.setOnStatusUpdatedListener(null);
                mPlayer.stop();
            }
            mDevice = device;
            mPlayer = new RemoteMediaPlayer(device);
            mPlayer.setOnStatusUpdatedListener(this);
        }
        String scheme = res.getUri().getScheme();
        String url;
        // A remote resource (http or https) goes through the proxy, cached under the track's Uri
        // for ProxyHandler; any other scheme, such as content or file, is served by /local.
        if ("http".equals(scheme) || "https".equals(scheme)) {
            mTrackResCache.put(track.getUri(), res);
            url = mCastServer.getProxyUrl(track.getUri());
        } else {
            url = mCastServer.getLocalUrl(res);
        }
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
        metadata.putString(MediaMetadata.KEY_TITLE, track.getName());
        metadata.putString(MediaMetadata.KEY_ARTIST, track.getArtistName());
        metadata.putString(MediaMetadata.KEY_ALBUM_TITLE, track.getAlbumName());
        // The art Uri points at this app's artwork provider; getArtUrl records it so that /art
        // will serve it.
        Uri artworkUri = ArtworkProvider.createArtworkUri(
                new ArtworkAuthorityModule().provideArtworkAuthority(this), track.getArtInfo());
        metadata.addImage(new WebImage(Uri.parse(mCastServer.getArtUrl(artworkUri))));
        MediaInfo info = new MediaInfo.Builder(url)
                .setContentType(res.getMimeType())
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setStreamDuration(track.getDuration())
                .setMetadata(metadata)
                .build();
        // State is set before the load call, so the updates it causes are read as a fresh load:
        // onReady fires once the device leaves idle.
        mTrack = track;
        mLoading = true;
        mPlaying = false;
        // Starts at position 0; the play flag chooses whether the device begins playing at once.
        mPlayer.load(info, play, 0);
    }

    void play() {
        if (mPlayer != null && mTrack != null) {
            mPlayer.play();
        }
    }

    void pause() {
        if (mPlayer != null && mTrack != null) {
            mPlayer.pause();
        }
    }

    void stopPlayback() {
        // State is cleared before stop, so the updates that the stop brings are dropped by the
        // mTrack check in onStatusUpdated.
        mTrack = null;
        mLoading = false;
        mPlaying = false;
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    void seekTo(long pos) {
        if (mPlayer != null && mTrack != null) {
            mPlayer.seek(pos);
        }
    }

    boolean isPlaying() {
        return mPlaying;
    }

    boolean hasTrack() {
        return mTrack != null;
    }

    long getPosition() {
        return mPlayer != null && mTrack != null ? mPlayer.getApproximateStreamPosition() : 0;
    }

    /**
     * What the device reports, told to the listener as LocalRenderer tells it.
     */
    @Override
    public void onStatusUpdated() {
        // Updates that arrive after stop, completion or an error are ignored here.
        if (mTrack == null) {
            return;
        }
        MediaStatus status = mPlayer.getMediaStatus();
        // The first state other than idle after a load means the media loaded. For example, load,
        // then BUFFERING, gives onReady once; a following PLAYING then gives onPlaying.
        if (mLoading && status.getPlayerState() != MediaStatus.PLAYER_STATE_IDLE) {
            mLoading = false;
            if (mListener != null) {
                mListener.onReady(mPlayer.getStreamDuration());
            }
        }
        switch (status.getPlayerState()) {
            case MediaStatus.PLAYER_STATE_PLAYING:
                // The listener hears only changes: two PLAYING updates in a row give a single
                // onPlaying.
                if (!mPlaying) {
                    mPlaying = true;
                    if (mListener != null) {
                        mListener.onPlaying();
                    }
                }
                break;
            case MediaStatus.PLAYER_STATE_PAUSED:
                if (mPlaying) {
                    mPlaying = false;
                    if (mListener != null) {
                        mListener.onPaused();
                    }
                }
                break;
            case MediaStatus.PLAYER_STATE_IDLE:
                // Idle with FINISHED ends the track through onCompletion. Idle with ERROR reports
                // the track's Uri, which is read before mTrack is cleared. Other idle reasons, and
                // states such as buffering, change nothing.
                if (status.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED) {
                    mTrack = null;
                    mPlaying = false;
                    if (mListener != null) {
                        mListener.onCompletion();
                    }
                } else if (status.getIdleReason() == MediaStatus.IDLE_REASON_ERROR) {
                    Uri uri = mTrack.getUri();
                    mTrack = null;
                    mPlaying = false;
                    if (mListener != null) {
                        mListener.onError("The Cast device could not play " + uri);
                    }
                }
                break;
            default:
                break;
        }
    }
}
