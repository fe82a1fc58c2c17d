/*
 * Blocks streams while the persistent AllowOnlineConnection setting is false, failing them with
 * one shared "Offline mode enabled" Throwable.
 */
package com.here.components.mobility.net.transformer;

import androidx.annotation.NonNull;

import com.here.components.core.GeneralPersistentValueGroup;

public class OfflineModeTransformer extends StateCheckTransformer {
    public final Throwable m_offlineThrowable = new Throwable("Offline mode enabled");

    public boolean areConnectionsAllowed() {
        // Read on each check, so a changed setting applies to the next transformer application.
        return GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get();
    }

    @NonNull
    @Override
    public Throwable getThrowable() {
        return m_offlineThrowable;
    }

    @Override
    public boolean isAllowed() {
        return areConnectionsAllowed();
    }
}
