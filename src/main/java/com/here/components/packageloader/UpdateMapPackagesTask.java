/*
 * Runs a map data update through the map loader in two asynchronous steps. doWork records the
 * start time, reports that the update has begun, installs the listener and asks the loader to
 * check for an update. The check-complete callback either starts the real update or goes straight
 * to completion. Size and progress callbacks are forwarded to the package loader. The completion
 * callback runs under the task's lock: on success it stores the new map version and catalog, and
 * in every case it logs an analytics event, finishes the task and reports the result code.
 */
package com.here.components.packageloader;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.here.android.mpa.odml.MapLoader;
import com.here.android.mpa.odml.MapPackage;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.network.NetworkManager;
import com.here.components.utils.AnalyticsEventUtils;
import com.here.components.utils.StorageMediaManager;

public class UpdateMapPackagesTask extends MapTask {
    public static final String LOG_TAG = UpdateMapPackagesTask.class.getSimpleName();

    /**
     * Stays -1 until doWork sets it; the completion callback measures elapsed time from it.
     */
    public long m_startTime = -1;

    /**
     * true = update was started by user from notifications pane;
     * false = update was initiated by ODML lib.
     */
    public final boolean m_startedFromNotification;
    /**
     * Built once in the constructor and reused: doWork installs it on the loader and also calls it
     * directly when the check cannot start.
     */
    @NonNull
    public final MapLoader.Listener m_listener;

    public UpdateMapPackagesTask(@NonNull final TaskScheduler scheduler,
                                 final boolean startedFromNotification,
                                 @NonNull final MapLoaderDelegate mapLoader,
                                 @NonNull final PackageLoader packageLoader) {
        super(scheduler, Operation.UPDATE_PACKAGES, mapLoader, packageLoader);
        m_listener = createMapLoaderListener();
        m_startedFromNotification = startedFromNotification;
    }

