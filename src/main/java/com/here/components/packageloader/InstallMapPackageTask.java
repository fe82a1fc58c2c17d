/*
 * Runs one map package installation as a scheduled task. onEnqueue marks the catalog entry as
 * enqueued. doWork marks it downloading, registers a MapLoader listener, starts a download
 * progress timer, logs a start event, and asks the map loader to install the package by numeric
 * id. Progress callbacks move the entry's progress forward and switch it to installing at 100. The
 * completion callback stops the timer, logs a result event, maps the result code to an entry
 * state, unregisters the listener and finishes the task. The timer's stuck and flowing callbacks
 * keep m_isDownloadStuck in step and notify the package loader.
 */
package com.here.components.packageloader;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.odml.MapLoader;
import com.here.android.mpa.odml.MapPackage;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.network.NetworkManager;
import com.here.components.utils.AnalyticsEventUtils;
import com.here.components.utils.StorageMediaManager;

public class InstallMapPackageTask extends MapTask {

    public static final String LOG_TAG = "InstallMapPackageTask";

    @NonNull
    public final DownloadProgressTimer m_downloadProgressTimer;
    @NonNull
    public final String m_entryId;

    /**
     * Built during field initialisation; its callbacks read other fields only when invoked, so the
     * order of the field initialisers does not matter for them.
     */
    @NonNull
    public final MapLoader.Listener m_listener = createMapLoaderListener();

    @NonNull
    public final DownloadProgressTimer.DownloadProblemListener m_downloadProblemListener =
            new DownloadProgressTimer.DownloadProblemListener() {
        @Override
        public void onDownloadFlowing() {
            MapCatalogEntry entry = getTargetEntry();
            // With no target entry, the stuck flag is left as is and nothing is reported.
            if (entry != null) {
                m_isDownloadStuck = false;
                getPackageLoader().notifyMapDownloadFlowing(entry);
            }
        }

        @Override
        public void onDownloadStuck() {
            final MapCatalogEntry entry = getTargetEntry();
            if (entry != null) {
                m_isDownloadStuck = true;
                getPackageLoader().notifyMapDownloadStuck(entry);
            }
        }
    };

    /**
     * Written from the timer's callbacks and read through isMapDownloadStuck; volatile makes each
     * write visible to readers on other threads.
     */
    public volatile boolean m_isDownloadStuck;
    /**
     * Set in doWork and used by logMapDataDownload to compute the download duration.
     */
    public long m_startTime;

    public InstallMapPackageTask(
            @NonNull final TaskScheduler taskScheduler,
            @NonNull final String entryId,
            @NonNull final MapLoaderDelegate mapLoader,
            @NonNull final PackageLoader packageLoader) {
        this(taskScheduler, entryId, mapLoader, packageLoader, null);
    }

    @VisibleForTesting
    public InstallMapPackageTask(
            @NonNull final TaskScheduler taskScheduler,
            @NonNull final String entryId,
            @NonNull final MapLoaderDelegate mapLoader,
            @NonNull final PackageLoader packageLoader,
            final @Nullable DownloadProgressTimer downloadProgressTimer) {
        super(
                taskScheduler,
                Operation.INSTALL_PACKAGE,
                mapLoader,
                packageLoader);

        m_entryId = entryId;
        if (downloadProgressTimer == null) {
            // Only a tenth of the on-disc size is used for the timeout estimate, e.g. a package of
            // 500,000,000 bytes gives 50,000,000 bytes to getExpectedDownloadTime. This relies on
            // m_entryId being assigned just above, since getTargetEntry is resolved from it.
            final long estimatedInstallSizeInBytes = (long)(0.1d * getTargetEntry().getDiscSizeBytes());
            final long timeoutMs = NetworkManager.getInstance()
                    .getExpectedDownloadTime(estimatedInstallSizeInBytes);
            m_downloadProgressTimer =
                    new DownloadProgressTimer(timeoutMs, m_downloadProblemListener);

            final String debugMsg = "Set a timeout of: " + timeoutMs + "ms";
        } else {
            m_downloadProgressTimer = downloadProgressTimer;
        }
    }

