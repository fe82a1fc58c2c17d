package com.here.components.core;

import android.util.Log;

import androidx.annotation.NonNull;

import com.nokia.maps.MapSettings;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * Migrates the offline map tile cache from the 'diskcache-v4' directory to 'diskcache-v5'.
 * If only the old directory is present, it is renamed to the new one. If both are present,
 * the old directory is recursively deleted.
 */
public class MigrateOfflineMapsTask extends InitGraph.BaseCallable<Void> {
    /**
     * Logged through the shared TAG; rename and delete results are only logged, never returned or
     * thrown.
     */
    public static final String TAG = MigrateOfflineMapsTask.class.getSimpleName();
    public static final String OLD_CACHE_DIR = "diskcache-v4";
    public static final String NEW_CACHE_DIR = "diskcache-v5";

    /**
     * Recursively delete all files and directories starting with the given directory. Note that this
     * can block for a lot of disk IO activity. For every file or directory that should be deleted,
     * there is one stat call and one delete attempt.
     * */
    private boolean deleteAll(@NonNull final File root){
        // listFiles returns null for a plain file or on an I/O error, so recursion ends at files.
        File[] children = root.listFiles();

        if(null != children){
            for(File child : children){
                deleteAll(child);
            }
        }

        // Child results are ignored, but a directory that still has children fails to delete, so
        // false means something in the tree survived.
        return root.delete();
    }

    @Override
    public void create(Map<InitGraph.DependencyKey<?>, Future<?>> dependencies) {
        super.create(dependencies);
    }

    @NonNull
    @Override
    public InitGraph.DependencyKey<Void> getDependencyKey() {
        return AppInitManager.MIGRATE_OFFLINE_MAPS_FUTURE;
    }

    @Override
    public Void doCall() throws Exception {
        final String diskCachePath = MapSettings.getDiskCachePath();
        final File cacheRootDir = new File(diskCachePath);
        final File oldCache = new File(cacheRootDir, OLD_CACHE_DIR);
        final File newCache = new File(cacheRootDir, NEW_CACHE_DIR);

        // If neither directory exists, or only v5 exists, nothing is done. Rename runs only when
        // v5 is absent, so an existing v5 cache is never overwritten.
        if(oldCache.exists() && false == newCache.exists()){
            Log.i(TAG, "Rename of cache directory succeeded: " + oldCache.renameTo(newCache));
        }else if(oldCache.exists() && newCache.exists()) {
            // When both exist, v5 is kept and v4 is discarded rather than merged.
            Log.i(TAG, "Old cache directory removed " + deleteAll(oldCache));
        }

        return null;
    }
}
