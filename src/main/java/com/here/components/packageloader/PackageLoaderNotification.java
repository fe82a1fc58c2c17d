/*
 * Immutable pair of a notification action and the catalog entry it concerns, handed to listeners
 * that turn each action into a shown, updated or cancelled notification.
 */
package com.here.components.packageloader;

import androidx.annotation.NonNull;

public class PackageLoaderNotification {

    @NonNull
    public final Action action;
    @NonNull
    public final CatalogEntry entry;

    public PackageLoaderNotification(@NonNull Action action, @NonNull CatalogEntry entry) {
        this.action = action;
        this.entry = entry;
    }

    public enum Action {
        UPDATE_MAP_PACKAGE,
        UPDATE_VOICE_PACKAGE,
        INSTALL_VOICE,
        INSTALL_VOICE_SETUP,
        INSTALL_MAP,
        INSTALL_MAP_CANCELING,
        INSTALL_MAP_WAITING_FOR_CONNECTION,
        INSTALL_MAP_ERROR,
        INSTALL_MAP_SUCCESS,
        CANCEL,
    }
}
