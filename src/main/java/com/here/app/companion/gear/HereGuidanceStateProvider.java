/*
 * Connects the guidance manager to SAP clients. It maps GuidanceManager states onto GuidanceState
 * values and pushes changes to registered listeners, skipping repeats. It holds a partial CPU wake
 * lock while a peer is connected and guidance runs, and it starts guidance for a stored route by
 * launching an activity. The constructor registers a peer connection listener with the service. A
 * peer connection or addStateListener registers the guidance listener, whose callbacks drive both
 * the listener notifications and the wake lock. Both notify paths share m_previousGuidanceState,
 * so an ended state and a running state are never sent twice in a row.
 */
package com.here.app.companion.gear;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.app.states.guidance.HereWalkGuidanceState;
import com.here.components.core.HereIntent;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.PlaceLinkIfc;
import com.here.components.routing.Route;
import com.here.components.routing.RouteStorage;
import com.here.components.routing.TransportMode;
import com.here.components.sap.GearRouteStorage;
import com.here.components.sap.GuidanceState;
import com.here.components.sap.GuidanceStateListener;
import com.here.components.sap.GuidanceStateProvider;
import com.here.components.sap.PeerConnectionListener;
import com.here.components.sap.PeerDisconnectReason;
import com.here.components.sap.SapService;
import com.here.components.sap.ServiceProfileMessageHandler;
import com.here.components.traffic.TrafficUtils;
import com.here.experience.guidance.GuidanceIntent;
import com.here.experience.incar.GuidancePersistentValueGroup;
import com.here.guidance.managers.GuidanceManager;
import com.here.guidance.managers.SimpleGuidanceManagerListener;
import com.here.mapcanvas.traffic.TrafficLayerManager;
import com.samsung.android.sdk.accessory.SAPeerAgent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HereGuidanceStateProvider implements GuidanceStateProvider {
    public final static String LOG_TAG = HereGuidanceStateProvider.class.getSimpleName();
    @NonNull
    public final List<GuidanceStateListener> m_guidanceStateListeners = new CopyOnWriteArrayList<>();
    @NonNull
    public final GearRouteStorage m_routeStorage;
    @NonNull
    public final TrafficLayerManager m_trafficLayerManager;
    @NonNull
    public final SapService m_sapService;
    @NonNull
    public final GuidanceManager m_guidanceManager;
    @NonNull
    public final PowerManager.WakeLock m_cpuWakeLock;

    @NonNull
    public final PeerConnectionListener m_peerConnectionListener = new PeerConnectionListener() {
        @Override
        public void onPeerSearchResult(boolean found) {
            // Do nothing
        }
        @Override
        public void onPeerConnected(@Nullable SAPeerAgent peerAgent, ServiceProfileMessageHandler serviceProfileMessageHandler) {
            // When connected to a peer, the application keeps the CPU awake
            // while guidance is running by acquiring a Wakelock (CPU).
            m_guidanceManager.addListener(m_guidanceListener);
            // Checks the current state at once, so a peer that connects mid-guidance gets the lock
            // without waiting for the next state change.
            handleWakeLock(m_guidanceManager.getGuidanceState());
        }
        @Override
        public void onPeerDisconnected(ServiceProfileMessageHandler serviceProfileMessageHandler, PeerDisconnectReason peerDisconnectReason) {
            // Whenever disconnected from SAP Peer(s) the application should release its CPU wakelock.
            handleWakeLock(m_guidanceManager.getGuidanceState());
        }
    };

    /**
     * The last state sent to listeners. It is null until the first notification, so the first
     * state always goes out.
     */
    @Nullable
    public GuidanceState m_previousGuidanceState;
    @NonNull
    public final GuidanceManager.GuidanceManagerListener m_guidanceListener = new SimpleGuidanceManagerListener() {
        @Override
        public void onGuidanceStateChanged(GuidanceManager.State state) {
            // Listeners are notified before the wake lock is adjusted. Both steps use the
            // manager's new state.
            notifyStateChangedListener();
            handleWakeLock(state);
        }
        @Override
        public void onGuidanceFailed(@NonNull NavigationManager.Error error) {
            notifyErrorListener();
        }
        @Override
        public void onGuidanceEnded() {
            // Turns the end of guidance into an end state: a reached destination becomes FINISHED,
            // anything else becomes STOPPED.
            boolean isDestinationReached = m_guidanceManager.isDestinationReached();
            notifyGuidanceEndedListener(isDestinationReached);
        }
    };

    public HereGuidanceStateProvider(@NonNull SapService sapService,
                                     @NonNull GuidanceManager guidanceManager,
                                     @NonNull GearRouteStorage routeStorage,
                                     @NonNull TrafficLayerManager trafficLayerManager) {
        m_sapService = sapService;
        m_guidanceManager = guidanceManager;
        m_routeStorage = routeStorage;
        m_trafficLayerManager = trafficLayerManager;

        PowerManager powerManager = (PowerManager) sapService.getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running with the screen off. It is acquired without a
        // timeout in handleWakeLock, so release depends on a later state change or a disconnect.
        m_cpuWakeLock =  powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, LOG_TAG);
        m_sapService.addPeerConnectionListener(m_peerConnectionListener);
    }

    @SuppressLint({"Wakelock", "WakelockTimeout"})
    private void handleWakeLock(GuidanceManager.State state) {
        // The lock is held only while a peer is connected and guidance is RUNNING. PAUSED, IDLE,
        // FINISHED or a disconnect releases it. The isHeld checks keep the reference-counted lock
        // at one hold and avoid releasing an unheld lock, which throws.
        if (m_sapService.isDeviceConnected() && (state == GuidanceManager.State.RUNNING)) {
            // The wakelock may already be held because of a previous state change.
            if (!m_cpuWakeLock.isHeld()) {
                m_cpuWakeLock.acquire();
            }
        } else {
            // The wakelock may not be held at this point.
            if (m_cpuWakeLock.isHeld()) {
                m_cpuWakeLock.release();
            }
        }
    }

    private void notifyErrorListener() {
        // With no listeners nothing is computed, and m_previousGuidanceState stays unchanged.
        if (!m_guidanceStateListeners.isEmpty()) {
            for (GuidanceStateListener listener : m_guidanceStateListeners) {
                listener.onError();
            }
        }
    }

    private void notifyGuidanceEndedListener(boolean isDestinationReached) {
        if (!m_guidanceStateListeners.isEmpty()) {
            final GuidanceState state = isDestinationReached ? GuidanceState.FINISHED : GuidanceState.STOPPED;

            // Example: two onGuidanceEnded calls without a reached destination send STOPPED once.
            // A following RUNNING is still delivered because it differs.
            if (state != m_previousGuidanceState) {
                m_previousGuidanceState = state;
                for (GuidanceStateListener listener : m_guidanceStateListeners) {
                    listener.onStateChanged(state);
                }
            }
        }
    }

    private void notifyStateChangedListener() {
        if (!m_guidanceStateListeners.isEmpty()) {
            final GuidanceState state = getState();
            // End states are skipped here because only onGuidanceEnded reports them, choosing
            // between FINISHED and STOPPED by isDestinationReached. getState can return FINISHED
            // but never STOPPED.
            if (state != GuidanceState.STOPPED && state != GuidanceState.FINISHED) {
                if (state != m_previousGuidanceState) {
                    m_previousGuidanceState = state;
                    for (GuidanceStateListener listener : m_guidanceStateListeners) {
                        listener.onStateChanged(state);
                    }
                }
            }
        }
    }

    @Override
    public void addStateListener(@NonNull GuidanceStateListener guidanceStateListener) {
        m_guidanceStateListeners.add(guidanceStateListener);
        // Registers the guidance listener so manager callbacks reach the new state listener even
        // when no peer has connected yet.
        m_guidanceManager.addListener(m_guidanceListener);
    }

    @NonNull
    @Override
    public GuidanceState getState() {
        final GuidanceState result;

        // Maps the manager's states one to one. Any other manager state becomes UNKNOWN.
        switch(m_guidanceManager.getGuidanceState()) {
            case IDLE:
                result = GuidanceState.IDLE;
                break;
            case RUNNING:
                result = GuidanceState.RUNNING;
                break;
            case PAUSED:
                result = GuidanceState.PAUSED;
                break;
            case FINISHED:
                result = GuidanceState.FINISHED;
                break;
            default:
                result = GuidanceState.UNKNOWN;
        }

        return result;
    }

    @Override
    public void removeStateListener(@NonNull GuidanceStateListener guidanceStateListener) {
        m_guidanceStateListeners.remove(guidanceStateListener);
        m_guidanceManager.removeListener(m_guidanceListener);
    }

    @Override
    public void start(int routeIdHashCode) {
        // Clears the persisted simulation flag asynchronously before the route is looked up.
        GuidancePersistentValueGroup.getInstance().SimulationEnabled.setAsync(false);

        // An unknown hash code yields null, and then nothing is started and no activity launches.
        final Route routeFromHashCode = m_routeStorage.getRouteByHashCode(routeIdHashCode);
        if(routeFromHashCode != null) {
            // Adds the route to the shared RouteStorage. The activity receives only the hash code,
            // in the ROUTE_ID extra.
            RouteStorage.INSTANCE.addRoute(routeFromHashCode);

            //Show traffic on route
            if (TrafficUtils.isTrafficEnabled(routeFromHashCode.getTransportMode())) {
                m_trafficLayerManager.setTrafficOnRoute(true);
            }

            //a finished guidance has to be reset before starting a new one
            if (m_guidanceManager.getGuidanceState() == GuidanceManager.State.FINISHED) {
                // A FINISHED manager is reset first, as the existing comment requires, so the new
                // guidance does not inherit the old end state.
                m_guidanceManager.resetGuidance();
            }

            GuidanceIntent intent;
            // Only CAR routes use the drive guidance action. Pedestrian and every other transport
            // mode go to walk guidance, which targets HereWalkGuidanceState.
            if (routeFromHashCode.getTransportMode() == TransportMode.CAR) {
                intent = new GuidanceIntent(HereIntent.createExplicitIntent(m_sapService, "com.here.intent.action.GUIDANCE"));
                GuidanceIntent.setForceRestart(intent, true);
                intent.setHandleExternalIntent(false);
            } else {
                intent = new GuidanceIntent(HereIntent.createExplicitIntent(m_sapService, "com.here.intent.action.WALK_GUIDANCE"));
                intent.setTargetState(HereWalkGuidanceState.class);
                intent.addCategory("android.intent.category.LAUNCHER");
                GuidanceIntent.setForceRestart(intent, true);
            }

            PlaceLinkIfc arrivalLocation = routeFromHashCode.getArrivalLocation();
            // Only a LocationPlaceLink arrival is passed on. Other PlaceLinkIfc kinds leave the
            // intent without a place link.
            if (arrivalLocation != null && arrivalLocation instanceof LocationPlaceLink) {
                intent.setPlaceLink((LocationPlaceLink) arrivalLocation);
            }

            // NEW_TASK is required to start an activity from a service context. CLEAR_TASK drops
            // any existing task, so the guidance screen starts fresh.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("com.here.intent.extra.ROUTE_ID", routeIdHashCode);
            m_sapService.startActivity(intent);
        }
    }

    @Override
    public void stop() {
        m_guidanceManager.stopGuidance();
    }
}
