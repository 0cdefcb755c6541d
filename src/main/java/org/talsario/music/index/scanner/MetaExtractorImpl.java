/*
 * Reads one track's tags through Android's MediaMetadataRetriever into a Metadata, turning the
 * numeric tags into ints with parseNumber. A null result means the file couldn't be opened or held
 * no usable tag, and the finally block releases the retriever whichever way the method ends.
 */
package org.talsario.music.index.scanner;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import javax.inject.Inject;

import org.talsario.common.core.dagger2.ForApplication;
import org.talsario.music.model.Metadata;
import org.talsario.music.model.Track;

import timber.log.Timber;

/**
 * Reads a track's tags with Android's MediaMetadataRetriever.
 */
@ScannerScope
public class MetaExtractorImpl implements MetaExtractor {

    final Context mAppContext;

    @Inject
    public MetaExtractorImpl(@ForApplication Context appContext) {
        mAppContext = appContext;
    }

    @Override
    public Metadata extractMetadata(Track.Res resource) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Opens the Uri with the app context; a Uri that can't be opened throws a
            // RuntimeException here, which the catch below turns into a null result.
            retriever.setDataSource(mAppContext, resource.getUri());
            Metadata meta = new Metadata();
            meta.title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
            meta.artistName = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
            meta.albumName = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
            meta.albumArtistName = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUMARTIST);
            meta.genre = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE);
            meta.mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            meta.trackNumber = parseNumber(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER));
            meta.discNumber = parseNumber(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DISC_NUMBER));
            meta.year = parseNumber(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_YEAR));
            meta.duration = parseNumber(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            // Mime type and disc number don't count here, so a file with only those gives null,
            // while a single tag such as a title is enough to keep the result.
            if (meta.title == null && meta.artistName == null && meta.albumName == null
                    && meta.albumArtistName == null && meta.genre == null
                    && meta.trackNumber == 0 && meta.year == 0 && meta.duration == 0) {
                // Nothing readable in the file.
                return null;
            }
            return meta;
        } catch (RuntimeException e) {
            Timber.w(e, "Can't read the tags of %s", resource.getUri());
            return null;
        } finally {
            // A failure of release is swallowed so that it can't replace the result, or the null,
            // that was already chosen.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The leading number of a tag like "3/12" (track 3 of 12), or 0.
     */
    static int parseNumber(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        // After trimming, only the run of leading digits is parsed: " 3/12" gives 3 and "12" gives
        // 12, while "-1", "abc" or an empty tag give 0.
        int end = 0;
        String s = value.trim();
        while (end < s.length() && Character.isDigit(s.charAt(end))) {
            end++;
        }
        if (end == 0) {
            return 0;
        }
        // A digit run past int range, such as eleven nines, throws NumberFormatException and falls
        // back to 0.
        try {
            return Integer.parseInt(s.substring(0, end));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
