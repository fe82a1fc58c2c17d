package com.here.components.routing;

import androidx.annotation.NonNull;

import com.here.android.mpa.routing.CoreRouter;
import com.here.components.core.RouteManagerFactory;

/**
 * HereRouteManagerFactory is a singleton to create instances of {@link RouteManagerDelegate}.
 */
public enum HereRouteManagerFactory {

    /**
     * A single enum constant makes this a JVM-wide singleton.
     */
    INSTANCE;

    /**
     * The {@link RouteManagerFactory} instance used to create instances of {@link RouteManagerDelegate}
     * when {@link #createRouteManager()} is called.
     */
    @NonNull
    public RouteManagerFactory m_factory = new MpaRouteManagerFactory();

    /**
     * Resets the delegate back to its original values.
     */
    public static void reset() {
        // Discards any factory set through setDelegate and installs a new default one.
        INSTANCE.m_factory = new MpaRouteManagerFactory();
    }

    /**
     * Creates a new instance of a {@link RouteManagerDelegate}.
     * @return a new instance of a {@link RouteManagerDelegate}.
     */
    public RouteManagerDelegate createRouteManager() {
        // Delegates to whichever factory is current, so a factory set through setDelegate changes
        // what later calls return.
        return m_factory.create();
    }

    /**
     * Gets the delegate used to create instances of {@link RouteManagerDelegate} instances.
     * @return the delegate used to create instances of {@link RouteManagerDelegate} instances.
     */
    @NonNull
    public RouteManagerFactory getDelegate() {
        return m_factory;
    }

    /**
     * Sets the delegate used to create instances of {@link RouteManagerDelegate} instances.
     * @param factory the delegate used to create instances of {@link RouteManagerDelegate} instances.
     */
    public void setDelegate(@NonNull RouteManagerFactory factory) {
        m_factory = factory;
    }

    /**
     * Default implementation of {@link RouteManagerFactory} used to create new instances of
     * {@link MpaRouteManager}.
     */
    public static class MpaRouteManagerFactory implements RouteManagerFactory {

        /**
         * Private, so only code inside HereRouteManagerFactory can create the default factory.
         */
        private MpaRouteManagerFactory() {}

        @Override
        public RouteManagerDelegate create() {
            // Each call builds a new CoreRouter, so the returned managers do not share a router.
            return new MpaRouteManager(new CoreRouter());
        }

    }
}
