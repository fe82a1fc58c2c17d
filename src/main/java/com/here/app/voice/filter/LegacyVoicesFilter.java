package com.here.app.voice.filter;

import androidx.annotation.Nullable;

import com.here.components.packageloader.VoiceCatalogEntry;

import f.h.c.a.e_2;

/**
 * Passes only installed Nuance entries; null and uninstalled entries are rejected.
 */
public class LegacyVoicesFilter implements e_2<VoiceCatalogEntry> {

    @Override
    public boolean apply(@Nullable VoiceCatalogEntry entry) {
        return entry != null && entry.isNuance() && !entry.isUninstalled();
    }
}