    @NonNull
    private MapLoader.Listener createMapLoaderListener() {
        return new SimpleMapLoaderListener() {
            /** Current map version */
            public String m_currentMapVersion;

            /** Target map version */
            public String m_targetMapVersion;

            // Install size from onInstallationSize; stays -1 if that callback never arrives and is
            // passed to analytics cast to int.
            public long m_size = -1;

            /** Whether onInstallationSize has been called. */
            public boolean m_onInstallationSizeCalled = false;

            // Highest percentage reported so far, starting at 0; only larger values are forwarded.
            public int m_progress;

            @Override
            public void onInstallationSize(final long downloadSize, final long installSize) {
                // Once sizes are known, onProgress passes real percentages instead of the
                // placeholder 1.
                m_onInstallationSizeCalled = true;
                m_size = installSize;
                getPackageLoader().notifyUpdateSize(getPackageType(), installSize, downloadSize);
            }

            @Override
            public void onProgress(final int percent) {
                // Check if we have data estimates.
                // If we don't then progress doesn't really make much sense...
                int progress = m_onInstallationSizeCalled ? percent : 1;
                // Only increases are reported. Before sizes arrive every call maps to 1, so only
                // the first call notifies. Afterwards, 40 followed by 35 notifies 40 only.
                if (m_progress < progress) {
                    m_progress = progress;
                    getPackageLoader().notifyUpdateProgress(getPackageType(), progress);
                }
            }

            @Override
            public void onCheckForUpdateComplete(final boolean updateAvailable,
                                                 final String currentMapVersion,
                                                 final String targetMapVersion,
                                                 final MapLoader.ResultCode resultCode) {
                m_currentMapVersion = currentMapVersion;
                m_targetMapVersion = targetMapVersion;
                // A failed check or no available update goes straight to completion with a null
                // package, so analytics and the result notification still happen.
                if (resultCode != MapLoader.ResultCode.OPERATION_SUCCESSFUL || !updateAvailable) {
                    onPerformMapDataUpdateComplete(null, resultCode);
                } else {
                    if (!TextUtils.isEmpty(currentMapVersion) && currentMapVersion.equals(targetMapVersion)) {
                        // The message is built but not logged; the update is performed anyway.
                        String tmp = LOG_TAG;
                        tmp += "Try to perform a map data update when there is no actual map version change:"
                                + currentMapVersion;
                    }
                    // A false return means no completion callback will come, so completion is
                    // triggered here with UNEXPECTED_ERROR.
                    if (!getMapLoader().performMapDataUpdate()) {
                        onPerformMapDataUpdateComplete(null, MapLoader.ResultCode.UNEXPECTED_ERROR);
                    }
                }
            }

            @Override
            public void onPerformMapDataUpdateComplete(final MapPackage mapPackage, final MapLoader.ResultCode resultCode) {
                super.onPerformMapDataUpdateComplete(mapPackage, resultCode);
                // Once the task (update map packages) is finished, update state for:
                // * mapVersion -- Usually same as m_targetMapVersion
                // * m_updateAvailable -- Just toggle off
                synchronized (UpdateMapPackagesTask.this) {
                    // The lock is the task object, the same monitor as the synchronized doWork.
                    // Calls made from inside doWork re-enter it, which Java allows.
                    final boolean isSuccess = resultCode == MapLoader.ResultCode.OPERATION_SUCCESSFUL;
                    if (isSuccess) {
                        // On success the target version from the check is stored and the update
                        // flag is cleared. The catalog is replaced only when a package was
                        // delivered.
                        setMapVersion(m_targetMapVersion);
                        getPackageLoader().setUpdateAvailable(getPackageType(), false);

                        setMapVersion(m_targetMapVersion);

                        if (mapPackage != null) {
                            setMapCatalog(mapPackage);
                        }

                    }

                    AnalyticsEvent.MapDataUpdate.ResultCode ret;
                    // Only these loader codes have their own analytics value; any other code,
                    // UNEXPECTED_ERROR included, is logged as UNKNOWN.
                    switch (resultCode) {
                        case OPERATION_SUCCESSFUL:
                            ret = AnalyticsEvent.MapDataUpdate.ResultCode.SUCCESS;
                            break;
                        case OPERATION_CANCELLED:
                            ret = AnalyticsEvent.MapDataUpdate.ResultCode.CANCELLED;
                            break;
                        case INVALID_PARAMETERS:
                            ret = AnalyticsEvent.MapDataUpdate.ResultCode.INVALIDPARAMETERS;
                            break;
                        case SERVER_NOT_RESPONDING:
                            ret = AnalyticsEvent.MapDataUpdate.ResultCode.SERVERNOTRESPONDING;
                            break;
                        case NOT_ENOUGH_DISK_SPACE:
                            ret = AnalyticsEvent.MapDataUpdate.ResultCode.NODISKSPACE;
                            break;
                        default:
                            ret = AnalyticsEvent.MapDataUpdate.ResultCode.UNKNOWN;
                            break;
                    }
                    final Context appCtx = getPackageLoader().getApplicationContext();
                    // Elapsed seconds use integer division. For example, a start at 1,000,000 ms
                    // and an end at 1,065,500 ms give 65. The size is -1 if no size callback
                    // arrived, and the available disk space is truncated to int.
                    AnalyticsEvent.MapDataUpdate e = new AnalyticsEvent.MapDataUpdate(m_currentMapVersion,
                            m_targetMapVersion, (int) m_size, ret,
                            AnalyticsEventUtils.getConnectionType(appCtx),
                            // Analytics signature has elapsed time in seconds.
                            // Converts to int -- 64-->32bit.
                            (int) ((System.currentTimeMillis() - m_startTime) / 1000),
                            m_startedFromNotification
                                    ? AnalyticsEvent.MapDataUpdate.UpdateReason.UPDATENOTIFCATION
                                    : AnalyticsEvent.MapDataUpdate.UpdateReason.UPDATEODML,
                            NetworkManager.getInstance().getWifiLinkSpeed(),
                            NetworkManager.getInstance().getWifiSignalStrength(),
                            (int) StorageMediaManager.getInstance(appCtx)
                                    .getMemoryInfoForDiskCache().getAvailableSpace(),
                            PackageLoaderPersistentValueGroup.getInstance().UserDiskPathPreference.get());
                    Analytics.log(e);
                    // The task is marked finished before listeners are told the result.
                    finish();
                    getPackageLoader().notifyUpdateResult(getPackageType(), resultCode);

                }
            }
        };
    }

    @Override
    public synchronized void doWork() {
        // Set first so that an immediate failure still has a start time for the elapsed seconds.
        m_startTime = System.currentTimeMillis();
        getPackageLoader().notifyUpdateBegin(getPackageType());
        // Installed before the check so that the loader's callback reaches this task's listener.
        setMapLoaderListener(m_listener);
        MapLoader.ResultCode resultCode = null;
        // A false return means the check was not started and no callback will follow.
        if (!getMapLoader().checkForMapDataUpdate()) {
            resultCode = MapLoader.ResultCode.UNEXPECTED_ERROR;
        }
        if (resultCode != null) {
            String tmp = "could not execute ";
            tmp += toString() + ", error=" + resultCode;
            // Drives the listener as a failed check, which routes to completion with
            // UNEXPECTED_ERROR and null versions.
            m_listener.onCheckForUpdateComplete(false, null, null, resultCode);
        }
    }
}
