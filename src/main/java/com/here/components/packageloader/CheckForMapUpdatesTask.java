/*
 * Runs a map data update check as a scheduled task. doWork announces the check, installs the
 * listener on the map loader and asks for the check, and the listener later handles the result. On
 * success the current map version and the update flag are stored. The task is then finished, and
 * either the result is reported or, when map updates and automatic updates are both enabled, a map
 * package update is started instead. A request that cannot be started is fed into the same
 * listener as an unexpected error.
 */
package com.here.components.packageloader;

import androidx.annotation.NonNull;

import com.here.android.mpa.odml.MapLoader;
import com.here.components.config.HereComponentsModuleConfigurationProvider;
import com.here.components.core.GeneralPersistentValueGroup;

public class CheckForMapUpdatesTask extends MapTask {
    public static final String LOG_TAG = CheckForMapUpdatesTask.class.getSimpleName();
    public final @NonNull
    MapLoader.Listener m_listener;

    public CheckForMapUpdatesTask(
            @NonNull TaskScheduler taskScheduler,
            @NonNull MapLoaderDelegate mapLoader,
            @NonNull PackageLoader packageLoader) {
        super(taskScheduler, Operation.CHECK_FOR_UPDATES, mapLoader, packageLoader);
        // Built once here, so doWork always installs this same listener instance.
        m_listener = createMapLoaderListener();
    }

    private @NonNull
    MapLoader.Listener createMapLoaderListener() {
        return new SimpleMapLoaderListener() {
            @Override
            public void onCheckForUpdateComplete(
                    boolean updateAvailable,
                    String currentMapVersion,
                    String newMapVersion,
                    MapLoader.ResultCode resultCode) {
                boolean success = resultCode == MapLoader.ResultCode.OPERATION_SUCCESSFUL;

                if (success) {
                    setMapVersion(currentMapVersion);
                    getPackageLoader().setUpdateAvailable(getPackageType(), updateAvailable);
                    GeneralPersistentValueGroup.getInstance().DevMapVersion.set(currentMapVersion);
                }

                // The task is finished before the result is reported or an update is started.
                finish();

                // An automatic update needs both the module configuration and the persisted
                // setting to allow it; otherwise the result is reported, including failures.
                if (!HereComponentsModuleConfigurationProvider.getConfiguration().isMapUpdateEnabled() ||
                    !GeneralPersistentValueGroup.getInstance().MapAutomaticUpdateEnable.get()) {
                    getPackageLoader().notifyCheckForUpdateResult(getPackageType(), success,
                            updateAvailable);
                } else {
                    getPackageLoader().updatePackages(CatalogEntry.PackageType.MAP, false);
                }
            }
        };
    }

    @Override
    public synchronized void doWork() {
        String msg = "CheckForMapUpdatesTask.doWork... this:" + this;

        getPackageLoader().notifyCheckForUpdateBegin(getPackageType());

        setMapLoaderListener(m_listener);

        MapLoader.ResultCode errorCode = null;

        // A false return is treated as the check never starting, so the listener is called
        // directly with an unexpected error to finish the task and report failure.
        if (!getMapLoader().checkForMapDataUpdate()) {
            errorCode = MapLoader.ResultCode.UNEXPECTED_ERROR;
        }

        if (errorCode != null) {
            m_listener.onCheckForUpdateComplete(false, null, null, errorCode);
            msg = "could not execute " + this.toString() + ", error=" + errorCode;
        }
    }
}
