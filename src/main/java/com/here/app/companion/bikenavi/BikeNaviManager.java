/*
 * Connects the bike-navigation store while guidance runs in pedestrian mode and disconnects it
 * when guidance finishes. The constructor sets up two independent waits. First, it attaches this
 * object as a guidance listener, either at once if the guidance lifecycle manager is already
 * created or later from a one-shot initialization listener. Second, it registers a notification
 * proxy wrapping the store, either at once if app initialization is done or later from a
 * self-removing listener. After that, onGuidanceStateChanged alone drives connect and disconnect.
 */
package com.here.app.companion.bikenavi;

import com.here.components.bikenavi.BikeNaviStore;
import com.here.components.core.AppInitManager.ApplicationInitListener;
import com.here.components.core.AppInitManager.InitState;
import com.here.components.core.DataStoreProvider;
import com.here.components.notifications.BikeNaviNotificationProxy;
import com.here.experience.HereNotificationDispatcher;
import com.here.guidance.companion.BikeNaviManeuverNotificationBuilder;
import com.here.guidance.managers.GuidanceLifecycleManager.GuidanceInitializationListener;
import com.here.guidance.managers.GuidanceManager;
import com.here.guidance.managers.GuidanceManager.State;
import com.here.guidance.managers.SimpleGuidanceManagerListener;

import static com.here.components.core.AppInitManager.getInstance;
import static com.here.components.routing.TransportMode.PEDESTRIAN;
import static com.here.utils.Preconditions.checkNotNull;
import static com.here.guidance.managers.GuidanceLifecycleManager.INSTANCE;

public class BikeNaviManager extends SimpleGuidanceManagerListener {

    private final GuidanceInitializationListener m_guidanceListener;
    BikeNaviStore m_bikeNaviStore;

    public BikeNaviManager() {
        // Must be assigned before it is added on the next line, because the listener's onCreated
        // removes itself through this field.
        m_guidanceListener = createGuidanceLifeCycleManagerInitializationListener();
        if (!INSTANCE.isCreated()) {
            INSTANCE.addInitializationListener(m_guidanceListener);
        } else {
            initGuidance();
        }

        // The store must already be registered with DataStoreProvider; checkNotNull reports a
        // missing store with this message.
        m_bikeNaviStore = checkNotNull(DataStoreProvider.getStore(BikeNaviStore.STORE),
                "The BikeNavi Store should have been registered.");

        if (getInstance().isInitialized()) {
            registerProxy();
        } else {
            getInstance().addInitListener(new ApplicationInitListener() {
                @Override
                public void onApplicationInitializationComplete(InitState initState) {
                    // Unregisters first so a repeated init callback cannot register a second
                    // proxy.
                    getInstance().removeInitListener(this);
                    registerProxy();
                }
            });
        }
    }

    @Override
    public void onGuidanceStateChanged(State state) {
        if (state == State.RUNNING) {
            // RUNNING in any other transport mode leaves the store untouched. FINISHED disconnects
            // regardless of mode, and all other states are ignored.
            if (getGuidanceManager().getTransportMode() == PEDESTRIAN) {
                m_bikeNaviStore.connect();
            }
        } else if (state == State.FINISHED) {
            m_bikeNaviStore.disconnect();
        }
    }

    GuidanceInitializationListener createGuidanceLifeCycleManagerInitializationListener() {
        return new GuidanceInitializationListener() {
            @Override
            public void onCreated() {
                // Removing itself means initGuidance runs once, so this manager is not added to
                // the guidance manager twice.
                INSTANCE.removeInitializationListener(m_guidanceListener);
                initGuidance();
            }
        };
    }

    GuidanceManager getGuidanceManager() {
        // Only called once the lifecycle manager is created, so the guidance manager is expected
        // to exist by then.
        return checkNotNull(INSTANCE.getGuidanceManager(), "guidanceManager is null");
    }

    HereNotificationDispatcher getNotificationDispatcher() {
        return HereNotificationDispatcher.getInstance();
    }

    private void registerProxy() {
        BikeNaviManeuverNotificationBuilder builder = new BikeNaviManeuverNotificationBuilder();
        BikeNaviNotificationProxy proxy = new BikeNaviNotificationProxy(m_bikeNaviStore);
        proxy.setBuilder(builder);
        getNotificationDispatcher().registerProxy(proxy);
    }

    private void initGuidance() {
        getGuidanceManager().addListener(this);
    }
}
