/*
 * Turns PackageLoader callbacks into PackageLoaderNotification objects for a single outside
 * Listener. register wraps that Listener in a PackageLoaderListener and attaches the wrapper to
 * the PackageLoader twice, as a plain listener and as an event listener; unregister detaches both
 * and clears the field. Each callback checks the CatalogEntry's type and state, picks a
 * notification Action, and passes a newly built notification to the Listener. Only one
 * registration can be active at a time, so register and unregister must alternate.
 */
package com.here.components.packageloader;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

/**
 * Receives all interesting PackageLoader events and use them to create notifications.
 */
public class PackageLoaderNotificationUseCase {

    @NonNull
    public final PackageLoader m_packageLoader;
    /**
     * Holds the active wrapper between register and unregister; null means nothing is registered,
     * which is the state register requires.
     */
    public PackageLoaderListener m_packageLoaderListener;

    public PackageLoaderNotificationUseCase(@NonNull final PackageLoader packageLoader) {
        m_packageLoader = packageLoader;
    }

    /**
     * Add a listener to the PackageLoader events.
     */
    public void register(@NonNull final Listener listener) {
        // A second register without an unregister fails this check instead of attaching a second
        // wrapper.
        Preconditions.checkState(m_packageLoaderListener == null, "Register was called without unregister.");

        m_packageLoaderListener = new PackageLoaderListener(listener, m_packageLoader);
        // The same object goes into both listener lists because it implements both listener types,
        // so unregister has to remove it from both.
        m_packageLoader.addListener(m_packageLoaderListener);
        m_packageLoader.addEventListener(m_packageLoaderListener);
    }

    /**
     * Remove the listener from the PackageLoader events.
     */
    public void unregister() {
        Preconditions.checkNotNull(m_packageLoaderListener, "Unregister was called without unregister.");

        m_packageLoader.removeListener(m_packageLoaderListener);
        m_packageLoader.removeEventListener(m_packageLoaderListener);
        // Clearing the field lets the state check in register pass again.
        m_packageLoaderListener = null;
    }

    /**
     * Listener interested in changes in the notification.
     */
    public interface Listener {
        void onNotificationChanged(@NonNull PackageLoaderNotification notification);
    }

