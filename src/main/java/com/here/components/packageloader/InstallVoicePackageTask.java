/*
 * Runs one voice package download as a scheduled task. The constructor binds it to the catalog's
 * own entry for the given id and resets its progress. doWork marks the entry downloading,
 * registers a progress listener, and asks the voice catalog to download the voice. The done
 * listener forwards the result to an optional caller listener, picks INSTALLED, NOT_INSTALLED or
 * INSTALLATION_FAILED, reloads and selects the voice on success, logs analytics and finishes.
 * cancel and the done listener share m_cancelledByUser under the task's lock.
 */
package com.here.components.packageloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.guidance.VoiceCatalog;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.utils.AnalyticsEventUtils;
import com.here.components.utils.HereLog;
import com.here.utils.MathUtils;

public class InstallVoicePackageTask extends VoiceTask {
    @NonNull
    public final VoiceCatalogEntry m_entry;

    public final boolean m_isVoiceUpdate;
    public final long m_startTime;

    @Nullable
    public VoiceCatalog.OnDownloadDoneListener m_onDownloadDoneListener;

    public boolean m_cancelledByUser;

    public InstallVoicePackageTask(@NonNull final TaskScheduler taskScheduler,
                            @NonNull final VoiceCatalogEntry entry,
            @NonNull final VoiceCatalogDelegate voiceCatalog,
            @NonNull final PackageLoader packageLoader,
            @NonNull final PackageLoader.PackageCatalog<VoiceCatalogEntry> catalog,
            @Nullable final VoiceCatalog.OnDownloadDoneListener onDownloadDoneListener) {
        super(
                taskScheduler,
                Operation.INSTALL_PACKAGE,
                voiceCatalog,
                packageLoader,
                catalog);

        // Prefers the catalog's entry with the same id so that state and progress changes land on
        // the object the catalog holds; falls back to the passed entry if none matches.
        m_entry = matchToExistingEntry(entry);
        // Starting at -1 lets the first report of 0 pass the forward-only check in the progress
        // listener.
        m_entry.setProgress(-1);
        // Captured before installing so the analytics reason reflects whether this download was an
        // update.
        m_isVoiceUpdate = m_entry.isUpdateAvailable();
        // Taken at construction, so the logged duration includes time spent waiting in the queue.
        m_startTime = System.currentTimeMillis();
        m_onDownloadDoneListener = onDownloadDoneListener;
        m_cancelledByUser = false;
    }

    @NonNull
    private VoiceCatalog.OnDownloadDoneListener getDownloadDoneListener() {
        return errorCode -> {
            if (m_onDownloadDoneListener != null) {
                HereLog.wtf("VoiceIssue", "InstallVoicePackageTask createVoiceCatalogDownloadListener() error: " + errorCode);
                m_onDownloadDoneListener.onDownloadDone(errorCode);
            }
            final boolean success = errorCode == VoiceCatalog.Error.NONE;
            final CatalogEntry.State state;
            // Inside the lambda this is the task itself, so the block shares the lock held by the
            // synchronized cancel and reads m_cancelledByUser consistently.
            synchronized (this) {
                if (success) {
                    state = CatalogEntry.State.INSTALLED;
                } else if (m_cancelledByUser) {
                    state = CatalogEntry.State.NOT_INSTALLED;
                } else {
                    state = CatalogEntry.State.INSTALLATION_FAILED;
                    m_entry.setError(errorCode);
                }
            }

            getPackageLoader().updateEntryState(m_entry, state);
            if (success) {
                // The catalog is reloaded from disk before the new entry is selected as the voice
                // skin.
                getPackageLoader().loadVoiceCatalogFromDisk();
                getPackageLoader().setSelectedVoiceSkin(m_entry);
            }
            getPackageLoader().refreshVoiceUpdateAvailableFromCatalog();
            logAnalyticsEvent(errorCode);

            finish();
        };
    }

