package org.talsario.music.playback.service;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;

import javax.inject.Inject;

import org.talsario.common.core.dagger2.ForApplication;

/**
 * The session holder for Lollipop and later, where the platform's media browser service takes
 * the platform's session token.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MediaSessionHolderL extends MediaSessionHolder {

    @Inject
    public MediaSessionHolderL(@ForApplication Context context) {
        super(context);
    }

    @Override
    public Object getSessionToken() {
        return ((MediaSessionCompat.Token) super.getSessionToken()).getToken();
    }
}
