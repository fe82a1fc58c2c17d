/*
 * Keeps only non-null Nuance entries that are not marked uninstalled, so every non-Nuance voice is
 * dropped.
 */
package com.here.app.voice.filter;

import androidx.annotation.Nullable;

import com.here.components.packageloader.VoiceCatalogEntry;

import com.google.common.base.Predicate;

public class LegacyVoicesFilter implements Predicate<VoiceCatalogEntry> {

    @Override
    public boolean apply(@Nullable VoiceCatalogEntry entry) {
        return entry != null && entry.isNuance() && !entry.isUninstalled();
    }
}
