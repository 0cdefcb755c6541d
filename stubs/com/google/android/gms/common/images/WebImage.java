/*
 * Stand-in for com.google.android.gms.common.images.WebImage of Google Play services, which no
 * registry serves here: an image at a URL. Only the members that the program calls. Written for
 * this project from its callers.
 */
package com.google.android.gms.common.images;

import android.net.Uri;

public final class WebImage {
    private final Uri mUrl;

    public WebImage(Uri url) {
        mUrl = url;
    }

    public Uri getUrl() {
        return mUrl;
    }
}
