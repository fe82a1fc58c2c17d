/*
 * Checks for voice package updates by downloading the voice catalog as a scheduled task. doWork
 * announces the check and starts the download. On success the completion listener reloads the
 * catalog from disk, sets the update flag when any voice package is reported updatable, and
 * updates the stored catalog application version. The task is then finished and the result
 * reported; a download that cannot be started is passed to the same listener as an unknown error.
 */
package com.here.components.packageloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.guidance.VoiceCatalog;
import com.here.components.utils.HereLog;

public class CheckForVoiceUpdatesTask extends VoiceTask {

    public CheckForVoiceUpdatesTask(
            @NonNull TaskScheduler taskScheduler,
            @NonNull VoiceCatalogDelegate voiceCatalog,
            @NonNull PackageLoader packageLoader,
            @NonNull PackageLoader.PackageCatalog<VoiceCatalogEntry> packageCatalog) {
        super(taskScheduler, Operation.CHECK_FOR_UPDATES, voiceCatalog, packageLoader, packageCatalog);
    }

    private @NonNull VoiceCatalog.OnDownloadDoneListener createVoiceCatalogDownloadListener() {
        return error -> {
            boolean success = (error == VoiceCatalog.Error.NONE);

            boolean updateAvailable = false;
            if (success) {
                getPackageLoader().loadVoiceCatalogFromDisk();
                // True when at least one package is updatable; after a failed download the flag
                // stays false.
                updateAvailable = getPackageLoader().getUpdatableVoicePackages().size() > 0;
                getPackageLoader().setUpdateAvailable(getPackageType(), updateAvailable);
                getPackageLoader().updateVoiceCatalogApplicationVersion();
            }

            finish();
            getPackageLoader().notifyCheckForUpdateResult(getPackageType(), success, updateAvailable);
        };
    }

    @Override
    public synchronized void doWork() {
        getPackageLoader().notifyCheckForUpdateBegin(getPackageType());

        VoiceCatalog.OnDownloadDoneListener
                onCheckUpdateDownloadDoneListener = createVoiceCatalogDownloadListener();
        if (!getVoiceCatalog().downloadCatalog(onCheckUpdateDownloadDoneListener)){
            String err = "CheckForVoiceUpdatesTask createVoiceCatalogDownloadListener() error: " + VoiceCatalog.Error.UNKNOWN;
            HereLog.wtf("VoiceIssue", err);
            onCheckUpdateDownloadDoneListener.onDownloadDone(VoiceCatalog.Error.UNKNOWN);
        }
    }

    @Nullable
    @Override
    public String getTargetEntryId() {
        // The check covers the whole catalog, not a single entry.
        return null;
    }
}
