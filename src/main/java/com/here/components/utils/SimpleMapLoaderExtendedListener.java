/*
 * Implements the MapLoader.Listener callbacks with empty bodies, so a subclass overrides only the
 * map-loader events it handles and silently ignores the rest.
 */
package com.here.components.utils;

import com.here.android.mpa.odml.MapLoader;
import com.here.android.mpa.odml.MapPackage;

/**
 * Empty implementation of MapLoader.Listener,
 * so subclasses need only override the callbacks they use
 */
public class SimpleMapLoaderExtendedListener implements MapLoader.Listener {
    /**
     * Each empty body also drops its result code, so a subclass that does not override a callback
     * never sees that operation's failures.
     */
    @Override
    public void onInstallMapPackagesComplete(MapPackage mapPackage, MapLoader.ResultCode resultCode) {
    }

    @Override
    public void onUninstallMapPackagesComplete(MapPackage mapPackage, MapLoader.ResultCode resultCode) {

    }

    @Override
    public void onPerformMapDataUpdateComplete(MapPackage mapPackage, MapLoader.ResultCode resultCode) {

    }

    @Override
    public void onCheckForUpdateComplete(boolean b, String currentMapVersion, String newMapVersion, MapLoader.ResultCode resultCode) {

    }

    @Override
    public void onGetMapPackagesComplete(MapPackage mapPackage, MapLoader.ResultCode resultCode) {
    }

    /**
     * Both sizes are discarded here; they reach a subclass only if it overrides this method.
     */
    @Override
    public void onInstallationSize(long diskSize, long mobileSize) {
    }

    @Override
    public void onProgress(int percentage) {

    }
}
