/*
 * Orders a voice list that mixes real entries with header and footer rows, which are recognized by
 * a title matching a label constant's name. The resulting order is installed header, installed or
 * updatable entries, footer, available header, then available entries. Pairs within one group
 * return 0 and are left to a secondary comparator.
 */
package com.here.app.voice.sort;

import androidx.annotation.NonNull;

import com.here.app.voice.VoiceDownloadListItemView;
import com.here.components.packageloader.VoiceCatalogEntry;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Compares combinations of header and non-header {@link VoiceCatalogEntry}s.
 */
public class HeaderedInstallationStateComparator implements Comparator<VoiceCatalogEntry>, Serializable {
    public static final long serialVersionUID = 7225362928586973690L;

    /**
     * Header and footer rows are excluded so they are never grouped with real installed entries.
     */
    private boolean installedOrUpdatable(@NonNull VoiceCatalogEntry entry) {
        return (entry.isInstalled() || entry.isUpdateAvailable())
                && !isInstalledHeader(entry)
                && !isAvailableHeader(entry)
                && !isFooter(entry);
    }

    /**
     * Real entries that are neither installed nor updatable, the complement of
     * installedOrUpdatable among non-header rows.
     */
    private boolean isAvailable(@NonNull VoiceCatalogEntry entry) {
        return !entry.isInstalled() && !entry.isUpdateAvailable()
                && !isInstalledHeader(entry)
                && !isAvailableHeader(entry)
                && !isFooter(entry);
    }

    /**
     * Compares against the enum constant name, ignoring case; getTitle must be non-null, since
     * equalsIgnoreCase is called on it.
     */
    private boolean isAvailableHeader(@NonNull VoiceCatalogEntry entry) {
        return entry.getTitle().equalsIgnoreCase(VoiceDownloadListItemView.Label.HEADER_AVAILABLE_LANGUAGES.name());
    }

    private boolean isFooter(@NonNull VoiceCatalogEntry entry) {
        return entry.getTitle().equalsIgnoreCase(VoiceDownloadListItemView.Label.FOOTER_TAP_TO_PLAY_HINT.name());
    }

    private boolean isInstalledHeader(@NonNull VoiceCatalogEntry entry) {
        return entry.getTitle().equalsIgnoreCase(VoiceDownloadListItemView.Label.HEADER_INSTALLED_LANGUAGES.name());
    }

    @Override
    public int compare(VoiceCatalogEntry lhs, VoiceCatalogEntry rhs) {
        // Identity returns 0 first, so an entry compared with itself is not placed before itself
        // by the installed-header branch.
        if (lhs == rhs) {
            return 0;
        } else if (isInstalledHeader(lhs)) {
            return -1;
        } else if (isInstalledHeader(rhs)) {
            return 1;
        } else if (isFooter(lhs) && installedOrUpdatable(rhs)) {
            return 1;
        } else if (installedOrUpdatable(lhs) && isFooter(rhs)) {
            return -1;
        } else if (isFooter(lhs) && isAvailable(rhs)) {
            return -1;
        } else if (isAvailable(lhs) && isFooter(rhs)) {
            return 1;
        } else if (isFooter(lhs) && isAvailableHeader(rhs)) {
            return -1;
        } else if (isAvailableHeader(lhs) && isFooter(rhs)) {
            return 1;
        } else if (isAvailableHeader(lhs) && installedOrUpdatable(rhs)) {
            return 1;
        } else if (installedOrUpdatable(lhs) && isAvailableHeader(rhs)) {
            return -1;
        } else if (isAvailableHeader(lhs) && isAvailable(rhs)) {
            return -1;
        } else if (isAvailable(lhs) && isAvailableHeader(rhs)) {
            return 1;
        } else if (isAvailable(lhs) && installedOrUpdatable(rhs)) {
            return 1;
        } else if (installedOrUpdatable(lhs) && isAvailable(rhs)) {
            return -1;
        } else {
            return 0;
        }
    }
}
