/*
 * Uninstalls a voice package synchronously. doWork deletes the skin and any equivalent local copy,
 * reloads the voice catalog from disk and finishes the task itself, with no callback to wait for.
 * The entry goes from ENQUEUED_FOR_UNINSTALLATION to UNINSTALLING to NOT_INSTALLED, and a cancel
 * while the task is still queued sets it back to INSTALLED.
 */
package com.here.components.packageloader;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.guidance.VoiceSkin;

/**
 * Task that uninstalls a voice package and changes its entry state to
 * {@link CatalogEntry.State#NOT_INSTALLED}
 */
public class UninstallVoicePackageTask extends VoiceTask {

    @NonNull
    public final VoiceCatalogEntry m_entry;

    public UninstallVoicePackageTask(@NonNull TaskScheduler taskScheduler,
                              @NonNull VoiceCatalogEntry entryId,
                              @NonNull VoiceCatalogDelegate voiceCatalogDelegate,
                              @NonNull PackageLoader packageLoader,
                              @NonNull PackageLoader.PackageCatalog<VoiceCatalogEntry> catalog) {
        super(taskScheduler, Operation.UNINSTALL_PACKAGE, voiceCatalogDelegate, packageLoader, catalog);

        m_entry = entryId;
    }

    @Override
    public synchronized void cancel() {
        // Only a queued task's entry is reset, which undoes onEnqueue; once doWork has started,
        // this method changes nothing.
        if (!isRunning() && !isFinished()) {
            getPackageLoader().updateEntryState(m_entry, CatalogEntry.State.INSTALLED);
        }
    }

    @Override
    public synchronized void doWork() {
        getPackageLoader().updateEntryState(m_entry, CatalogEntry.State.UNINSTALLING);

        // If the skin being removed is the selected one, the selection first moves to the no-voice
        // entry, so it does not point at the deleted skin.
        if (m_entry.getId().equals(getPackageLoader().getSelectedVoiceSkin().getId())) {
            getPackageLoader().setSelectedVoiceSkin(getPackageLoader().getNoVoiceEntry());
        }

        // The entry id must parse as a long; Long.parseLong throws otherwise, before any skin is
        // deleted.
        getVoiceCatalog().deleteVoiceSkin(Long.parseLong(m_entry.getId()));

        // Only the first equivalent skin found is deleted as well.
        VoiceSkin equivalentVoiceSkin = findEquivalentVoiceSkin();
        if (equivalentVoiceSkin != null) {
            getVoiceCatalog().deleteVoiceSkin(equivalentVoiceSkin.getId());
        }

        // refresh the catalog since skins were removed
        getPackageLoader().loadVoiceCatalogFromDisk();

        // update entry state with the new catalog
        getPackageLoader().updateEntryState(m_entry, CatalogEntry.State.NOT_INSTALLED);

        // from the refreshed list we have to recalculate if there any update
        getPackageLoader().refreshVoiceUpdateAvailableFromCatalog();
        finish();
    }

    @Nullable
    public VoiceSkin findEquivalentVoiceSkin() {
        // Returns the first local skin that is equivalent to the entry but has a different id, so
        // the entry's own skin is skipped; returns null when there is none.
        for (VoiceSkin skin : getVoiceCatalog().getLocalVoiceSkins()) {
            if (m_entry.isEquivalentTo(skin) &&
                    !TextUtils.equals(m_entry.getId(), String.valueOf(skin.getId()))) {
                return skin;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public String getTargetEntryId() {
        return m_entry.getId();
    }

    @Override
    public void onEnqueue() {
        getPackageLoader().updateEntryState(m_entry, CatalogEntry.State.ENQUEUED_FOR_UNINSTALLATION);
    }
}
