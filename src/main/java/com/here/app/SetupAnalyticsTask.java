/*
 * Init-graph step that, once the map future resolves, registers SessionBackgroundEventFilter and
 * starts the MPA metrics poller. create() must run first to capture the map future that doCall()
 * blocks on.
 */
package com.here.app;

import android.app.Application;

import androidx.annotation.NonNull;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.MpaMetricsPoller;
import com.here.components.core.InitGraph.BaseCallable;
import com.here.components.core.InitGraph.DependencyKey;
import com.here.mapcanvas.HereMap;

import java.util.Map;
import java.util.concurrent.Future;

/**
 * Initializes analytics data generation with map specific data.
 */
public class SetupAnalyticsTask extends BaseCallable<Void> {
    @NonNull
    public final Application m_application;
    public Future<HereMap> m_initMapFuture;

    public SetupAnalyticsTask(final @NonNull Application application) {
        m_application = application;
    }

    @Override
    public void create(Map<DependencyKey<?>, Future<?>> inputDependencies) {
        m_initMapFuture = HereApplication.INIT_HERE_MAP_FUTURE.getFuture(inputDependencies);
    }

    @NonNull
    @Override
    public DependencyKey<Void> getDependencyKey() {
        return new DependencyKey<>();
    }

    @Override
    public Void doCall() throws Exception {
        // analytics are only set up once the map has been initialized
        if (m_initMapFuture.get() == null) {
            return null;
        }

        Analytics.addEventFilter(new SessionBackgroundEventFilter());
        MpaMetricsPoller.getInstance().start();

        return null;
    }
}
