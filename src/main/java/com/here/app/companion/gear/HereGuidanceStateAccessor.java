/*
 * Lazily brings up the app and guidance so a guidance state provider can be handed out.
 * getProviderAsync queues a listener and starts a chain: app init, waiting on AppInitManager if
 * needed, then guidance creation, waiting on the lifecycle manager if needed, then
 * onPostInitialize. That last step builds the provider when a guidance manager exists, attaches
 * every stored state listener, marks the accessor initialised and passes the provider, possibly
 * null, to the queued listeners. State listeners added before the provider exists wait in a list;
 * later ones go straight to the provider.
 */
package com.here.app.companion.gear;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.core.AppInitManager;
import com.here.components.sap.GearRouteStorage;
import com.here.components.sap.GuidanceStateAccessor;
import com.here.components.sap.GuidanceStateListener;
import com.here.components.sap.GuidanceStateProvider;
import com.here.components.sap.SapService;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.managers.GuidanceManager;
import com.here.mapcanvas.traffic.TrafficLayerManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HereGuidanceStateAccessor implements GuidanceStateAccessor {

    public static final String LOG_TAG = "HereGuidanceStateAccessor";

    @NonNull
    public final SapService m_sapService;

    @NonNull
    public final GuidanceLifecycleManager m_guidanceLifecycleManager;

    @NonNull
    public final GearRouteStorage m_routeStorage;

    @NonNull
    public final AppInitManager m_appInitManager;

    @NonNull
    public final TrafficLayerManager m_trafficLayerManager;

    /**
     * Holds every registered state listener, including those added before the provider exists, so
     * onPostInitialize can attach them all once it builds one.
     */
    @NonNull
    public final List<GuidanceStateListener> m_guidanceStateListeners = new CopyOnWriteArrayList<>();

    @NonNull
    public final List<GuidanceStateAccessor.ProviderInitializationListener> m_initializationListeners =
        new CopyOnWriteArrayList<>();

    /**
     * Once set it is never cleared. It is also set when app init fails, so later callers receive a
     * null provider.
     */
    public volatile boolean m_isInitialized;

    /**
     * Set when the init chain starts and never cleared; it stops initializeApplication from
     * starting a second chain and stops addGuidanceStateListener from finishing init early.
     */
    public volatile boolean m_isInitializing;

    @Nullable
    public HereGuidanceStateProvider m_provider = null;

    @NonNull
    public AppInitManager.ApplicationInitListener m_applicationInitializationListener =
            new AppInitManager.ApplicationInitListener() {

        @Override
        public void onApplicationInitializationComplete(AppInitManager.InitState initState) {
            // The listener removes itself first so it reacts to only one init completion.
            m_appInitManager.removeInitListener(this);
            if (initState == AppInitManager.InitState.INITIALIZED) {
                initializeGuidance();
            } else {
                // Any state other than INITIALIZED ends init without a provider, and queued
                // listeners receive null.
                onPostInitialize(false);
            }
        }
    };

    @NonNull
    public final GuidanceLifecycleManager.GuidanceInitializationListener
            m_guidanceInitializationListener = new GuidanceLifecycleManager.GuidanceInitializationListener() {
        @Override
        public void onCreated() {
            onPostInitialize(true);
        }
    };

    public HereGuidanceStateAccessor(@NonNull SapService sapService,
                              @NonNull GuidanceLifecycleManager guidanceLifecycleManager,
                              @NonNull GearRouteStorage routeStorage,
                              @NonNull AppInitManager appInitManager,
                              @NonNull TrafficLayerManager trafficLayerManager) {

        m_sapService = sapService;
        m_guidanceLifecycleManager = guidanceLifecycleManager;
        m_routeStorage = routeStorage;
        m_appInitManager = appInitManager;
        m_trafficLayerManager = trafficLayerManager;
    }

    private synchronized void initializeApplication() {
        // For example, a second getProviderAsync call while app init is pending finds
        // m_isInitializing true and only adds its listener to the queue.
        if (!m_isInitialized && !m_isInitializing) {
            m_isInitializing = true;
            if (m_appInitManager.isInitialized()) {
                initializeGuidance();
            } else {
                m_appInitManager.addInitListener(m_applicationInitializationListener);
                m_appInitManager.initApplication(m_sapService);
            }
        }

    }

    private synchronized void initializeGuidance() {
        if (m_isInitialized) {
            return;
        }

        final SapService sapService = m_sapService;
        final GuidanceLifecycleManager glm = m_guidanceLifecycleManager;
        // If guidance already exists, init finishes synchronously here; otherwise guidance is
        // created with the SAP service and init finishes in onCreated.
        if (glm.isCreated()) {
            onPostInitialize(true);
        } else {
            glm.addInitializationListener(m_guidanceInitializationListener);
            glm.create(sapService);
            // we will receive notification to "m_guidanceInitializationListener" on completion
        }
    }

    private void notifyListeners() {
        List<GuidanceStateAccessor.ProviderInitializationListener> listeners = m_initializationListeners;
        GuidanceStateProvider provider = getGuidanceStateProvider();

        for (GuidanceStateAccessor.ProviderInitializationListener listener : listeners) {
            listener.onInitialized(provider);
        }
        // Clearing after the loop means each queued listener is notified once; callers after init
        // are answered directly by getProviderAsync.
        m_initializationListeners.clear();
    }

    private synchronized void onPostInitialize(boolean guidanceReady) {

        if (guidanceReady) {
            final GuidanceManager guidanceManager = m_guidanceLifecycleManager.getGuidanceManager();

            // Without a guidance manager, m_provider stays null but the accessor is still marked
            // initialised below.
            if (guidanceManager != null) {
                m_provider = new HereGuidanceStateProvider(m_sapService, guidanceManager,
                        m_routeStorage, m_trafficLayerManager);
                // if we already have listeners registered
                for (GuidanceStateListener listener : m_guidanceStateListeners) {
                    m_provider.addStateListener(listener);
                }
            }
        }

        m_isInitialized = true;

        notifyListeners();
    }

    @Override
    public synchronized void addGuidanceStateListener(@NonNull GuidanceStateListener stateListener) {
        m_guidanceStateListeners.add(stateListener);

        // The initialization listener is registered on the lifecycle manager on every call.
        m_guidanceLifecycleManager.addInitializationListener(m_guidanceInitializationListener);

        if (m_isInitialized) {
            GuidanceStateProvider provider = getGuidanceStateProvider();
            if (provider != null) {
                // After init the listener goes straight to the provider; if the provider is null,
                // the listener is only kept in the list.
                provider.addStateListener(stateListener);
            }
        } else {
            // If guidance was already created elsewhere and no init chain is running, init
            // finishes now, and onPostInitialize attaches this listener because it was added to
            // the list above.
            if (!m_isInitializing && m_guidanceLifecycleManager.isCreated()) {
                onPostInitialize(true);
            }
        }
    }

    @Nullable
    public HereGuidanceStateProvider getGuidanceStateProvider() {
        return m_provider;
    }

    @Override
    public synchronized void getProviderAsync(@NonNull GuidanceStateAccessor.ProviderInitializationListener listener) {
        if (m_isInitialized) {
            // m_provider can be null here if app init failed or no guidance manager was available.
            listener.onInitialized(m_provider);
        } else {
            // The listener is notified when initialization completes, here or later; the list is
            // cleared once its listeners are notified.
            m_initializationListeners.add(listener);
            initializeApplication();
        }
    }

    @Override
    public synchronized void removeGuidanceStateListener(@NonNull GuidanceStateListener stateListener) {
        // The listener is also dropped from the list so a provider built later does not receive
        // it.
        m_guidanceStateListeners.remove(stateListener);

        if (m_isInitialized) {
            GuidanceStateProvider provider = getGuidanceStateProvider();
            if (provider != null) {
                provider.removeStateListener(stateListener);
            }
        }
    }
}
