package org.talsario.music.index.scanner;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import mortar.MortarScope;

import org.talsario.bundleable.Bundleable;
import org.talsario.common.core.mortar.DaggerService;
import org.talsario.common.core.mortar.MortarIntentService;
import org.talsario.music.index.IndexComponent;
import org.talsario.music.index.database.IndexDatabase;
import org.talsario.music.library.client.BundleableLoader;
import org.talsario.music.model.Folder;
import org.talsario.music.model.Metadata;
import org.talsario.music.model.Track;

import timber.log.Timber;

/**
 * Brings the index up to date with a library folder that the user added to it: lists the tracks
 * of the folder and of its sub folders through the library client, reads their tags, adds the new
 * tracks, writes again those whose file changed and removes those that are gone.
 */
public class ScannerService extends MortarIntentService {

    public static final String ACTION_SCAN = "org.talsario.music.index.scanner.action.SCAN";
    /** The folder to scan: its Uri in its library (a Uri extra). */
    public static final String EXTRA_FOLDER_URI = "org.talsario.music.index.scanner.extra.FOLDER_URI";

    @Inject IndexDatabase mIndexDatabase;
    @Inject NotificationHelper mNotifHelper;
    @Inject MetaExtractor mMetaExtractor;

    public ScannerService() {
        super(ScannerService.class.getSimpleName());
    }

    /**
     * The Intent that scans the library folder.
     */
    public static Intent makeIntent(Context context, Uri folderUri) {
        return new Intent(context, ScannerService.class)
                .setAction(ACTION_SCAN)
                .putExtra(EXTRA_FOLDER_URI, folderUri);
    }

    @Override
    protected void onBuildScope(MortarScope.Builder builder) {
        IndexComponent indexComponent = DaggerService.getDaggerComponent(getApplicationContext());
        builder.withService(DaggerService.SERVICE_NAME, ScannerComponent.FACTORY.call(indexComponent, this));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerService.<ScannerComponent>getDaggerComponent(this).inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !ACTION_SCAN.equals(intent.getAction())) {
            return;
        }
        Uri folderUri = intent.getParcelableExtra(EXTRA_FOLDER_URI);
        if (folderUri == null) {
            return;
        }
        List<Track> tracks;
        try {
            tracks = listTracks(new BundleableLoader(this), folderUri);
        } catch (RuntimeException e) {
            Timber.e(e, "Can't list the folder %s", folderUri);
            return;
        }
        scanFolder(folderUri, tracks);
        mNotifHelper.showFinished(mIndexDatabase.getFolderTracks(folderUri).size());
    }

    /**
     * The tracks of the folder and of its sub folders.
     */
    static List<Track> listTracks(BundleableLoader loader, Uri folderUri) {
        List<Track> tracks = new ArrayList<>();
        List<Bundleable> items = loader.getListObservable(folderUri).toBlocking().first();
        for (Bundleable item : items) {
            if (item instanceof Track) {
                tracks.add((Track) item);
            } else if (item instanceof Folder) {
                tracks.addAll(listTracks(loader, ((Folder) item).getUri()));
            }
        }
        return tracks;
    }

    void scanFolder(Uri folderUri, List<Track> tracks) {
        // What the index holds now, by the Uri of each track's file.
        Map<Uri, Track> indexed = new HashMap<>();
        for (Track track : mIndexDatabase.getFolderTracks(folderUri)) {
            Track.Res res = track.getResource();
            if (res != null) {
                indexed.put(res.getUri(), track);
            }
        }
        int done = 0;
        mNotifHelper.showProgress(done, tracks.size());
        for (Track track : tracks) {
            Track.Res res = track.getResource();
            Track old = indexed.remove(res.getUri());
            if (old == null) {
                mIndexDatabase.insertTrack(folderUri, track, mMetaExtractor.extractMetadata(res));
            } else if (isChanged(old.getResource(), res)) {
                mIndexDatabase.updateTrack(old.getUri(), track, mMetaExtractor.extractMetadata(res));
            }
            mNotifHelper.showProgress(++done, tracks.size());
        }
        // What is left is no longer in the folder.
        for (Track gone : indexed.values()) {
            mIndexDatabase.removeTrack(gone.getUri());
        }
        Timber.d("Scanned %s: %d tracks, %d removed", folderUri, tracks.size(), indexed.size());
    }

    static boolean isChanged(Track.Res old, Track.Res res) {
        return old.getLastMod() != res.getLastMod() || old.getSize() != res.getSize();
    }

}
