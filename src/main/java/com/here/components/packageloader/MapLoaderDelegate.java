/*
 * Declares the MapLoader operations used for map packages as an interface, so callers can work
 * against it instead of a concrete loader. Two kinds of MapLoader listener are registered and
 * removed in add and remove pairs. The other methods start operations on map data or packages and
 * return a boolean.
 */
package com.here.components.packageloader;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.odml.MapLoader;

import java.util.List;

/**
 * Abstraction over the MapLoader operations.
 */

public interface MapLoaderDelegate {

    void addListener(@NonNull MapLoader.Listener listener);

    void addMapPackageAtCoordinateListener(
            @NonNull MapLoader.MapPackageAtCoordinateListener listener);

    boolean cancelCurrentOperation();

    boolean checkForMapDataUpdate();

    boolean installMapPackages(List<Integer> packageIdentifiers);

    boolean performMapDataUpdate();

    void removeListener(@NonNull MapLoader.Listener listener);

    void removeMapPackageAtCoordinateListener(
            @NonNull MapLoader.MapPackageAtCoordinateListener listener);

    boolean requestMapPackageAtCoordinate(@NonNull GeoCoordinate geoCoordinate);

    boolean requestMapPackages();

    boolean uninstallMapPackages(List<Integer> packageIdentifiers);
}
