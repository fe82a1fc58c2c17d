/*
 * Picks a pre-recorded voice package that matches the device language, installs it, and reports
 * completion through the finished listener. downloadDefaultVoice starts a five-minute timer,
 * checks persisted flags and the voice catalog, chooses an entry, subscribes to the package loader
 * and requests the install. The run ends at the first of these: no suitable entry or online access
 * disallowed, the loader reporting the chosen entry in a final state, or the timer running out.
 * finish then stops the timer, informs the listener, unsubscribes, and aborts the install unless
 * the entry is installed.
 */
package com.here.components.packageloader;

import android.os.CountDownTimer;

import com.here.android.mpa.guidance.VoicePackage;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.units.UnitSystem;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Downloads the default voice package.
 */
class DefaultVoiceDownloader {
    /**
     * Five minutes is 300,000 ms, which fits in an int.
     */
    private static final int TIMEOUT_IN_MILLIS = (int) TimeUnit.MINUTES.toMillis(5L);
    public static final String SURFER_DUDE_VOICE_ID = "1103";

    private final CountDownTimer m_countDownTimer;
    private final DefaultDownLoaderFinishedListener m_defaultDownLoaderFinishedListener;
    private final PackageLoader m_packageLoader;

    private CatalogEntry m_entry;
    private Locale m_deviceLocale;
    /**
     * Set once the install request has been sent; it keeps the service state callback from
     * requesting the install again.
     */
    private boolean m_installVoicePackageStarted;

    public DefaultVoiceDownloader(
            PackageLoader packageLoader,
            DefaultDownLoaderFinishedListener defaultDownLoaderFinishedListener) {

        m_packageLoader = packageLoader;
        m_defaultDownLoaderFinishedListener = defaultDownLoaderFinishedListener;
        m_countDownTimer = createTimer();
    }

    /**
     * Clears the chosen entry and captures the current default locale, so all matching in this run
     * uses the same locale. Restarting the timer gives every call a fresh five minutes.
     */
    void downloadDefaultVoice() {
        m_entry = null;
        m_deviceLocale = Locale.getDefault();
        m_countDownTimer.cancel();
        m_countDownTimer.start();

        // Once an install has been requested in an earlier run, the persisted flag is true and
        // this ends at once through finish; the same happens when online connections are not
        // allowed.
        if (PackageLoaderPersistentValueGroup.getInstance().DefaultVoiceDownloadStarted.get()
                || !GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()) {
            finish();

        } else {
            List<VoicePackage> catalogList = VoiceCatalogProxy.INSTANCE.getCatalogList();

            if (catalogList.isEmpty()) {
                finish();

            } else {
                VoiceCatalogEntry defaultVoiceEntry =
                        getBestMatchingUninstalledPreRecordedVoice(catalogList);

                if (defaultVoiceEntry == null) {
                    finish();

                } else {
                    m_entry = defaultVoiceEntry;
                    // The listener is registered before the install request, so download changes
                    // reported from then on reach hasFinished.
                    m_packageLoader.addListener(m_listener);
                    startInstallVoicePackageTask();
                }
            }
        }
    }

    private CountDownTimer createTimer() {
        // Interval and total length are both five minutes; only onFinish acts, ending the run as a
        // timeout.
        return new CountDownTimer(TIMEOUT_IN_MILLIS, TIMEOUT_IN_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {}

            @Override
            public void onFinish() {
                finish();
            }
        };
    }

    private final PackageLoader.PackageLoaderListener m_listener = new PackageLoader.SimplePackageLoaderListener() {

        @Override
        public void onDownloadChange(CatalogEntry entry) {
            // Any final state of the chosen entry ends the run: installed, failed, or back to not
            // installed.
            if (entry != null && hasFinished(entry)) {
                finish();
            }
        }

        @Override
        public void onServiceStateChanged(Operation operation) {
            // If the loader still needed an initial catalog download when the install was first
            // tried, the install is retried once the loader reports IDLE.
            if (!m_installVoicePackageStarted &&
                    operation == Operation.IDLE) {
                startInstallVoicePackageTask();
            }
        }
    };

    /**
     * With no chosen entry, any entry counts; otherwise the ids must match. For example, the
     * chosen id in state INSTALLING does not finish, but the same id in INSTALLATION_FAILED does.
     */
    private boolean hasFinished(CatalogEntry entry) {
        return (m_entry == null || m_entry.getId().equals(entry.getId())) &&
                (entry.getState() == CatalogEntry.State.INSTALLED ||
                        entry.getState() == CatalogEntry.State.NOT_INSTALLED ||
                        entry.getState() == CatalogEntry.State.INSTALLATION_FAILED);
    }