    @NonNull
    private MapLoader.Listener createMapLoaderListener() {
        return new SimpleMapLoaderListener() {
            @Override
            public void onInstallMapPackagesComplete(
                    final MapPackage mapPackage, final MapLoader.ResultCode resultCode) {

                // The entry is read before the switch; the success branch fetches it again after
                // the catalog changes.
                final CatalogEntry entry = getTargetEntry();
                final String logMsg = "MapLoaderListener.onInstallMapPackagesComplete: "
                        + "entry:" + entry.getTitle() + " result:" + resultCode;

                // Stopping the timer first prevents a late stuck notification after the download
                // has ended and also clears the stuck flag.
                cancelDownloadProgressTimer();
                logMapDataDownload(resultCode, m_startTime);

                // Server, parameter, disk-space and unexpected errors all leave the entry
                // INSTALLATION_FAILED with the code attached. OPERATION_CANCELLED and any other
                // unlisted code fall to default and make it NOT_INSTALLED.
                switch (resultCode) {
                    case SERVER_NOT_RESPONDING:
                    case INVALID_PARAMETERS:
                        getPackageLoader().updateEntryState(
                                entry,
                                CatalogEntry.State.INSTALLATION_FAILED,
                                resultCode);
                        break;
                    case NOT_ENOUGH_DISK_SPACE:
                        getPackageLoader().updateEntryState(
                                entry,
                                CatalogEntry.State.INSTALLATION_FAILED,
                                resultCode);
                        break;
                    case OPERATION_SUCCESSFUL:
                        final PackageLoader packageLoader = getPackageLoader();
                        // The cached total grows by the entry's on-disc size, e.g. 200,000,000 +
                        // 50,000,000 gives 250,000,000 bytes.
                        final long currentMapsDiskCacheSize = packageLoader.getMapsDiskCacheSize();
                        final long installedEntrySize = currentMapsDiskCacheSize
                                + entry.getDiscSizeBytes();
                        packageLoader.setMapsDiskCacheSize(installedEntrySize);

                        // The catalog is updated from the returned package first, and the entry is
                        // looked up again so the state update goes to the entry the updated
                        // catalog now holds.
                        setMapCatalog(mapPackage);
                        final MapCatalogEntry updatedEntry = getTargetEntry();
                        getPackageLoader().updateEntryState(updatedEntry, resultCode);
                        break;
                    case UNEXPECTED_ERROR:
                        getPackageLoader().updateEntryState(
                                entry,
                                CatalogEntry.State.INSTALLATION_FAILED,
                                resultCode);
                        break;
                    default:
                        getPackageLoader().updateEntryState(
                                entry,
                                CatalogEntry.State.NOT_INSTALLED,
                                resultCode);
                }

                // Runs after every outcome, including the synthetic failure from doWork. This
                // undoes the registration made there, so the listener never sees callbacks for
                // another task.
                getMapLoader().removeListener(this);
                finish();
            }

            @Override
            public void onProgress(int progress) {
                // Each report reaches the timer, even when it is not forward progress, so repeated
                // values still count as activity.
                m_downloadProgressTimer.onDownloadProgress(progress);
                final CatalogEntry entry = getTargetEntry();
                // Only forward movement is applied; for example, 40 after 50 is ignored, and a
                // repeated 50 triggers no notification.
                if (progress > entry.getProgress() ) {
                    entry.setProgress(progress);
                    // Full download progress means the package is now being installed rather than
                    // downloaded.
                    if (progress == 100) {
                        getPackageLoader().updateEntryState(
                                entry,
                                CatalogEntry.State.INSTALLING,
                                null);
                    }

                    getPackageLoader().notifyProgressChange(entry);
                    // The download notification is refreshed with the current connectivity status
                    // on every forward step.
                    getPackageLoader().updateMapPackageDownloadProgressNotification(
                            getPackageLoader().getConnectivityStatus());
                }
            }

            @Override
            public void onInstallationSize(long l, long l1) {
                // Size is not used here.
            }
        };
    }

    /**
     * Maps the loader's result to the analytics code; only five results are told apart, and any
     * other result is logged as UNKNOWN.
     */
    private void logMapDataDownload(final MapLoader.ResultCode resultCode,
                                    final long startTime) {
        final AnalyticsEvent.MapDataDownload.ResultCode eventResultCode;
        switch (resultCode) {
            case OPERATION_SUCCESSFUL:
                eventResultCode = AnalyticsEvent.MapDataDownload.ResultCode.SUCCESS;
                break;
            case SERVER_NOT_RESPONDING:
                eventResultCode = AnalyticsEvent.MapDataDownload.ResultCode.SERVERNOTRESPONDING;
                break;
            case INVALID_PARAMETERS:
                eventResultCode = AnalyticsEvent.MapDataDownload.ResultCode.INVALIDPARAMETERS;
                break;
            case NOT_ENOUGH_DISK_SPACE:
                eventResultCode = AnalyticsEvent.MapDataDownload.ResultCode.NODISKSPACE;
                break;
            case OPERATION_CANCELLED:
                eventResultCode = AnalyticsEvent.MapDataDownload.ResultCode.CANCELLED;
                break;
            default:
                eventResultCode = AnalyticsEvent.MapDataDownload.ResultCode.UNKNOWN;
        }

        // Whole seconds by integer division, e.g. 125,400 ms elapsed gives 125.
        final int downloadTimeInSeconds = (int) (
                (System.currentTimeMillis() - startTime) / 1000);

        final CatalogEntry entry = getTargetEntry();
        final Context context = getPackageLoader().getApplicationContext();

        final AnalyticsEvent.MapDataDownload event = new AnalyticsEvent.MapDataDownload(
                entry.getTitle(),
                CatalogEntryUtils.getDiscSizeKiloBytes(entry),
                getTargetEntryId(),
                getPackageLoader().getMapVersion(),
                downloadTimeInSeconds,
                eventResultCode,
                AnalyticsEventUtils.getConnectionType(context),
                NetworkManager.getInstance().getWifiLinkSpeed(),
                NetworkManager.getInstance().getWifiSignalStrength(),
                (int) StorageMediaManager.getInstance(context)
                        .getMemoryInfoForDiskCache()
                        .getAvailableSpace(),
                PackageLoaderPersistentValueGroup.getInstance().UserDiskPathPreference.get());
        Analytics.log(event);
    }

