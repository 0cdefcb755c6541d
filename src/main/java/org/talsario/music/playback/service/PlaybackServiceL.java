/*
 * Hosts PlaybackService in the platform media browser service on Lollipop and later. onCreate
 * injects it through the Dagger component, creates it, and hands the session token to the browser,
 * turning a compat token into the platform one when needed. Start commands, binds and destruction
 * are passed on to it. Binds carrying the browser's SERVICE_INTERFACE go to the browser, and any
 * other bind gets PlaybackService's SessionBinder.
 */
package org.talsario.music.playback.service;

import android.annotation.TargetApi;
import android.content.Intent;
import android.media.browse.MediaBrowser;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.Collections;
import java.util.List;

import org.talsario.common.core.mortar.DaggerService;
import org.talsario.music.ServiceComponent;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The playback service on Lollipop and later: a platform media browser service around
 * PlaybackService. Its browser tree is a root with no children; this process's clients bind
 * without the browser's action and get the session's controller.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class PlaybackServiceL extends MediaBrowserService implements PlaybackServiceProxy {

    static final String ROOT_ID = "__ROOT__";

    PlaybackService mPlaybackService;
    final Handler mHandler = new Handler();
    Scheduler mScheduler;

    @Override
    public void onCreate() {
        super.onCreate();
        ServiceComponent component = DaggerService.getDaggerComponent(getApplicationContext());
        // Injection fills mPlaybackService, so it must come before the call below.
        component.playbackServiceLComponent(new PlaybackServiceModule(this)).inject(this);
        mPlaybackService.onCreate();
        // The token exists only after PlaybackService.onCreate has created the session.
        setSessionToken(mPlaybackService.getSessionHolder().getSessionToken());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mPlaybackService.onStartCommand(intent);
        // After the process is killed, the service is restarted with a null intent, which
        // PlaybackService.onStartCommand accepts.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (SERVICE_INTERFACE.equals(intent.getAction())) {
            return super.onBind(intent);
        }
        return mPlaybackService.getBinder();
    }

    @Override
    public void onDestroy() {
        mPlaybackService.onDestroy();
        super.onDestroy();
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // Every client gets the same root, whatever its package or uid.
        return new BrowserRoot(ROOT_ID, null);
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowser.MediaItem>> result) {
        result.sendResult(Collections.<MediaBrowser.MediaItem>emptyList());
    }

    @Override
    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public Scheduler getScheduler() {
        if (mScheduler == null) {
            // Built once, on the looper of the handler created with the service.
            mScheduler = AndroidSchedulers.from(mHandler.getLooper());
        }
        return mScheduler;
    }

    @Override
    public MediaSessionHolder getSessionHolder() {
        return mPlaybackService.getSessionHolder();
    }

    @Override
    public void setSessionToken(Object token) {
        // Takes either kind of token: a compat token is unwrapped with getToken, and a platform
        // token, as MediaSessionHolderL returns, passes through unchanged.
        if (token instanceof MediaSessionCompat.Token) {
            token = ((MediaSessionCompat.Token) token).getToken();
        }
        setSessionToken((MediaSession.Token) token);
    }

    @Override
    public void startSelf() {
        startService(new Intent(this, getClass()));
    }
}
