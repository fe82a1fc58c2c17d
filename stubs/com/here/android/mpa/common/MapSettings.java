/*
 * Stand-in for the map SDK's settings of its disk cache (outside code that can't be had).
 */
package com.here.android.mpa.common;

import java.io.File;

public class MapSettings {
    private static String s_rootPath;

    /** Moves the caches under the given folder; false if it can't be made. */
    public static synchronized boolean setIsolatedDiskCacheRootPath(String path, String intentName) {
        File folder = new File(path);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return false;
        }
        s_rootPath = path;
        return true;
    }

    /** The folder set by setIsolatedDiskCacheRootPath, null before. */
    public static synchronized String getIsolatedDiskCacheRootPath() {
        return s_rootPath;
    }
}
