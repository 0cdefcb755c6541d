/*
 * Stand-in for com.google.android.gms.cast.RemoteMediaPlayer of Google Play services, which no
 * registry serves here. Play services' player talks to the device over a connected API client;
 * this one is made for the device and tells it directly (the stand-in CastDevice keeps what it was
 * told, and its host reports the end of a track through CastDevice.finishPlaying). Only the members
 * that the program calls. Written for this project from its callers.
 */
package com.google.android.gms.cast;

public class RemoteMediaPlayer {

    public interface OnStatusUpdatedListener {
        void onStatusUpdated();
    }

    private final CastDevice mDevice;
    private OnStatusUpdatedListener mListener;

    public RemoteMediaPlayer(CastDevice device) {
        mDevice = device;
        device.mPlayer = this;
    }

    public void setOnStatusUpdatedListener(OnStatusUpdatedListener listener) {
        mListener = listener;
    }

    public void load(MediaInfo mediaInfo, boolean autoplay, long playPosition) {
        mDevice.mLoadedMedia = mediaInfo;
        mDevice.mPosition = playPosition;
        mDevice.mIdleReason = MediaStatus.IDLE_REASON_NONE;
        mDevice.mPlayerState = autoplay ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED;
        statusUpdated();
    }

    public void play() {
        if (mDevice.mLoadedMedia != null) {
            mDevice.mPlayerState = MediaStatus.PLAYER_STATE_PLAYING;
            statusUpdated();
        }
    }

    public void pause() {
        if (mDevice.mLoadedMedia != null) {
            mDevice.mPlayerState = MediaStatus.PLAYER_STATE_PAUSED;
            statusUpdated();
        }
    }

    public void stop() {
        mDevice.mLoadedMedia = null;
        mDevice.mPlayerState = MediaStatus.PLAYER_STATE_IDLE;
        mDevice.mIdleReason = MediaStatus.IDLE_REASON_NONE;
        statusUpdated();
    }

    public void seek(long position) {
        mDevice.mPosition = position;
    }

    public long getApproximateStreamPosition() {
        return mDevice.mPosition;
    }

    public long getStreamDuration() {
        return mDevice.mLoadedMedia != null ? mDevice.mLoadedMedia.getStreamDuration() : 0;
    }

    public MediaStatus getMediaStatus() {
        return new MediaStatus(mDevice.mPlayerState, mDevice.mIdleReason);
    }

    void statusUpdated() {
        if (mListener != null) {
            mListener.onStatusUpdated();
        }
    }
}
