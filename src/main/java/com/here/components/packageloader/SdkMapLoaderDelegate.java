/*
 * Forwards every MapLoaderDelegate call unchanged to the SDK MapLoader singleton, so other code
 * can work against the interface. Each boolean result is the value MapLoader returns, and
 * listeners are registered directly on the singleton.
 */
package com.here.components.packageloader;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.odml.MapLoader;
import com.here.utils.Preconditions;

import java.util.List;

public class SdkMapLoaderDelegate implements MapLoaderDelegate {
    @NonNull
    public final MapLoader m_mapLoader;

    public SdkMapLoaderDelegate() {
        // The singleton is fetched once, and a null instance is rejected here rather than on a
        // later call.
        m_mapLoader = Preconditions.checkNotNull(MapLoader.getInstance());
    }

    @Override
    public void addListener(@NonNull MapLoader.Listener listener) {
        m_mapLoader.addListener(listener);
    }

    @Override
    public void addMapPackageAtCoordinateListener(
            @NonNull MapLoader.MapPackageAtCoordinateListener listener) {
        m_mapLoader.addMapPackageAtCoordinateListener(listener);
    }

    @Override
    public boolean cancelCurrentOperation() {
        return m_mapLoader.cancelCurrentOperation();
    }

    @Override
    public boolean checkForMapDataUpdate() {
        return m_mapLoader.checkForMapDataUpdate();
    }

    @Override
    public boolean installMapPackages(List<Integer> packageIds) {
        return m_mapLoader.installMapPackages(packageIds);
    }

    @Override
    public boolean performMapDataUpdate() {
        return m_mapLoader.performMapDataUpdate();
    }

    @Override
    public void removeListener(@NonNull MapLoader.Listener listener) {
        m_mapLoader.removeListener(listener);
    }

    @Override
    public void removeMapPackageAtCoordinateListener(
            @NonNull MapLoader.MapPackageAtCoordinateListener listener) {
        m_mapLoader.removeMapPackageAtCoordinateListener(listener);
    }

    @Override
    public boolean requestMapPackageAtCoordinate(@NonNull GeoCoordinate coordinate) {
        // The delegate's request methods map onto MapLoader's get methods. Only the boolean from
        // MapLoader comes back here; the package data goes to the listeners registered through the
        // add methods above.
        return m_mapLoader.getMapPackageAtCoordinate(coordinate);
    }

    @Override
    public boolean requestMapPackages() {
        return m_mapLoader.getMapPackages();
    }

    @Override
    public boolean uninstallMapPackages(List<Integer> packageIds) {
        return m_mapLoader.uninstallMapPackages(packageIds);
    }
}
