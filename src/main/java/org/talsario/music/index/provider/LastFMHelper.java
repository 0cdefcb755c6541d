package org.talsario.music.index.provider;

import android.text.TextUtils;

import de.umass.lastfm.LastFM;

import java.io.IOException;

import javax.inject.Inject;

import org.talsario.music.index.model.BioSummary;

import timber.log.Timber;

/**
 * Asks Last.fm for what it knows of an artist.
 */
public class LastFMHelper {

    final LastFM mLastFM;

    @Inject
    public LastFMHelper(LastFM lastFM) {
        mLastFM = lastFM;
    }

    /**
     * The artist's bio and similar artists; blocks on the web service. Throws when Last.fm
     * can't be reached or answers an error.
     */
    public BioSummary getArtistBio(String artistName) throws IOException {
        LastFM.Info info = mLastFM.getArtistInfo(artistName);
        String bio = !TextUtils.isEmpty(info.bioContent) ? info.bioContent : info.bioSummary;
        String name = info.name != null ? info.name : artistName;
        Timber.d("bio of %s: %d similar", name, info.similar.size());
        return new BioSummary(name, bio, info.similar);
    }
}
