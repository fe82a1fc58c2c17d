/*
 * Puts installed or updatable entries before all others, returning 0 within a group so another
 * comparator can break the tie.
 */
package com.here.app.voice.sort;

import androidx.annotation.NonNull;

import com.here.components.packageloader.VoiceCatalogEntry;

import java.io.Serializable;
import java.util.Comparator;

public class InstallationStateComparator implements Comparator<VoiceCatalogEntry>, Serializable {

    public static final long serialVersionUID = 2633649328272936981L;

    private boolean installedOrUpdatable(@NonNull VoiceCatalogEntry entry) {
        return entry.isInstalled() || entry.isUpdateAvailable();
    }

    @Override
    public int compare(VoiceCatalogEntry entryOne, VoiceCatalogEntry entryTwo) {
        boolean entryOneInstalledOrUpdatable = installedOrUpdatable(entryOne);
        boolean entryTwoInstallOrUpdatable = installedOrUpdatable(entryTwo);

        // Example: if entryOne is available and entryTwo installed, the result is 1, so entryOne
        // sorts after; reversed, it is -1.
        return entryOneInstalledOrUpdatable == entryTwoInstallOrUpdatable ? 0 : entryTwoInstallOrUpdatable ? 1 : - 1;
    }
}
