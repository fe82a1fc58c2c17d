/*
 * Keeps only non-null entries that are not marked uninstalled, so null entries are rejected
 * instead of throwing.
 */
package com.here.app.voice.filter;

import androidx.annotation.Nullable;

import com.here.components.packageloader.VoiceCatalogEntry;

import com.google.common.base.Predicate;

public class InstalledVoicesFilter implements Predicate<VoiceCatalogEntry> {

    @Override
    public boolean apply(@Nullable VoiceCatalogEntry entry) {
        return entry != null && !entry.isUninstalled();
    }
}
