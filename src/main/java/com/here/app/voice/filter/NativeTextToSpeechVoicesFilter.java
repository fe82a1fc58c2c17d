package com.here.app.voice.filter;

import androidx.annotation.Nullable;

import com.here.components.packageloader.VoiceCatalogEntry;

import f.h.c.a.e_2;

/**
 * Passes TTS entries that are not Nuance; null is rejected.
 */
public class NativeTextToSpeechVoicesFilter implements e_2<VoiceCatalogEntry> {

    @Override
    public boolean apply(@Nullable VoiceCatalogEntry entry) {
        return entry != null && entry.isTts() && !entry.isNuance();
    }
}