    @NonNull
    private VoiceCatalog.OnProgressListener getProgressListener() {
        return completionRate -> {
            // Only forward progress is applied, e.g. 30 after 45 is ignored; at 100 the entry
            // moves to INSTALLING.
            if (completionRate > m_entry.getProgress()) {
                m_entry.setProgress(completionRate);
                if (completionRate == 100) {
                    getPackageLoader().updateEntryState(m_entry,
                            CatalogEntry.State.INSTALLING);
                }

                getPackageLoader().notifyProgressChange(m_entry);
            }
        };
    }

    /**
     * Only success and lack of disk space are told apart; any other error is logged as UNKNOWN.
     */
    private void logAnalyticsEvent(final VoiceCatalog.Error error) {
        final AnalyticsEvent.VoicePackageDownload.ResultCode resultCode;
        switch (error) {
            case NONE:
                resultCode = AnalyticsEvent.VoicePackageDownload.ResultCode.SUCCESS;
                break;
            case NOT_ENOUGH_DISK_SPACE:
                resultCode = AnalyticsEvent.VoicePackageDownload.ResultCode.NODISKSPACE;
                break;
            default:
                resultCode = AnalyticsEvent.VoicePackageDownload.ResultCode.UNKNOWN;
        }

        final AnalyticsEvent.VoicePackageDownload.VoiceType voiceType =
                AnalyticsEventUtils.getVoiceType(m_entry);
        AnalyticsEvent.VoicePackageDownload event =
                new AnalyticsEvent.VoicePackageDownload(
                        m_entry.getTitle(),
                        m_entry.getId(),
                        MathUtils.bytesToKbytes(m_entry.getNetworkSizeBytes()),
                        "package_version_unknown",
                        m_isVoiceUpdate ?
                                AnalyticsEvent.VoicePackageDownload.DownloadReason.UPDATEVOICEMANAGER :
                                AnalyticsEvent.VoicePackageDownload.DownloadReason.FIRSTDOWNLOAD,
                        MathUtils.milliSecondsToSeconds(System.currentTimeMillis() - m_startTime),
                        voiceType,
                        resultCode,
                        AnalyticsEventUtils.getConnectionType(getPackageLoader().getApplicationContext()),
                        false,
                        0,
                        0);
        Analytics.log(event);
    }

    @NonNull
    private VoiceCatalogEntry matchToExistingEntry(@NonNull final VoiceCatalogEntry entryToFind) {
        final VoiceCatalogEntry foundEntry = getCatalog().getEntry(entryToFind.getId());

        return foundEntry != null ? foundEntry : entryToFind;
    }

    @Override
    public synchronized void cancel() {
        if (!isRunning() && !isFinished()) {
            getPackageLoader().updateEntryState(m_entry, CatalogEntry.State.NOT_INSTALLED);
        }
        // Set even while running so the done listener treats the resulting failure as a cancel
        // rather than an installation error.
        m_cancelledByUser = true;
        super.cancel();
    }

    @Override
    public synchronized void doWork() {
        // Set before the request so a refused request moves from DOWNLOADING to
        // INSTALLATION_FAILED, or to NOT_INSTALLED if already cancelled.
        getPackageLoader().updateEntryState(m_entry, CatalogEntry.State.DOWNLOADING);
        final VoiceCatalog.OnDownloadDoneListener downloadDoneListener = getDownloadDoneListener();
        final VoiceCatalogDelegate voiceCatalog = getVoiceCatalog();
        // Registered before downloadVoice so reports from the start of the download reach this
        // task's entry.
        voiceCatalog.setOnProgressEventListener(getProgressListener());
        // The id must parse as a long. A refused request is passed to the done listener as an
        // UNKNOWN result.
        if (!voiceCatalog.downloadVoice(Long.parseLong(m_entry.getId()), downloadDoneListener)) {
            downloadDoneListener.onDownloadDone(VoiceCatalog.Error.UNKNOWN);
        }
    }

    @Override
    public @Nullable String getTargetEntryId() {
        return m_entry.getId();
    }

    @Override
    public void onEnqueue() {
        getPackageLoader().updateEntryState(m_entry,
                CatalogEntry.State.ENQUEUED_FOR_INSTALLATION);
    }
}
