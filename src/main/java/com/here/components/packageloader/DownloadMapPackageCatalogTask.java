/*
 * Downloads the map package catalog in two chained map loader steps and hands the outcome to a
 * subclass. doWork installs the listener and requests the map packages; when they arrive the root
 * package is kept and an update check is started to learn the current map version. When that check
 * succeeds, the version and catalog are stored. Each path ends by finishing the task and calling
 * onDownloadMapCatalogFinished with the result code of the step that ended the chain.
 */
package com.here.components.packageloader;

import androidx.annotation.NonNull;

import com.here.android.mpa.odml.MapLoader;
import com.here.android.mpa.odml.MapPackage;
import com.here.components.utils.CategoryMapper;
import com.here.components.utils.HereLog;
import com.here.utils.Preconditions;

public abstract class DownloadMapPackageCatalogTask extends MapTask {
    public static final String LOG_TAG = DownloadMapPackageCatalogTask.class.getSimpleName();
    public final @NonNull
    MapLoader.Listener m_listener;

    public DownloadMapPackageCatalogTask(
            @NonNull TaskScheduler taskScheduler,
            @NonNull MapLoaderDelegate mapLoader,
            @NonNull PackageLoader packageLoader) {
        super(taskScheduler, Operation.DOWNLOAD_CATALOG, mapLoader, packageLoader);
        m_listener = createMapLoaderListener();
    }

    private @NonNull
    MapLoader.Listener createMapLoaderListener() {
        return new SimpleMapLoaderListener() {
            // Carries the root package from the packages step to the update check step; it stays
            // null if packages were never received.
            public MapPackage m_rootMapPackage;

            @Override
            public void onCheckForUpdateComplete(
                    boolean updateAvailable,
                    String currentMapVersion,
                    String newMapVersion,
                    MapLoader.ResultCode resultCode) {
                String tag = LOG_TAG;
                String msg = "MapLoaderListener onCheckForUpdateComplete:" + resultCode;
                boolean operationSuccessful = resultCode == MapLoader.ResultCode.OPERATION_SUCCESSFUL;

                if (operationSuccessful) {
                    // The catalog is only stored when a root package was captured earlier; a
                    // missing one is logged but the task still finishes.
                    if (m_rootMapPackage != null) {
                        setMapVersion(currentMapVersion);
                        setMapCatalog(m_rootMapPackage);
                    } else {
                        HereLog.wtf(LOG_TAG, "Root map package was null although operation was successful!");
                    }
                }

                finish();

                onDownloadMapCatalogFinished(Preconditions.checkNotNull(resultCode));
            }

            @Override
            public void onGetMapPackagesComplete(
                    MapPackage rootMapPackage,
                    MapLoader.ResultCode resultCode) {
                String tag = LOG_TAG;
                String msg = "MapLoaderListener onGetMapPackagesComplete:" + resultCode;
                boolean operationSuccessful = resultCode == MapLoader.ResultCode.OPERATION_SUCCESSFUL;

                boolean startedCheckForMapDataUpdate = false;
                if (operationSuccessful) {
                    CategoryMapper.initCategoryMapping();
                    m_rootMapPackage = rootMapPackage;
                    // On success nothing is reported yet; the started check continues the chain
                    // and its callback finishes the task.
                    startedCheckForMapDataUpdate = getMapLoader().checkForMapDataUpdate();
                    msg = "MapLoaderListener onGetMapPackagesComplete: execCheckForUpdates"
                            + startedCheckForMapDataUpdate;
                }

                // Finishes here when the packages request failed or the follow-up check could not
                // start, so the subclass still gets a result code.
                if (!operationSuccessful || !startedCheckForMapDataUpdate) {
                    finish();

                    onDownloadMapCatalogFinished(Preconditions.checkNotNull(resultCode));
                }
            }
        };
    }

    @Override
    public synchronized void doWork() {
        setMapLoaderListener(m_listener);

        MapLoader.ResultCode errorCode = null;
        // A request that cannot start is routed through the packages callback with no root
        // package, taking its failure path.
        if (!getMapLoader().requestMapPackages()) {
            errorCode = MapLoader.ResultCode.UNEXPECTED_ERROR;
        }

        if (errorCode != null) {
            m_listener.onGetMapPackagesComplete(null, errorCode);
            String msg = "could not execute " + this.toString() + ", error=" + errorCode;
        }
    }

    public abstract void onDownloadMapCatalogFinished(@NonNull MapLoader.ResultCode resultCode);
}
