/*
 * Gives MapLoader.Listener a full set of callbacks. Each one formats its name and arguments into a
 * message and passes it to log, which discards it, so every callback here does nothing in effect.
 * Subclasses, such as the uninstall task's listener, override only the callbacks they act on and
 * inherit these empty handlers for the rest.
 */
package com.here.components.packageloader;

import com.here.android.mpa.odml.MapLoader;
import com.here.android.mpa.odml.MapPackage;

/**
 * Simple class that implements all {@link MapLoader.Listener} methods by only passing a description to {@link #log(String)}.
 */
public abstract class SimpleMapLoaderListener implements MapLoader.Listener {

    /**
     * Receives every description built below. Because it is private and empty, the strings are
     * built and then dropped, and subclasses cannot route them elsewhere.
     */
    private void log(String msg) {
        // intentionally does nothing
    }

    @Override
    public void onCheckForUpdateComplete(boolean updateAvailable, String currentMapVersion,
                                         String newestMapVersion, MapLoader.ResultCode mapLoaderResultCode) {
        log("onCheckForUpdateComplete(updateAvailable=" + updateAvailable + ", currentMapVersion=" + currentMapVersion
                + ", newestMapVersion=" + newestMapVersion + ", mapLoaderResultCode=" + mapLoaderResultCode + ")");
    }

    @Override
    public void onGetMapPackagesComplete(MapPackage rootMapPackage, MapLoader.ResultCode mapLoaderResultCode) {
        // A null root package is printed as the literal null instead of being dereferenced;
        // otherwise its title is quoted, e.g. rootMapPackage='Europe'.
        log("onGetMapPackagesComplete(rootMapPackage="
                + (rootMapPackage == null ? "null" : "'" + rootMapPackage.getTitle() + "'") + ", mapLoaderResultCode="
                + mapLoaderResultCode + ")");
    }

    @Override
    public void onInstallMapPackagesComplete(MapPackage rootMapPackage,
                                             MapLoader.ResultCode mapLoaderResultCode) {
        log("onInstallMapPackagesComplete(mapLoaderResultCode=" + mapLoaderResultCode + ")");
    }

    @Override
    public void onInstallationSize(long diskSize, long networkSize) {
        log("onInstallationSize(diskSize=" + diskSize + ", networkSize=" + networkSize + ")");
    }

    @Override
    public void onPerformMapDataUpdateComplete(MapPackage rootMapPackage,
                                               MapLoader.ResultCode mapLoaderResultCode) {
        log("onPerformMapDataUpdateComplete(mapLoaderResultCode=" + mapLoaderResultCode + ")");
    }

    @Override
    public void onProgress(int percentage) {
        log("onProgress(progressPercentage=" + percentage + " )");
    }

    @Override
    public void onUninstallMapPackagesComplete(MapPackage rootMapPackage,
                                               MapLoader.ResultCode mapLoaderResultCode) {
        log("onUninstallMapPackagesComplete(mapLoaderResultCode=" + mapLoaderResultCode + ")");
    }
}
