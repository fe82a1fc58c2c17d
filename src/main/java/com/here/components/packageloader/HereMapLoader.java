/*
 * Provides one process-wide MapLoaderDelegate that forwards every call to a replaceable inner
 * delegate. The single enum constant starts with an SdkMapLoaderDelegate, and setDelegate swaps
 * it, for example for a test double. Each later call on INSTANCE then goes to the new delegate.
 * Return values pass straight through, so results and listener registrations belong to whichever
 * delegate was current when the call was made.
 */
package com.here.components.packageloader;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.odml.MapLoader;

import java.util.List;

/**
 * Wraps MapLoader calls so that they can be intercepted.
 */
@SuppressWarnings({"PMD.GodClass", "PMD.TooManyMethods"})
public enum HereMapLoader implements MapLoaderDelegate {
    INSTANCE;

    // Public and reassignable: a listener added before a swap stays on the old delegate, and a
    // later removeListener call goes to the new one, so swap only when no listeners are
    // registered.
    public @NonNull MapLoaderDelegate m_mapLoaderDelegate;

    HereMapLoader() {
        m_mapLoaderDelegate = new SdkMapLoaderDelegate();
    }

    public @NonNull MapLoaderDelegate getDelegate() {
        return m_mapLoaderDelegate;
    }

    // No null check beyond the annotation; a null here would surface as a NullPointerException on
    // the next forwarded call.
    public void setDelegate(@NonNull final MapLoaderDelegate mapLoaderDelegate) {
        m_mapLoaderDelegate = mapLoaderDelegate;
    }

    @Override
    public void addListener(@NonNull final MapLoader.Listener listener) {
        m_mapLoaderDelegate.addListener(listener);
    }

    @Override
    public void addMapPackageAtCoordinateListener(
            @NonNull final MapLoader.MapPackageAtCoordinateListener listener) {
        m_mapLoaderDelegate.addMapPackageAtCoordinateListener(listener);
    }

    @Override
    public boolean cancelCurrentOperation() {
        return m_mapLoaderDelegate.cancelCurrentOperation();
    }

    @Override
    public boolean checkForMapDataUpdate() {
        return m_mapLoaderDelegate.checkForMapDataUpdate();
    }

    // The list reaches the delegate unchanged; empty or null lists are not filtered here.
    @Override
    public boolean installMapPackages(final List<Integer> list) {
        return m_mapLoaderDelegate.installMapPackages(list);
    }

    @Override
    public boolean performMapDataUpdate() {
        return m_mapLoaderDelegate.performMapDataUpdate();
    }

    @Override
    public void removeListener(@NonNull final MapLoader.Listener listener) {
        m_mapLoaderDelegate.removeListener(listener);
    }

    @Override
    public void removeMapPackageAtCoordinateListener(
            @NonNull final MapLoader.MapPackageAtCoordinateListener listener) {
        m_mapLoaderDelegate.removeMapPackageAtCoordinateListener(listener);
    }

    @Override
    public boolean requestMapPackageAtCoordinate(@NonNull final GeoCoordinate geoCoordinate) {
        return m_mapLoaderDelegate.requestMapPackageAtCoordinate(geoCoordinate);
    }

    @Override
    public boolean requestMapPackages() {
        return m_mapLoaderDelegate.requestMapPackages();
    }

    @Override
    public boolean uninstallMapPackages(final List<Integer> list) {
        return m_mapLoaderDelegate.uninstallMapPackages(list);
    }
}
