/*
 * Stand-in for android.support.v7.media.MediaRouter of the support library's mediarouter-v7, which
 * no package registry serves here. Only the members that the program calls: the app-wide router of
 * a context. It knows no routes of its own (the renderers' part finds its devices elsewhere).
 * Written for this project from its callers.
 */
package android.support.v7.media;

import android.content.Context;

public final class MediaRouter {

    private static MediaRouter sInstance;

    private final Context mContext;

    private MediaRouter(Context context) {
        mContext = context;
    }

    /**
     * The router of the application that the context belongs to, made on the first call.
     */
    public static synchronized MediaRouter getInstance(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        if (sInstance == null) {
            sInstance = new MediaRouter(context.getApplicationContext());
        }
        return sInstance;
    }
}
