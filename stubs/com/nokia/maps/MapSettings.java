/*
 * Stand-in for the map SDK's internal settings (outside code that can't be had): the disk cache
 * lives in the folder set through the public MapSettings, else in external storage's .here-maps.
 */
package com.nokia.maps;

import android.os.Environment;

import java.io.File;

public class MapSettings {
    public static String getDiskCachePath() {
        String root = com.here.android.mpa.common.MapSettings.getIsolatedDiskCacheRootPath();
        return root != null ? root
                : new File(Environment.getExternalStorageDirectory(), ".here-maps").getPath();
    }
}
