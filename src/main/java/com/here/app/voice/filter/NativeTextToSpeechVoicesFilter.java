/*
 * Keeps non-null entries that report TTS but not Nuance, without checking installation, so
 * uninstalled entries can pass.
 */
package com.here.app.voice.filter;

import androidx.annotation.Nullable;

import com.here.components.packageloader.VoiceCatalogEntry;

import com.google.common.base.Predicate;

public class NativeTextToSpeechVoicesFilter implements Predicate<VoiceCatalogEntry> {

    @Override
    public boolean apply(@Nullable VoiceCatalogEntry entry) {
        return entry != null && entry.isTts() && !entry.isNuance();
    }
}
