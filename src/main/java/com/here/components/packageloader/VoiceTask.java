/*
 * Base for voice package loader tasks. It fixes the package type to VOICE and holds the voice
 * catalog used for the actual loading, the package loader and the voice entry catalog, which
 * subclasses reach through the getters. Cancelling and finishing are synchronized on the task, and
 * finishing detaches the catalog's progress listener before the base class completes.
 */
package com.here.components.packageloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class VoiceTask extends LoaderTask {
    public static final String LOG_TAG = "VoiceTask";

    @NonNull
    public final VoiceCatalogDelegate m_voiceCatalog;

    @NonNull
    public final PackageLoader m_packageLoader;

    @NonNull
    public final PackageLoader.PackageCatalog<VoiceCatalogEntry> m_catalog;

    public VoiceTask(@NonNull TaskScheduler scheduler,
              @NonNull Operation operation,
              @NonNull VoiceCatalogDelegate voiceCatalog,
              @NonNull PackageLoader packageLoader,
              @NonNull PackageLoader.PackageCatalog<VoiceCatalogEntry> catalog) {
        super(CatalogEntry.PackageType.VOICE, scheduler, operation);
        m_voiceCatalog = voiceCatalog;
        m_packageLoader = packageLoader;
        m_catalog = catalog;
    }

    @Override
    public synchronized void cancel() {
        // Cancel reaches the catalog only while the task is running; otherwise the call does
        // nothing.
        if (isRunning()) {
            m_voiceCatalog.cancel();
        }
    }

    @Override
    @Nullable
    public abstract String getTargetEntryId();

    @Override
    public synchronized void finish() {
        // The listener is cleared before super.finish(), so it is already off the catalog when the
        // base finishing runs.
        m_voiceCatalog.setOnProgressEventListener(null);
        super.finish();
    }

    @NonNull
    public PackageLoader.PackageCatalog<VoiceCatalogEntry> getCatalog() {
        return m_catalog;
    }

    /** Returns reference to a PackageLoader for performing some action on a voice package. */
    @NonNull
    public PackageLoader getPackageLoader() {
        return m_packageLoader;
    }

    /** Returns reference to a VoiceCatalog for actual loading of a voice package. */
    @NonNull
    public VoiceCatalogDelegate getVoiceCatalog() {
        return m_voiceCatalog;
    }
}
