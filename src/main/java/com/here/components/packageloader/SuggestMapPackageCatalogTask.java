package com.here.components.packageloader;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.odml.MapLoader;
import com.here.components.data.LocationPlaceLink;
import com.here.components.positioning.PositioningManagerAdapter;

/**
 * Schedules a new task for suggesting the map package based on the MapLoader API methods
 * {@link MapLoader#requestMapPackageAtCoordinate(GeoCoordinate)}.
 * If the request is successful {@link #onGetSuggestedMapFinished(String)} is called.
 */
public abstract class SuggestMapPackageCatalogTask extends MapTask {
    public static final String LOG_TAG = SuggestMapPackageCatalogTask.class.getSimpleName();

    @NonNull
    public final MapLoader.MapPackageAtCoordinateListener m_atCoordinateListener;

    public SuggestMapPackageCatalogTask(@NonNull TaskScheduler taskScheduler,
                                        @NonNull MapLoaderDelegate mapLoaderDelegate,
                                        @NonNull PackageLoader packageLoader) {
        super(taskScheduler, Operation.SUGGEST_PACKAGE, mapLoaderDelegate, packageLoader);
        // Built once so that the MapLoader callback in doWork() and the failure report made by
        // doWork() go through the same listener.
        m_atCoordinateListener = createMapLoaderAtCoordinateListener();
    }

    /**
     * Implement this method to receive the callback once the suggested map ID is obtained.
     * @param suggestedMapId id of the map.
     */
    public abstract void onGetSuggestedMapFinished(@NonNull String suggestedMapId);

    @NonNull
    private MapLoader.MapPackageAtCoordinateListener createMapLoaderAtCoordinateListener() {
        return (rootMapPackage, geoCoordinate, resultCode) -> {
            // Runs first on every outcome, including the failure reported from doWork(), so the
            // scheduler can move on even when no package is suggested.
            finish();

            boolean operationComplete = resultCode == MapLoader.ResultCode.OPERATION_SUCCESSFUL;
            if (rootMapPackage != null && operationComplete) {
                // The numeric package id is used as the catalog entry id in string form, for
                // example 42 becomes "42".
                String mapId = String.valueOf(rootMapPackage.getId());
                onGetSuggestedMapFinished(mapId);
                MapCatalogEntry mapCatalogEntry = getPackageLoader().getMapCatalogEntry(mapId);
                MapPackageAnalyticsHelper.logSuggestionFoundEvent(mapCatalogEntry);
            } else if (geoCoordinate != null && operationComplete) {
                MapPackageAnalyticsHelper.logSuggestionNotFoundEvent(geoCoordinate);
            }
        };
    }

    @Override
    public synchronized void doWork() {
        setMapLoaderAtCoordinateListener(m_atCoordinateListener);

        MapLoader.ResultCode errorCode = null;
        LocationPlaceLink lastKnownPosition =
                PositioningManagerAdapter.getLastKnownPositionPlaceLink(getPackageLoader().getApplicationContext());

        // Short-circuits, so MapLoader is not called when no last known position exists.
        boolean success = lastKnownPosition != null && getMapLoader()
                .requestMapPackageAtCoordinate(lastKnownPosition.getCenterPosition());

        if (!success) {
            errorCode = MapLoader.ResultCode.UNEXPECTED_ERROR;
        }

        // Report failure if the lastKnownPosition is null or the request was denied by MapLoader
        if (errorCode != null) {
            // With a null package and a null coordinate, only finish() takes effect.
            m_atCoordinateListener.onGetMapPackageAtCoordinateComplete(
                    null,
                    null,
                    errorCode);
        }
    }
}
