/*
 * Accepts every voice catalog entry, including null, so filtering with it leaves a collection
 * unchanged.
 */
package com.here.app.voice.filter;

import androidx.annotation.Nullable;

import com.here.components.packageloader.VoiceCatalogEntry;

import com.google.common.base.Predicate;

public class AllVoicesFilter implements Predicate<VoiceCatalogEntry> {
    @Override
    public boolean apply(@Nullable VoiceCatalogEntry entry) {
        return true;
    }
}
