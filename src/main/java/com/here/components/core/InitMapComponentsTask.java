/*
 * Graph task that runs a fixed series of init calls (ScbeProxy, ScbeConnectionManager,
 * CollectionManager, RecentsManager, FavoritesUtils) on an executor thread and yields no value. It
 * reads no dependencies itself, so anything it needs must be ordered before it in the graph.
 */
package com.here.components.core;

import android.app.Application;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import com.here.components.collections.CollectionManager;
import com.here.components.favorites.FavoritesUtils;
import com.here.components.recents.RecentsManager;
import com.here.components.scbe.ScbeConnectionManager;
import com.here.components.scbe.ScbeProxy;

/**
 * Initiates MapComponents used later by the application
 */
public class InitMapComponentsTask extends InitGraph.BaseCallable<Void> {

    public static final String LOG_TAG = InitMapComponentsTask.class.getSimpleName();

    @NonNull
    public final Application m_application;

    /**
     * Initiates MapComponents used later by the application
     */
    public InitMapComponentsTask(final @NonNull Application application) {
        m_application = application;
    }

    @NonNull
    @Override
    public InitGraph.DependencyKey<Void> getDependencyKey() {
        // Shared static key, so dependents find this task's future.
        return AppInitManager.INIT_MAP_COMPONENTS_FUTURE;
    }

    @Override
    public Void doCall() throws PackageManager.NameNotFoundException, IllegalArgumentException {
        // An exception from any step skips the remaining ones and surfaces as the
        // ExecutionException of this task's future.
        ScbeProxy.INSTANCE.initSync(m_application);
        ScbeConnectionManager.init();
        CollectionManager.init(m_application);
        FavoritesUtils.initLocationPlaceLinkCollectionHelper();
        RecentsManager.init();
        FavoritesUtils.loadAndSyncScbeData();
        FavoritesUtils.initAccountObserver();
        FavoritesUtils.initOnAppActivatedSyncListener();
        return null;
    }
}
