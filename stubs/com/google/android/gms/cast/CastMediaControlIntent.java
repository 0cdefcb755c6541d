/*
 * Stand-in for com.google.android.gms.cast.CastMediaControlIntent of Google Play services, which
 * no registry serves here: the MediaRouter control category of Cast receivers. Only the members
 * that the program calls. Written for this project from its callers.
 */
package com.google.android.gms.cast;

public final class CastMediaControlIntent {
    public static final String DEFAULT_MEDIA_RECEIVER_APPLICATION_ID = "CC1AD845";

    private CastMediaControlIntent() {
    }

    public static String categoryForCast(String applicationId) {
        return "com.google.android.gms.cast.CATEGORY_CAST/" + applicationId;
    }
}
