/*
 * Updates voice packages one at a time. doWork reports the start and downloads the voice catalog.
 * That callback reloads the catalog, finds the updatable packages and sets the update flag, then
 * either queues them and starts the first download or finishes. Each download goes through
 * updateNextVoicePackage, which pops the queue and calls downloadVoice. handleDownloadDone logs
 * analytics and adds the finished size before moving on, and the first error stops the run.
 * Overall progress is bytes already done plus the current package's fraction, divided by the
 * queue's total, and an empty queue ends with success.
 */
package com.here.components.packageloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.guidance.VoiceCatalog;
import com.here.android.mpa.guidance.VoicePackage;
import com.here.android.mpa.odml.MapLoader;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.utils.AnalyticsEventUtils;
import com.here.components.utils.HereLog;

import java.util.LinkedList;
import java.util.List;

/**
 * Downloads the voice catalog and then updates all updatable voice packages one after another.
 */
public class UpdateVoicePackagesTask extends VoiceTask {

    /**
     * Filled once after the catalog download and consumed from the front, one package per
     * download.
     */
    @NonNull
    public final LinkedList<VoicePackage> m_queue = new LinkedList<>();

    /** the total download size for showing the overall progress */
    public double m_downloadSizeBytes = 0;

    /** the download size of the packages already finished in this run */
    private double m_downloadedBytes = 0;

    /**
     * Reset for each package, so analytics elapsed time covers only that package's download.
     */
    public long m_startTime;

    @NonNull
    public final VoiceCatalog.OnProgressListener m_progressListener =
            new VoiceCatalog.OnProgressListener() {

        // Only a higher overall percentage is reported, so the value never moves backwards.
        public int m_progressPercentage; // max value = 100

        @Override
        public void onProgress(final int percent) {
            // Example: a total of 300, with 100 already done and the current package of 100 at
            // 50%, gives 150/300, so 50% is reported.
            double currentPackageProgress = m_downloadedBytes + (percent * 0.01) *
                    m_currentPackage.getDownloadSize();
            final int totalPercentSoFar;
            if (m_downloadSizeBytes > 0) {
                totalPercentSoFar = (int) Math.floor(100.0 * (currentPackageProgress /
                        m_downloadSizeBytes));
            } else {
                // An empty total (0) reports 100 instead of dividing by zero.
                totalPercentSoFar = 100;
            }
            if (totalPercentSoFar > m_progressPercentage) {
                m_progressPercentage = totalPercentSoFar;
                getPackageLoader().notifyUpdateProgress(getPackageType(), totalPercentSoFar);
            }
        }
    };

    /**
     * The same listener instance serves every package download.
     */
    @NonNull
    public final VoiceCatalog.OnDownloadDoneListener m_onDownloadListener =
            this::handleDownloadDone;

    /**
     * Null until the first package is dequeued. onProgress, handleDownloadDone and
     * logAnalyticsEvent dereference it.
     */
    public VoicePackage m_currentPackage = null;

    public UpdateVoicePackagesTask(@NonNull final TaskScheduler scheduler,
                            @NonNull final VoiceCatalogDelegate voiceCatalog,
                            @NonNull final PackageLoader packageLoader,
                            @NonNull final PackageLoader.PackageCatalog<VoiceCatalogEntry>
                                    packageCatalog) {
        super(scheduler, Operation.UPDATE_PACKAGES, voiceCatalog, packageLoader, packageCatalog);
    }

    private VoiceCatalog.OnDownloadDoneListener createVoiceCatalogDownloadListener() {
        return e -> {
            // The update flag is set before queuing. The queue total is computed once, before any
            // package is removed.
            if (e == VoiceCatalog.Error.NONE) {
                // Load the new catalog into our local cache.
                getPackageLoader().loadVoiceCatalogFromDisk();

                // Get the list of updatable packages
                List<VoicePackage> updatablePackages =
                        getPackageLoader().getUpdatableVoicePackages();

                // Update the updateAvailable flag.
                boolean updateAvailable = updatablePackages.size() > 0;
                getPackageLoader().setUpdateAvailable(getPackageType(), updateAvailable);
                getPackageLoader().updateVoiceCatalogApplicationVersion();
                if (updateAvailable) {
                    m_queue.addAll(updatablePackages);
                    m_downloadSizeBytes = getDownloadSizeBytes(m_queue);
                    updateNextVoicePackage();
                } else {
                    // Voice catalog was updated, but there are no voice packages to download.
                    // Go back to idle state.
                    finish();
                    getPackageLoader().notifyUpdateResult(getPackageType(),
                            MapLoader.ResultCode.OPERATION_SUCCESSFUL);
                }
            } else {
                // A catalog failure finishes the task and maps the error to a loader result code.
                finish();
                MapLoader.ResultCode resultCode = getResultCodeFromError(e);
                getPackageLoader().notifyUpdateResult(getPackageType(), resultCode);
            }
        };
    }

