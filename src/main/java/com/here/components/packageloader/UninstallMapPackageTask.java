/*
 * Uninstalls one map package through MapLoader and keeps its catalog entry state in step. The
 * entry is ENQUEUED_FOR_UNINSTALLATION while queued and UNINSTALLING while the task runs. On
 * success its state is refreshed from the new catalog; on failure, or on a cancel before the task
 * starts, it is put back to INSTALLED. The result comes through the listener built in the
 * constructor and registered in doWork. A request that MapLoader refuses is sent through the same
 * listener, so both paths end in finish().
 */
package com.here.components.packageloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.odml.MapLoader;
import com.here.android.mpa.odml.MapPackage;

/**
 * Schedules a new task for uninstalling one map package using the MapLoader API method
 * {@link MapLoader#uninstallMapPackages}. If the request was successful the entry state
 * is updated from the refreshed map catalog, otherwise it is set back to
 * {@link CatalogEntry.State#INSTALLED}.
 */
public class UninstallMapPackageTask extends MapTask {

    @SuppressWarnings("unused")
    public static final String LOG_TAG = UninstallMapPackageTask.class.getSimpleName();

    /**
     * Map package id as a string. doWork parses it with Integer.parseInt, so it must be a decimal
     * integer, and TaskScheduler uses it to key pending tasks per package.
     */
    public final String m_entryId;

    @NonNull
    public final MapLoader.Listener m_listener;

    public UninstallMapPackageTask(@NonNull TaskScheduler taskScheduler,
                            @NonNull String entryId,
                            @NonNull MapLoaderDelegate mapLoaderDelegate,
                            @NonNull PackageLoader packageLoader) {
        super(taskScheduler, Operation.UNINSTALL_PACKAGE, mapLoaderDelegate, packageLoader);

        m_entryId = entryId;
        m_listener = createMapLoaderListener();
    }

    @Override
    public synchronized void cancel() {
        // Only a task that is still queued is reset to INSTALLED, which undoes the state set by
        // onEnqueue; a running or finished task is left as it is here.
        if (!isRunning() && !isFinished()) {
            getPackageLoader().updateEntryState(getTargetEntry(), CatalogEntry.State.INSTALLED);
        }
        super.cancel();
    }

    @Override
    public synchronized void doWork() {
        getPackageLoader().updateEntryState(getTargetEntry(), CatalogEntry.State.UNINSTALLING);
        setMapLoaderListener(m_listener);

        MapLoader.ResultCode errorCode = null;

        int entryIdInt = Integer.parseInt(m_entryId);
        boolean success = getMapLoader().uninstallMapPackages(toIntList(entryIdInt));
        if (!success) {
            errorCode = MapLoader.ResultCode.UNEXPECTED_ERROR;
        }

        // A refused request is passed to the listener directly with a null package and
        // UNEXPECTED_ERROR, which resets the entry to INSTALLED and finishes the task.
        if (errorCode != null) {
            m_listener.onUninstallMapPackagesComplete(null, errorCode);
        }
    }

    @NonNull
    private MapLoader.Listener createMapLoaderListener() {
        return new SimpleMapLoaderListener() {
            @Override
            public void onUninstallMapPackagesComplete(MapPackage mapPackage,
                                                       MapLoader.ResultCode resultCode) {
                MapCatalogEntry entry = getTargetEntry();
                if (resultCode == MapLoader.ResultCode.OPERATION_SUCCESSFUL) {
                    // The entry's size is read before setMapCatalog replaces the catalog; e.g. a
                    // 500 MB cache minus a 120 MB entry leaves 380 MB.
                    getPackageLoader().setMapsDiskCacheSize(
                            getPackageLoader().getMapsDiskCacheSize() - entry.getDiscSizeBytes());
                    setMapCatalog(mapPackage);
                    // Read again after the catalog refresh, so the state update works on the entry
                    // from the new catalog.
                    entry = getTargetEntry();
                    getPackageLoader().updateEntryState(entry);
                } else {
                    getPackageLoader().updateEntryState(entry, CatalogEntry.State.INSTALLED);
                }
                finish();
            }
        };
    }

    @Override
    public @Nullable
    String getTargetEntryId() {
        return m_entryId;
    }

    @Override
    public void onEnqueue() {
        getPackageLoader().updateEntryState(getTargetEntry(), CatalogEntry.State.ENQUEUED_FOR_UNINSTALLATION);
    }
}