    /**
     * Cleans up in a fixed order: stop the timeout, tell the listener, stop listening, then abort
     * the chosen package unless it already reached INSTALLED, so a timed-out partial download is
     * not left running.
     */
    private void finish() {
        m_countDownTimer.cancel();
        m_defaultDownLoaderFinishedListener.onFinished();
        m_packageLoader.removeListener(m_listener);

        if (m_entry != null && m_entry.getState() != CatalogEntry.State.INSTALLED) {
            m_packageLoader.abortInstallPackage(m_entry);
        }
    }

    /**
     * Installs only when neither the map catalog nor the voice catalog still needs its initial
     * download; otherwise nothing happens here, and the IDLE callback retries later. The persisted
     * flag is written asynchronously after the request.
     */
    private void startInstallVoicePackageTask() {
        if (!m_packageLoader.needsInitialCatalogDownload(
                CatalogEntry.PackageType.MAP) &&
                !m_packageLoader.needsInitialCatalogDownload(
                        CatalogEntry.PackageType.VOICE)) {
            m_installVoicePackageStarted = true;
            m_packageLoader.installPackage(m_entry);
            PackageLoaderPersistentValueGroup.getInstance().DefaultVoiceDownloadStarted.setAsync(true);
        }
    }

    /**
     * Prefers an exact locale match and falls back to a display-language match only when none
     * exists.
     */
    private VoiceCatalogEntry getBestMatchingUninstalledPreRecordedVoice(
            List<VoicePackage> catalogList) {
        VoiceCatalogEntry defaultVoiceEntry = getBestVoiceBasedOnDeviceLocale(catalogList);

        if (defaultVoiceEntry == null) {
            defaultVoiceEntry = getBestVoiceBasedOnDisplayLanguage(catalogList);
        }

        return defaultVoiceEntry;
    }

    /**
     * Keeps the latest matching allowed candidate but stops at the first female one. For [male
     * en_US, female en_US, male en_US] with device locale en_US, the second entry is returned;
     * with only male matches, the last one wins.
     */
    private VoiceCatalogEntry getBestVoiceBasedOnDeviceLocale(List<VoicePackage> catalogList) {
        VoiceCatalogEntry voicePackage = null;
        for (VoicePackage entry : catalogList) {
            VoiceCatalogEntry candidate = VoiceCatalogEntry.createEntry(entry);
            if (isVoiceAllowed(candidate)) {
                if (isLocaleMatching(candidate.getLocale())) {
                    voicePackage = candidate;
                }
                if (voicePackage != null && voicePackage.getGender() == VoicePackage.Gender.FEMALE) {
                    break;
                }
            }
        }
        return voicePackage;
    }

    /**
     * Same selection rule as the locale search, but matching on the candidate's localized language
     * name.
     */
    private VoiceCatalogEntry getBestVoiceBasedOnDisplayLanguage(List<VoicePackage> catalogList) {
        VoiceCatalogEntry voicePackage = null;
        for (VoicePackage entry: catalogList) {
            VoiceCatalogEntry candidate = VoiceCatalogEntry.createEntry(entry);
            if (isVoiceAllowed(candidate)) {
                if (isDisplayLanguageMatching(candidate.getLocalizedLanguage())) {
                    voicePackage = candidate;
                }
                if (voicePackage != null && voicePackage.getGender() == VoicePackage.Gender.FEMALE) {
                    break;
                }
            }
        }
        return voicePackage;
    }

    /**
     * Excludes the voice whose id equals SURFER_DUDE_VOICE_ID, voices without support for the
     * current unit system, and anything already installed or not pre-recorded.
     */
    private boolean isVoiceAllowed(VoiceCatalogEntry entry) {
        return !entry.getId().equals(SURFER_DUDE_VOICE_ID) &&
                !isCurrentUnitSystemNotSupported(entry) &&
                entry.isUninstalled() && entry.isPreRecorded();
    }

    /**
     * Only US imperial units are checked; in that case a candidate whose third feature flag is not
     * set is rejected.
     */
    private boolean isCurrentUnitSystemNotSupported(VoiceCatalogEntry entry) {
        return GeneralPersistentValueGroup.getInstance().UnitSystem.get() == UnitSystem.IMPERIAL_US &&
                !entry.getFeatures()[2];
    }

    /**
     * Locale.equals needs language, country and variant to match exactly, so en_GB does not match
     * en_US.
     */
    private boolean isLocaleMatching(Locale locale) {
        return locale != null && locale.equals(m_deviceLocale);
    }

    /**
     * Case-insensitive substring test against the device language's display name in the device
     * locale; on an English device, any candidate language text containing "english" in any case
     * matches.
     */
    private boolean isDisplayLanguageMatching(String displayLanguage) {
        return displayLanguage != null &&
                displayLanguage.toLowerCase(m_deviceLocale).contains(
                        m_deviceLocale.getDisplayLanguage().toLowerCase(m_deviceLocale));
    }

    interface DefaultDownLoaderFinishedListener {
        void onFinished();
    }
}
