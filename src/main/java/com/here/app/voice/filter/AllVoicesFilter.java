package com.here.app.voice.filter;

import androidx.annotation.Nullable;

import com.here.components.packageloader.VoiceCatalogEntry;

import f.h.c.a.e_2;

/**
 * Accepts every entry, null included, so the list is left unfiltered.
 */
public class AllVoicesFilter implements e_2<VoiceCatalogEntry> {
    @Override
    public boolean apply(@Nullable VoiceCatalogEntry entry) {
        return true;
    }
}