    @Override
    public synchronized void cancel() {
        // A task that has not started gets no completion callback, so its entry is reset here. A
        // running task's final state comes from the listener instead.
        if (!isRunning() && !isFinished()) {
            getPackageLoader().updateEntryState(getTargetEntry(), CatalogEntry.State.NOT_INSTALLED);
        }
        cancelDownloadProgressTimer();
        super.cancel();
    }

    @Override
    public synchronized void doWork() {
        CatalogEntry entry = getTargetEntry();
        // Returns without touching state, the timer or the listener when the target entry cannot
        // be resolved.
        if (entry == null) {
            return;
        }

        final String logMsg = "InstallMapPackageTask doWork: " + entry.getTitle();

        // Recorded before the request so the logged duration covers the whole download.
        m_startTime = System.currentTimeMillis();
        getPackageLoader().updateEntryState(entry, CatalogEntry.State.DOWNLOADING, null);
        // Registered before installMapPackages so no callback for this request can arrive
        // unobserved.
        setMapLoaderListener(m_listener);

        m_downloadProgressTimer.start();

        final AnalyticsEvent.MapDataDownloadStart event = new AnalyticsEvent.MapDataDownloadStart(
                entry.getTitle(),
                CatalogEntryUtils.getDiscSizeKiloBytes(entry),
                getTargetEntryId(),
                getPackageLoader().getMapVersion(),
                NetworkManager.getInstance().getWifiLinkSpeed(),
                NetworkManager.getInstance().getWifiSignalStrength(),
                (int) StorageMediaManager.getInstance(getPackageLoader().getApplicationContext())
                        .getMemoryInfoForDiskCache()
                        .getAvailableSpace(),
                PackageLoaderPersistentValueGroup.getInstance().UserDiskPathPreference.get());
        Analytics.log(event);

        final MapLoader.ResultCode resultCode;
        // The entry id must parse as an int; a non-numeric id throws NumberFormatException here,
        // after the entry was already marked DOWNLOADING.
        if (!getMapLoader().installMapPackages(toIntList(Integer.parseInt(m_entryId)))) {
            // The install request could not be started; report it as an unexpected error.
            resultCode = MapLoader.ResultCode.UNEXPECTED_ERROR;
        } else {
            resultCode = null;
        }

        // A refused request is fed through the same completion callback, so it still stops the
        // timer, logs, becomes INSTALLATION_FAILED, unregisters the listener and finishes.
        if (resultCode != null) {
            final String logMsg2 = "could not execute " + this.toString() + ", error=" + resultCode;
            m_listener.onInstallMapPackagesComplete(null, resultCode);
        }
    }


    @VisibleForTesting
    public DownloadProgressTimer.DownloadProblemListener getDownloadProblemListener() {
        return m_downloadProblemListener;
    }

    @Override
    public @NonNull String getTargetEntryId() {
        return m_entryId;
    }

    /**
     * True only between a stuck report and the next flowing report, completion or cancel.
     */
    public boolean isMapDownloadStuck() {
        return m_isDownloadStuck;
    }

    @Override
    public void onEnqueue() {
        CatalogEntry entry = getTargetEntry();
        String logMsg = "InstallMapPackageTask onEnqueue: " + entry.getTitle();

        getPackageLoader().updateEntryState(
                entry,
                CatalogEntry.State.ENQUEUED_FOR_INSTALLATION,
                null);
    }

    /**
     * Clears the stuck flag with the timer so a finished or cancelled task never reports itself as
     * stuck.
     */
    private void cancelDownloadProgressTimer() {
        m_downloadProgressTimer.cancel();
        m_isDownloadStuck = false;
    }
}