    // Receives all interesting PackageLoader events
    public static class PackageLoaderListener extends PackageLoader.SimplePackageLoaderListener
            implements PackageLoader.PackageLoaderEventListener {

        @NonNull
        public final Listener m_listener;

        @NonNull
        public final PackageLoader m_packageLoader;

        public PackageLoaderListener(@NonNull final Listener listener,
                              @NonNull final PackageLoader packageLoader) {
            m_listener = listener;
            m_packageLoader = packageLoader;
        }

        @Override
        public void onCancelling(@NonNull final CatalogEntry catalogEntry) {
            // Cancelling is reported only for map entries; voice entries send nothing here.
            if (catalogEntry instanceof MapCatalogEntry) {
                notify(PackageLoaderNotification.Action.INSTALL_MAP_CANCELING, catalogEntry);
            }
        }

        @Override
        @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
        public void onDownloadChange(final CatalogEntry catalogEntry) {
            // Voice entries are mapped by state: DOWNLOADING gives INSTALL_VOICE, INSTALLING gives
            // INSTALL_VOICE_SETUP, and every other state, such as INSTALLED, gives CANCEL to clear
            // the notification.
            if (catalogEntry instanceof VoiceCatalogEntry) {
                if (catalogEntry.getState() == CatalogEntry.State.DOWNLOADING) {
                    notify(PackageLoaderNotification.Action.INSTALL_VOICE, catalogEntry);
                } else if (catalogEntry.getState() == CatalogEntry.State.INSTALLING) {
                    notify(PackageLoaderNotification.Action.INSTALL_VOICE_SETUP, catalogEntry);
                } else { // Voice installation has finished
                    notify(PackageLoaderNotification.Action.CANCEL, catalogEntry);
                }
            } else { // Map installation state changed
                // Non-voice entries are checked in order: an installing entry reports progress and
                // an installed one reports success. Only a MapCatalogEntry that is neither is
                // examined further, and any other entry sends nothing.
                if (catalogEntry.isInstalling()) {
                    notify(PackageLoaderNotification.Action.INSTALL_MAP, catalogEntry);
                } else if (catalogEntry.isInstalled()) {
                    notify(PackageLoaderNotification.Action.INSTALL_MAP_SUCCESS, catalogEntry);
                } else if (catalogEntry instanceof MapCatalogEntry) {
                    MapCatalogEntry mapCatalogEntry = (MapCatalogEntry) catalogEntry;
                    // A null result code sends no notification at all.
                    if (mapCatalogEntry.getMapLoaderResultCode() != null) {
                        switch(mapCatalogEntry.getMapLoaderResultCode()) {
                            // A successful result for an entry that is neither installing nor
                            // installed sends nothing.
                            case OPERATION_SUCCESSFUL:
                                return;
                            case FATAL_ERROR:
                            case INVALID_PARAMETERS:
                            case NOT_ENOUGH_DISK_SPACE:
                            case UNEXPECTED_ERROR:
                            case OPERATION_NOT_ALLOWED:
                            case OPERATION_BUSY:
                                notify(PackageLoaderNotification.Action.INSTALL_MAP_ERROR,
                                        catalogEntry);
                                break;
                            // Any result code not listed above clears the notification with
                            // CANCEL.
                            default:
                                notify(PackageLoaderNotification.Action.CANCEL, catalogEntry);
                                break;
                        }
                    }
                }
            }
        }

        @Override
        public void onProgress(@NonNull final CatalogEntry catalogEntry) {
            // Each progress callback for a map entry sends INSTALL_MAP again, so the listener gets
            // one notification per callback.
            if (catalogEntry instanceof MapCatalogEntry) {
                notify(PackageLoaderNotification.Action.INSTALL_MAP, catalogEntry);
            }
        }

        @Override
        public void onServiceStateChanged(final Operation op) {
            // The current operation of each catalog is read from the PackageLoader, and voice and
            // map are handled independently, so one call can send zero, one or two notifications.
            // Any operation other than UPDATE_PACKAGES or IDLE sends nothing for that catalog.
            Operation operationVoiceCatalog =
                    getCurrentOperation(CatalogEntry.PackageType.VOICE);
            Operation operationMapCatalog =
                    getCurrentOperation(CatalogEntry.PackageType.MAP);
            // updating
            if (operationVoiceCatalog == Operation.UPDATE_PACKAGES) {
                // A catalog-wide update has no single entry, so a newly built default voice entry
                // goes with the action.
                notify(PackageLoaderNotification.Action.UPDATE_VOICE_PACKAGE,
                        createDefaultVoiceEntry());
            } else if (operationVoiceCatalog == Operation.IDLE) {
                notify(PackageLoaderNotification.Action.CANCEL, createDefaultVoiceEntry());
            }
            if (operationMapCatalog == Operation.UPDATE_PACKAGES) {
                notify(PackageLoaderNotification.Action.UPDATE_MAP_PACKAGE, createDefaultMapEntry());
            } else if (operationMapCatalog == Operation.IDLE) {
                notify(PackageLoaderNotification.Action.CANCEL, createDefaultMapEntry());
            }
        }

        @Override
        public void onWaitingForConnection(@NonNull final CatalogEntry catalogEntry) {
            if (catalogEntry instanceof MapCatalogEntry) {
                notify(PackageLoaderNotification.Action.INSTALL_MAP_WAITING_FOR_CONNECTION, catalogEntry);
            }
        }

        /**
         * Each call builds a new entry in the INSTALLING state, with empty strings and null for
         * the remaining fields. It exists only so catalog-wide notifications carry a non-null
         * entry.
         */
        @NonNull
        private VoiceCatalogEntry createDefaultVoiceEntry() {
            // Placeholder entry with a fixed, fake voice skin id
            return new VoiceCatalogEntry(1213242L, "", "",
                    CatalogEntry.State.INSTALLING, null, null, null, null);
        }

        /**
         * Same role as the voice default: a new INSTALLING map entry with empty strings for each
         * catalog-wide map notification.
         */
        @NonNull
        private MapCatalogEntry createDefaultMapEntry() {
            // Placeholder entry with a fixed, fake package id
            return new MapCatalogEntry("7983242", "", "", CatalogEntry.State.INSTALLING);
        }

        private Operation getCurrentOperation(
                @NonNull final CatalogEntry.PackageType packageType) {
            return m_packageLoader.getCurrentOperation(packageType);
        }

        /**
         * Each notification is a new object, passed directly on the calling thread to the one
         * Listener given at registration.
         */
        private void notify(@NonNull final PackageLoaderNotification.Action action,
                            @NonNull final CatalogEntry catalogEntry) {
            m_listener.onNotificationChanged(new PackageLoaderNotification(action, catalogEntry));
        }
    }
}
