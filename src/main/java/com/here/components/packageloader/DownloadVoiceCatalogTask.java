/*
 * Downloads the voice catalog as a scheduled task and hands the result to a subclass. doWork
 * starts the download with a fresh listener; a successful download reloads the catalog from disk
 * and updates the stored application version. Whether or not it succeeded, if no voice is selected
 * an installed voice matching the device locale is picked, then the task is finished and
 * onDownloadVoiceCatalogFinished gets the error code.
 */
package com.here.components.packageloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.guidance.VoiceCatalog;
import com.here.components.utils.HereLog;
import com.here.utils.Preconditions;

import java.util.Locale;
import java.util.MissingResourceException;

public abstract class DownloadVoiceCatalogTask extends VoiceTask {
    public static final String LOG_TAG = DownloadMapPackageCatalogTask.class.getSimpleName();

    public DownloadVoiceCatalogTask(
            @NonNull TaskScheduler taskScheduler,
            @NonNull VoiceCatalogDelegate voiceCatalog,
            @NonNull PackageLoader packageLoader,
            @NonNull PackageLoader.PackageCatalog<VoiceCatalogEntry> packageCatalog) {
        super(taskScheduler, Operation.DOWNLOAD_CATALOG, voiceCatalog, packageLoader, packageCatalog);
    }

    private @NonNull VoiceCatalog.OnDownloadDoneListener createVoiceCatalogDownloadListener() {
        return new VoiceCatalog.OnDownloadDoneListener() {
            @Override
            public void onDownloadDone(VoiceCatalog.Error errorCode) {
                String tag = LOG_TAG;
                String msg = "VoiceCatalog.DownloadDoneEventListener errorCode:" + errorCode;
                boolean operationSuccessful = errorCode == VoiceCatalog.Error.NONE;

                if (operationSuccessful) {
                    getPackageLoader().loadVoiceCatalogFromDisk();
                    getPackageLoader().updateVoiceCatalogApplicationVersion();
                }

                // Runs after failed downloads too, choosing among whatever installed entries the
                // loader returns.
                if (getPackageLoader().getSelectedVoiceSkin().isIdNone()) {
                    selectBestMatchingInstalledVoice();
                }

                finish();

                onDownloadVoiceCatalogFinished(Preconditions.checkNotNull(errorCode));
            }

            // Walks the installed voices, skipping the none entry, and stops at the first whose
            // locale equals the default locale. Without such a match it remembers the first entry
            // whose MARC code equals the locale's three-letter language code and prefers it. For
            // example, with installed entries A, B and C, no exact locale match and only B
            // matching by language, B is selected rather than C.
            private void selectBestMatchingInstalledVoice() {
                Locale defaultLocale = Locale.getDefault();
                VoiceCatalogEntry bestMatchingEntry = null;
                VoiceCatalogEntry languageMatchingEntry = null;
                for (VoiceCatalogEntry voiceCatalogEntry : getPackageLoader().getInstalledVoiceEntries()) {
                    if (voiceCatalogEntry.isIdNone()) {
                        continue;
                    }

                    boolean bestMatchingEntryFound = defaultLocale.equals(voiceCatalogEntry.getLocale());

                    if (!bestMatchingEntryFound) {
                        String marcLanguage = voiceCatalogEntry.getMarcCode();
                        try {
                            String iso3Country = defaultLocale.getISO3Language();
                            if (languageMatchingEntry == null && iso3Country.equalsIgnoreCase(marcLanguage)) {
                                languageMatchingEntry = voiceCatalogEntry;
                            }
                        } catch (MissingResourceException resourceException) {
                            // An unavailable three-letter code simply leaves this entry without a
                            // language match.
                            bestMatchingEntryFound = false;
                        }
                    }

                    // Each entry overwrites the candidate, so with no match at all the last
                    // installed entry is kept.
                    bestMatchingEntry = voiceCatalogEntry;

                    if (bestMatchingEntryFound) {
                        break;
                    }
                }

                // A language match only replaces the candidate when the loop did not stop on an
                // exact locale match; a language match implies the loop assigned
                // bestMatchingEntry, so it is non-null here.
                if (languageMatchingEntry != null && !defaultLocale.equals(bestMatchingEntry.getLocale())) {
                    bestMatchingEntry = languageMatchingEntry;
                }

                if (bestMatchingEntry != null) {
                    getPackageLoader().setSelectedVoiceSkin(bestMatchingEntry);
                }
            }
        };
    }

    @Override
    public synchronized void doWork() {
        VoiceCatalog.OnDownloadDoneListener
                onDownloadDoneListener = createVoiceCatalogDownloadListener();

        // A download that cannot start is passed to the same listener as an unknown error, so the
        // task still finishes and the subclass is notified.
        if (!getVoiceCatalog().downloadCatalog(onDownloadDoneListener)){
            String err = "DownloadVoiceCatalogTask createVoiceCatalogDownloadListener() error: " + VoiceCatalog.Error.UNKNOWN;
            HereLog.wtf("VoiceIssue", err);
            onDownloadDoneListener.onDownloadDone(VoiceCatalog.Error.UNKNOWN);
        }

    }

    @Nullable
    @Override
    public String getTargetEntryId() {
        return null;
    }

    public abstract void onDownloadVoiceCatalogFinished(@NonNull VoiceCatalog.Error resultCode);
}
