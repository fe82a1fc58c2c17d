package com.here.components.core;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.OnEngineInitListener;

import java.util.Map;
import java.util.concurrent.Future;

/**
 * Task to collect initialization errors: map factory init result, activity depended init result
 * and app init result.
 */
public class EvaluateInitErrorsTask extends InitGraph.BaseCallable<Void> {
    public static final String LOG_TAG = EvaluateInitErrorsTask.class.getSimpleName();

    public AppInitManager m_manager;
    public Future<OnEngineInitListener.Error> m_initMapFactoryFuture;
    public Future<Void> m_initActivityDepenedComponentsFuture;
    public Future<InitStateEngineError> m_appInitFuture;

    public EvaluateInitErrorsTask(AppInitManager manager) {
        m_manager = manager;
    }

    @Override
    public void create(Map<InitGraph.DependencyKey<?>, Future<?>> deps) {
        super.create(deps);

        // subscribe to the success of the final dependency of initialization or to the fail of any
        // of the dependencies of initialization
        m_initMapFactoryFuture = AppInitManager.INIT_MAP_FACTORY_FUTURE.getFuture(deps);
        // The map factory future is required. The other two may be null when the graph holds no
        // such tasks.
        m_initActivityDepenedComponentsFuture =
                AppInitManager.INIT_ACTIVITY_DEPENDED_FUTURE.getOptionalFuture(deps);
        m_appInitFuture = AppInitManager.INIT_APP_FUTURE.getOptionalFuture(deps);
    }

    @NonNull
    @Override
    public InitGraph.DependencyKey<Void> getDependencyKey() {
        // reports directly to AppInitManager, no one else depends on the result value
        return new InitGraph.DependencyKey<>();
    }

    @Override
    public Void doCall() throws Exception {
        // we will update the init state here
        OnEngineInitListener.Error mapError = m_initMapFactoryFuture.get();
        if (mapError != OnEngineInitListener.Error.NONE) {
            String msg = "Error on map factory init: " + mapError;
            m_manager.setInitState(AppInitManager.InitState.FAILED, mapError,
                    mapError.getThrowable(), mapError.getStackTrace());
        } else {
            // Verify if other task completed successfully.
            if(m_initActivityDepenedComponentsFuture != null) {
                // Wait till task is finished.
                m_initActivityDepenedComponentsFuture.get();
            }
            // check the init state reported by the app init flow
            if (m_appInitFuture != null) {
                InitStateEngineError initStateEngineError = m_appInitFuture.get();
                String errorMsg = "InitStateEngineError: " + initStateEngineError;
                // The state and map error reported by the app init flow are passed on unchanged,
                // even when they describe a failure.
                m_manager.setInitState(
                        initStateEngineError.getInitState(),
                        initStateEngineError.getMapEngineError(),
                        initStateEngineError.getMapEngineError().getThrowable(),
                        initStateEngineError.getMapEngineError().getStackTrace());
            } else {
                // no app init flow result - map factory init returned correctly,
                // so initialization is finished
                m_manager.setInitState(AppInitManager.InitState.INITIALIZED,
                        OnEngineInitListener.Error.NONE);
            }
        }
        return null;
    }
}
