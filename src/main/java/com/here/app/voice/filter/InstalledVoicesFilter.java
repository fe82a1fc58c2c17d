package com.here.app.voice.filter;

import androidx.annotation.Nullable;

import com.here.components.packageloader.VoiceCatalogEntry;

import f.h.c.a.e_2;

/**
 * Null entries are rejected; an entry passes unless it reports being uninstalled.
 */
public class InstalledVoicesFilter implements e_2<VoiceCatalogEntry> {

    @Override
    public boolean apply(@Nullable VoiceCatalogEntry entry) {
        return entry != null && !entry.isUninstalled();
    }
}
