/*
 * Initializes category mapping once the map factory has finished, first waiting on its future and
 * skipping the mapping when that future reports any engine error. Nothing uses the Void result, so
 * doCall returns null on both paths.
 */
package com.here.app;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.OnEngineInitListener;
import com.here.components.core.AppInitManager;
import com.here.components.core.InitGraph;
import com.here.components.utils.CategoryMapper;

import java.util.Map;
import java.util.concurrent.Future;

public class InitCategoryMapperTask extends InitGraph.BaseCallable<Void>{

    /**
     * Future waiting for the map factory initialization to finish.
     */
    public Future<OnEngineInitListener.Error> m_initMapFactoryFuture;

    @Override
    public void create(Map<InitGraph.DependencyKey<?>, Future<?>> initDependencies) {
        super.create(initDependencies);
        m_initMapFactoryFuture = AppInitManager.INIT_MAP_FACTORY_FUTURE.getFuture(initDependencies);
    }

    @NonNull
    @Override
    public InitGraph.DependencyKey<Void> getDependencyKey() {
        return new InitGraph.DependencyKey<>();
    }

    @Override
    public Void doCall() throws Exception {
        // Blocks until the map factory finishes; an exception from this wait leaves doCall through
        // its throws clause, and category mapping is then not initialized.
        OnEngineInitListener.Error mapEngineInitError = m_initMapFactoryFuture.get();

        if (mapEngineInitError != OnEngineInitListener.Error.NONE) {
            // Don't initialize the mapping of categories if the map engine failed to initialize
            return null;
        }

        CategoryMapper.initCategoryMapping();
        return null;
    }
}
