package com.here.app;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.OnEngineInitListener;
import com.here.components.core.AppInitManager;
import com.here.components.core.InitGraph;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.HereMapHolder;

import java.util.Map;
import java.util.concurrent.Future;

/**
 * Produces the HereMap under INIT_HERE_MAP_FUTURE. A null result means the engine failed, and
 * InitApplicationTask then reports FAILED.
 */
public class InitMapTask extends InitGraph.BaseCallable<HereMap> {
    /**
     * Future waiting for the map engine components initialization to finish.
     */
    public Future<Void> m_initMapComponentsFuture;
    public Context m_context;

    /**
     * Future waiting for the map factory initialization to finish.
     */
    public Future<OnEngineInitListener.Error> m_initMapFactoryFuture;

    public InitMapTask(Context context) {
        m_context = context;
    }

    @Override
    public void create(Map<InitGraph.DependencyKey<?>, Future<?>> initDependencies) {
        super.create(initDependencies);

        m_initMapFactoryFuture = AppInitManager.INIT_MAP_FACTORY_FUTURE.getFuture(initDependencies);
        m_initMapComponentsFuture = AppInitManager.INIT_MAP_COMPONENTS_FUTURE.getFuture(initDependencies);
    }

    @NonNull
    @Override
    public InitGraph.DependencyKey<HereMap> getDependencyKey() {
        return HereApplication.INIT_HERE_MAP_FUTURE;
    }

    @Override
    public HereMap doCall() throws Exception {
        // Both futures are awaited before the error is checked. The task therefore never completes
        // while component initialization is still running, even on failure.
        OnEngineInitListener.Error mapEngineInitError = m_initMapFactoryFuture.get();
        // wait for the initialization of map engine components
        m_initMapComponentsFuture.get();

        if (mapEngineInitError != OnEngineInitListener.Error.NONE) {
            // Don't initialize the map if the map engine failed to initialize
            return null;
        }

        // Reached only when the map factory reported NONE.
        return HereMapHolder.getMap(m_context);
    }
}