    /**
     * Sums the sizes as a float and truncates to int; for example, 1.5 + 2.7 gives 4. An empty
     * list gives 0.
     */
    public static int getDownloadSizeBytes(List<VoicePackage> voicePackages) {
        float f = 0.0f;
        for (VoicePackage voicePackage : voicePackages) {
            f += voicePackage.getDownloadSize();
        }
        return (int) f;
    }

    /**
     * Only NONE and NOT_ENOUGH_DISK_SPACE have their own codes; every other error becomes
     * UNEXPECTED_ERROR.
     */
    public static MapLoader.ResultCode getResultCodeFromError(VoiceCatalog.Error error) {
        switch (error) {
        case NONE:
            return MapLoader.ResultCode.OPERATION_SUCCESSFUL;
        case NOT_ENOUGH_DISK_SPACE:
            return MapLoader.ResultCode.NOT_ENOUGH_DISK_SPACE;
        default:
            return MapLoader.ResultCode.UNEXPECTED_ERROR;
        }
    }

    @Nullable
    @Override
    public String getTargetEntryId() {
        // Returns null on every call.
        return null;
    }

    private void handleDownloadDone(final VoiceCatalog.Error error) {
        // The progress listener is removed after each package; updateNextVoicePackage registers it
        // again for the next one.
        getVoiceCatalog().setOnProgressEventListener(null);
        logAnalyticsEvent(error);
        if (error == VoiceCatalog.Error.NONE) {
            // Adds the finished size so the next package's progress starts from the right base.
            m_downloadedBytes += m_currentPackage.getDownloadSize();
            updateNextVoicePackage();
        } else {
            // The first failed package ends the run, and the rest of the queue is not attempted.
            finish();
            getPackageLoader().notifyUpdateResult(getPackageType(), getResultCodeFromError(error));
        }
    }

    private void logAnalyticsEvent(final VoiceCatalog.Error error) {
        AnalyticsEvent.VoicePackageDownload.ResultCode ret;
        switch (error) {
            case NONE:
                ret = AnalyticsEvent.VoicePackageDownload.ResultCode.SUCCESS;
                break;
            case NOT_ENOUGH_DISK_SPACE:
                ret = AnalyticsEvent.VoicePackageDownload.ResultCode.NODISKSPACE;
                break;
            default:
                ret = AnalyticsEvent.VoicePackageDownload.ResultCode.UNKNOWN;
                break;
        }
        AnalyticsEvent.VoicePackageDownload.VoiceType voiceType =
                AnalyticsEventUtils.getVoiceType(VoiceCatalogEntry.createEntry(m_currentPackage));
        Analytics.log( new AnalyticsEvent.VoicePackageDownload(m_currentPackage.getName(),
                String.valueOf(m_currentPackage.getId()), (int) m_currentPackage.getDownloadSize(),
                m_currentPackage.getVersion(),
                AnalyticsEvent.VoicePackageDownload.DownloadReason.UPDATENOTIFICATION,
                (int) ((System.currentTimeMillis() - m_startTime) / 1000), voiceType, ret,
                AnalyticsEventUtils.getConnectionType(getPackageLoader().getApplicationContext()),
                false, 0, 0));

    }

    private void updateNextVoicePackage() {
        if (!m_queue.isEmpty()) {
            // Register listener to receive progress events
            getVoiceCatalog().setOnProgressEventListener(m_progressListener);
            // Sequentially update voice packages
            m_currentPackage = m_queue.removeFirst();
            m_startTime = System.currentTimeMillis();
            // m_currentPackage is already set, so a failure to start is logged against that
            // package through handleDownloadDone with UNKNOWN.
            if (!getVoiceCatalog().downloadVoice(m_currentPackage.getId(), m_onDownloadListener)) {
                m_onDownloadListener.onDownloadDone(VoiceCatalog.Error.UNKNOWN);
            }
        } else {
            // We're done. Run some cleanup.
            // Load the new catalog into our local cache.
            getPackageLoader().loadVoiceCatalogFromDisk();
            // Runs only after every queued package succeeded.
            getPackageLoader().setUpdateAvailable(getPackageType(), false);
            finish();
            getPackageLoader().notifyUpdateResult(getPackageType(), MapLoader.ResultCode
                    .OPERATION_SUCCESSFUL);
        }
    }

    @Override
    public synchronized void doWork() {
        // Notify that the update begins
        getPackageLoader().notifyUpdateBegin(getPackageType());
        // Update the voice catalog and continue in its async callback
        VoiceCatalog.OnDownloadDoneListener listener = createVoiceCatalogDownloadListener();
        // A false return means no callback will come. The listener is called with UNKNOWN, which
        // finishes the task with UNEXPECTED_ERROR.
        if (!getVoiceCatalog().downloadCatalog(listener)) {
            HereLog.wtf("VoiceIssue", "UpdateVoicePackagesTask createVoiceCatalogDownloadListener() error: "
                    + VoiceCatalog.Error.UNKNOWN);
            listener.onDownloadDone(VoiceCatalog.Error.UNKNOWN);
        }

    }
}
