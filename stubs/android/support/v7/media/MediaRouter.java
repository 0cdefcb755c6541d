/*
 * Stand-in for android.support.v7.media.MediaRouter of the support library's mediarouter-v7, which
 * no package registry serves here. Only the members that the program calls: the app-wide router of
 * a context and its routes. Routes come from the host: a test or the start example adds a route
 * (with a Cast device in its extras) through addRoute, as a route provider of the system would.
 * Written for this project from its callers.
 */
package android.support.v7.media;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MediaRouter {

    private static MediaRouter sInstance;

    private final Context mContext;
    private final List<RouteInfo> mRoutes = new ArrayList<>();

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

    /** The routes known now. */
    public synchronized List<RouteInfo> getRoutes() {
        return Collections.unmodifiableList(new ArrayList<>(mRoutes));
    }

    /**
     * The host's side (no counterpart in the library): a route that a provider publishes, with
     * its control categories and extras.
     */
    public synchronized RouteInfo addRoute(String id, String name, List<String> categories, Bundle extras) {
        RouteInfo route = new RouteInfo(id, name, categories, extras);
        mRoutes.add(route);
        return route;
    }

    /** The host's side: the route is gone. */
    public synchronized void removeRoute(RouteInfo route) {
        mRoutes.remove(route);
    }

    public static class RouteInfo {
        private final String mId;
        private final String mName;
        private final List<String> mCategories;
        private final Bundle mExtras;

        RouteInfo(String id, String name, List<String> categories, Bundle extras) {
            mId = id;
            mName = name;
            mCategories = new ArrayList<>(categories);
            mExtras = extras;
        }

        public String getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }

        public Bundle getExtras() {
            return mExtras;
        }

        /** True when the route has one of the selector's control categories. */
        public boolean matchesSelector(MediaRouteSelector selector) {
            for (String category : selector.getControlCategories()) {
                if (mCategories.contains(category)) {
                    return true;
                }
            }
            return false;
        }
    }
}
