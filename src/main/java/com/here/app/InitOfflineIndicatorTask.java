/*
 * Sets up the offline indicator once HereMap initialization has finished. The map future is
 * awaited only for ordering and its value is ignored, so a null map still lets the indicator be
 * built. The behavior is built from the lifecycle manager, the AllowOnlineConnection value, the
 * user session and the network manager, and is then handed to the application.
 */
package com.here.app;

import androidx.annotation.NonNull;

import com.here.components.analytics.UserSessionObservable;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.core.InitGraph;
import com.here.components.network.NetworkManager;
import com.here.mapcanvas.HereMap;

import java.util.Map;
import java.util.concurrent.Future;

public class InitOfflineIndicatorTask extends InitGraph.BaseCallable<Void> {
    /**
     * Future to ensure the HereMap has been initialized before this task is executed
     */
    public Future<HereMap> m_mapFuture;

    @NonNull
    public HereApplication m_application;

    public InitOfflineIndicatorTask(@NonNull HereApplication application) {
        m_application = application;
    }

    @Override
    public void create(Map<InitGraph.DependencyKey<?>, Future<?>> initDependencies) {
        super.create(initDependencies);
        m_mapFuture = HereApplication.INIT_HERE_MAP_FUTURE.getFuture(initDependencies);
    }

    @NonNull
    @Override
    public InitGraph.DependencyKey<Void> getDependencyKey() {
        // No (ongoing) need for results of this task
        return new InitGraph.DependencyKey<>();
    }

    @Override
    public Void doCall() throws Exception {
        // If the map task failed, that failure surfaces here as an exception and the indicator is
        // not set up.
        m_mapFuture.get();
        // Start observing offline changes...
        m_application.setOfflineIndicatorBehavior(new OfflineIndicatorBehavior(
                m_application,
                ApplicationLifecycleManager.getInstance(),
                GeneralPersistentValueGroup.getInstance().AllowOnlineConnection,
                UserSessionObservable.getInstance(),
                NetworkManager.getInstance()));
        return null;
    }
}
