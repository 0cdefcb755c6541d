package org.talsario.music.library.mediastore.provider;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.talsario.common.core.dagger2.ForApplication;

/**
 * The device's storage folders (the primary external storage and the other volumes that the app
 * can reach), and which folders lie inside them.
 */
@FoldersLibraryScope
public class StorageLookup {

    final Context mAppContext;

    @Inject
    public StorageLookup(@ForApplication Context appContext) {
        mAppContext = appContext;
    }

    public File getPrimaryStorage() {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * The primary storage first, then each other volume: the root above the app's files folder
     * on it (".../Android/data/PACKAGE/files").
     */
    public List<File> getStorageDirs() {
        List<File> dirs = new ArrayList<>();
        dirs.add(getPrimaryStorage());
        File[] appDirs = mAppContext.getExternalFilesDirs(null);
        if (appDirs != null) {
            for (File appDir : appDirs) {
                if (appDir == null) {
                    continue;
                }
                String path = appDir.getAbsolutePath();
                int idx = path.indexOf("/Android/data/");
                if (idx > 0) {
                    File root = new File(path.substring(0, idx));
                    if (!dirs.contains(root)) {
                        dirs.add(root);
                    }
                }
            }
        }
        return dirs;
    }

    /**
     * The folder at path (an absolute path, its leading '/' left out), or null when it isn't a
     * folder inside one of the storage folders.
     */
    public File getFolder(String path) {
        File dir = new File("/" + path);
        if (!dir.isDirectory()) {
            return null;
        }
        try {
            String abs = dir.getCanonicalPath();
            for (File root : getStorageDirs()) {
                String rootPath = root.getCanonicalPath();
                if (abs.equals(rootPath) || abs.startsWith(rootPath + "/")) {
                    return dir;
                }
            }
        } catch (IOException e) {
            return null;
        }
        return null;
    }

    /** The path of a folder as {@link #getFolder} takes it. */
    public String getPath(File dir) {
        return dir.getAbsolutePath().substring(1);
    }
}
