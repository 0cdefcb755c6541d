package org.talsario.music.ui3.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.talsario.music.model.Model;
import org.talsario.music.model.Track;

/**
 * The Intents that screens start other activities with, and their extras:
 * <ul>
 * <li>ProfileActivity (for ActivityRequestCodes.PROFILE): the Album, Artist or Genre (a Model,
 * Parcelable) under {@link #EXTRA_MODEL}; the activity shows that item's profile screen.</li>
 * <li>PlaylistManageActivity (for ActivityRequestCodes.PLAYLIST_ADD): the tracks to add to a
 * playlist, an ArrayList of Track under {@link #EXTRA_TRACKS}; for
 * ActivityRequestCodes.PLAYLIST_MANAGE no extras (the playlists to manage).</li>
 * </ul>
 * The activities are named by class name, so that the screens don't depend on them.
 */
public final class MusicIntents {

    public static final String PROFILE_ACTIVITY = "org.talsario.music.ui3.ProfileActivity";
    public static final String PLAYLIST_MANAGE_ACTIVITY = "org.talsario.music.ui3.PlaylistManageActivity";

    /** A Model (Album, Artist or Genre): getIntent().getParcelableExtra(EXTRA_MODEL). */
    public static final String EXTRA_MODEL = "org.talsario.music.extra.MODEL";
    /** An ArrayList of Track: getIntent().getParcelableArrayListExtra(EXTRA_TRACKS). */
    public static final String EXTRA_TRACKS = "org.talsario.music.extra.TRACKS";

    private MusicIntents() {
    }

    public static Intent profile(Context context, Model item) {
        return new Intent()
                .setComponent(new ComponentName(context.getPackageName(), PROFILE_ACTIVITY))
                .putExtra(EXTRA_MODEL, item);
    }

    public static Intent playlistAdd(Context context, List<Track> tracks) {
        return new Intent()
                .setComponent(new ComponentName(context.getPackageName(), PLAYLIST_MANAGE_ACTIVITY))
                .putParcelableArrayListExtra(EXTRA_TRACKS, new ArrayList<>(tracks));
    }

    public static Intent playlistManage(Context context) {
        return new Intent()
                .setComponent(new ComponentName(context.getPackageName(), PLAYLIST_MANAGE_ACTIVITY));
    }
}
