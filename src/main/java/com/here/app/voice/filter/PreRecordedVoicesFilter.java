/*
 * Keeps non-null entries whose pre-recorded flag is set, whatever their installation state, and
 * rejects null entries.
 */
package com.here.app.voice.filter;

import androidx.annotation.Nullable;

import com.here.components.packageloader.VoiceCatalogEntry;

import com.google.common.base.Predicate;

public class PreRecordedVoicesFilter implements Predicate<VoiceCatalogEntry> {
    @Override
    public boolean apply(@Nullable VoiceCatalogEntry entry) {
        return entry != null && entry.isPreRecorded();
    }
}
