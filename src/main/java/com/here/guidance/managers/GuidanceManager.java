/*
 * Runs a turn-by-turn guidance session on top of the map SDK's NavigationManager and relays its
 * events to GuidanceManagerListener objects. startGuidance installs a route, sets units, voice and
 * traffic avoidance, then starts real or simulated navigation; stopGuidance and the
 * navigation-ended callback tear that down again. Reroute, maneuver and new-instruction callbacks
 * from the SDK update the shared route, fallback maneuver and traffic polling before being
 * forwarded. The State machine (IDLE, RUNNING, PAUSED, FINISHED) also holds a partial CPU wake
 * lock while running. Preference listeners re-apply traffic, unit and natural-guidance settings
 * live, but only while m_isGuiding is set.
 */
package com.here.guidance.managers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.MapEngine;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.guidance.MapMatcherMode;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.guidance.TrafficUpdater;
import com.here.android.mpa.guidance.VoiceSkin;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.RouteTta;
import com.here.components.analytics.AnalyticsSessionHandler;
import com.here.components.audio.AudioPlayerControls;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.core.PowerManagementController;
import com.here.components.data.LocationPlaceLink;
import com.here.components.packageloader.PackageLoaderPersistentValueGroup;
import com.here.components.packageloader.VoiceCatalogDelegate;
import com.here.components.routing.MpaRoute;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.TransportMode;
import com.here.components.utils.UnitsUtils;
import com.here.dti.DtiManager;
import com.here.experience.incar.GuidancePersistentValueGroup;
import com.here.guidance.GuidanceFeatures;
import com.here.mapcanvas.HereMap;
import com.here.components.preferences.PersistentValueChangeListener;
import com.here.sdk.utils.MapUtils;
import com.here.utils.Preconditions;

import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Responsible for firing Navigation Events, as well as starting/stopping Guidance.
 * Can be controlled from separate modules by adding/removing
 * {@link GuidanceManagerListener} to/from this class.
 */
public class GuidanceManager {

    public static final int UNKNOWN_DISTANCE = Integer.MAX_VALUE;
    public static final String LOG_TAG = GuidanceManager.class.getSimpleName();
    /**
     * 10 km/h expressed in metres per second (10 / 3.6 ≈ 2.78); with the distance threshold below
     * it decides when map-matcher history is cleared after a stop.
     */
    public static final double SPEED_THRESHOLD_MPS = 10 / 3.6;
    public static final double ELAPSED_DISTANCE_THRESHOLD_METERS = 500;
    /**
     * Speeds handed to NavigationManager.simulate, chosen by transport mode in simulate().
     */
    public static final long DRIVE_SIMULATION_SPEED_MPS = 15;
    public static final long WALK_SIMULATION_SPEED_MPS = 3;

    /**
     * Holds the application context taken from the passed one, so the manager never keeps the
     * caller's own context alive.
     */
    public final Context m_applicationContext;
    @NonNull public final NavigationManager m_navigationManager;
    public final SpeedWarningManager m_speedWarningManager;
    public final Executor m_threadExecutor;
    public final GeneralPersistentValueGroup m_generalPreferences;
    public final GuidancePersistentValueGroup m_guidancePreferences;
    public final PackageLoaderPersistentValueGroup m_mapLoaderPreferences;
    public final PositioningManager m_positioningManager;
    public final ProbeManager m_probeManager;
    public final PowerManagementController m_powerManagementController;
    public final TrafficManager m_trafficManager;
    public final VoiceCatalogDelegate m_voiceCatalog;
    public final TtaProvider m_ttaProvider;
    /**
     * Partial wake lock created in the constructor; setGuidanceState acquires it on entering
     * RUNNING and releases it on leaving.
     */
    @NonNull public final PowerManager.WakeLock m_cpuWakeLock;
    public State m_guidanceState = State.IDLE;
    /**
     * Copy-on-write so the for-each loops that notify listeners cannot fail if a listener adds or
     * removes itself during a callback.
     */
    public final CopyOnWriteArrayList<GuidanceManagerListener> m_listeners =
            new CopyOnWriteArrayList();
    /**
     * True from a successful start until stopGuidance; guards most setting listeners and the
     * analytics keep-alive pairing.
     */
    public boolean m_isGuiding = false;
    /**
     * Set on reroute begin and cleared on end, failure or stop; onRerouteEnd uses it to drop
     * results that arrive after guidance has stopped.
     */
    public boolean m_rerouting = false;
    /**
     * Lets destroy run its cleanup a single time even if called repeatedly.
     */
    public boolean m_created;
    private DtiRouteProvider m_dtiRouteProvider;
    public com.here.components.routing.Route m_route;
    public String m_sessionId = null;
    @Nullable public LocationPlaceLink m_destination;
    /**
     * First maneuver of the current route, returned by getNextManeuver until the SDK reports a
     * maneuver of its own.
     */
    @Nullable public Maneuver m_initialFallbackManeuver;
    public boolean m_destinationReached;
    /**
     * Set true by stopGuidance and false at each start; onEnded turns it into
     * m_destinationReached.
     */
    public boolean m_navigationInterrupted;
    /**
     * Set by pauseGuidanceByUser so that resumeGuidance, when called without the user, leaves the
     * pause in place.
     */
    public boolean m_userPausedGuidance;

    @Nullable
    public AudioPlayerControls m_audioPlayerControls;

    /**
     * These SDK listeners are registered through WeakReferences, so these final fields are what
     * keeps them reachable for the manager's lifetime.
     */
    @NonNull
    public final NavigationManager.ManeuverEventListener m_maneuverEventListener = new NavigationManager.ManeuverEventListener() {
        @Override
        public void onManeuverEvent() {
            for (GuidanceManagerListener listener : m_listeners) {
                listener.onManeuverEvent();
            }
        }
    };

    public final NavigationManager.RerouteListener m_rerouteListener = new NavigationManager.RerouteListener() {
        @Override
        public void onRerouteBegin() {
            // Set first so stopGuidance can reset it and make a late onRerouteEnd return early.
            m_rerouting = true;

            // Stopping polling while rerouting, polling will be set up again onRerouteEnd
            m_trafficManager.stopPoll();

            for (GuidanceManagerListener listener : m_listeners) {
                listener.onRerouteBegin();
            }
        }

        @Override
        public void onRerouteEnd(RouteResult routeResult) {
            // Guidance has already been stopped
            if (!m_rerouting) {
                return;
            }

            final Route nativeRoute = routeResult.getRoute();
            m_rerouting = false;

            // Wraps the new native route together with the previous route object; this assumes
            // m_route is an MpaRoute.
            final MpaRoute route = new MpaRoute((MpaRoute) m_route, nativeRoute);
            m_route = route;

            // Cached TTA values belong to the old route and are dropped before any listener can
            // ask for them.
            m_ttaProvider.clear();
            setInitialFallbackManeuver(nativeRoute);
            // Restarts the polling stopped in onRerouteBegin, now for the new m_route.
            setupTrafficPolling();

            if (m_guidancePreferences.SimulationEnabled.get()) {
                // Restart simulation on the new route
                simulate();
            }

            for (GuidanceManagerListener listener : m_listeners) {
                listener.onRerouteEnd(route);
            }
        }

        @Override
        public void onRerouteFailed() {
            m_rerouting = false;

            // Start traffic polling
            setupTrafficPolling();

            for (GuidanceManagerListener listener : m_listeners) {
                listener.onRerouteFailed();
            }
        }
    };

    // Notifies listeners when navigation has ended.
    public final NavigationManager.NavigationManagerEventListener m_navigationManagerEventListener
            = new NavigationManager.NavigationManagerEventListener() {

        @Override
        public void onEnded(NavigationManager.NavigationMode navigationMode) {
            // Tracking sessions are not guidance, so their end neither stops guidance nor notifies
            // listeners.
            if (navigationMode == NavigationManager.NavigationMode.TRACKING) {
                return;
            }

            // Must be read before stopGuidance, which sets m_navigationInterrupted to true; so it
            // is false only if stopGuidance already ran for this session.
            m_destinationReached = !m_navigationInterrupted;

            m_powerManagementController.setIsNavigating(false);

            // Clean up the guidance state now that navigation has ended.
            stopGuidance();

            // Check whether the probe collection criteria need to be updated
            m_probeManager.updateProbeCollectionStatus();

            for (GuidanceManagerListener listener : m_listeners) {
                listener.onGuidanceEnded();
            }

        }
    };

    public final NavigationManager.NewInstructionEventListener m_newInstructionEventListener = new NavigationManager.NewInstructionEventListener() {
        @Override
        public void onNewInstructionEvent() {

            // Uses the fallback-aware lookup, and sends nothing when neither the SDK nor the
            // fallback has a maneuver.
            final Maneuver maneuver = getNextManeuver();
            if (maneuver == null) {
                return;
            }
            sendNewInstruction(maneuver);
        }
    };

    public final PersistentValueChangeListener<Boolean> m_trafficSettingsListener = new PersistentValueChangeListener<Boolean>() {

        @Override
        public void onPreferenceValueChanged(Boolean value) {
            // Fired by both the traffic and the online-connection toggles; setupTrafficPolling
            // re-reads both values itself.
            setupTrafficPolling();
        }
    };

    public final PersistentValueChangeListener<String> m_unitSystemListener = new PersistentValueChangeListener<String>() {

        @Override
        public void onPreferenceValueChanged(String value) {
            if (m_isGuiding) {
                // Enum.valueOf throws IllegalArgumentException if the stored string is not exactly
                // a UnitSystem constant name.
                NavigationManager.UnitSystem unitSystem = Enum.valueOf(NavigationManager.UnitSystem.class, value);
                m_navigationManager.setDistanceUnit(unitSystem);
            }
        }
    };

    public final PersistentValueChangeListener<Boolean> m_naturalGuidanceListener =
            new PersistentValueChangeListener<Boolean>() {
        @Override
        public void onPreferenceValueChanged(Boolean enable) {
            // When not guiding the change is picked up by the next startGuidance, which reads the
            // preference directly.
            if (m_isGuiding) {
                enableNaturalGuidance(enable);
            }
        }
    };

    public GuidanceManager(@NonNull Context applicationContext,
                           @NonNull NavigationManager navigationManager,
                           @NonNull SpeedWarningManager speedWarningManager,
                           @NonNull PositioningManager positionManager,
                           @NonNull ProbeManager probeManager,
                           @NonNull Executor threadExecutor,
                           @NonNull GeneralPersistentValueGroup generalPreferences,
                           @NonNull GuidancePersistentValueGroup guidancePreferences,
                           @NonNull PackageLoaderPersistentValueGroup mapLoaderPreferences,
                           @NonNull PowerManagementController powerManagementController,
                           @NonNull TrafficUpdater trafficUpdater,
                           @NonNull VoiceCatalogDelegate voiceCatalog) {
        // Builds the collaborators the testing constructor takes; new Handler() binds to the
        // calling thread's Looper, so this must run on a thread that has one.
        this(applicationContext,
                navigationManager,
                speedWarningManager,
                positionManager,
                probeManager,
                threadExecutor,
                generalPreferences,
                guidancePreferences,
                mapLoaderPreferences,
                powerManagementController,
                voiceCatalog,
                new TrafficManager(trafficUpdater, new Handler()),
                new TtaProvider(navigationManager),
                Preconditions.checkNotNull((PowerManager) applicationContext.getSystemService(Context.POWER_SERVICE)));
    }

    @VisibleForTesting
    public GuidanceManager(@NonNull Context applicationContext,
                           @NonNull NavigationManager navigationManager,
                           @NonNull SpeedWarningManager speedWarningManager,
                           @NonNull PositioningManager positionManager,
                           @NonNull ProbeManager probeManager,
                           @NonNull Executor threadExecutor,
                           @NonNull GeneralPersistentValueGroup generalPreferences,
                           @NonNull GuidancePersistentValueGroup guidancePreferences,
                           @NonNull PackageLoaderPersistentValueGroup mapLoaderPreferences,
                           @NonNull PowerManagementController powerManagementController,
                           @NonNull VoiceCatalogDelegate voiceCatalog,
                           @NonNull TrafficManager trafficManager,
                           @NonNull TtaProvider ttaProvider,
                           @NonNull PowerManager powerManager) {
        // Context is dereferenced below, so a null one fails here with a clear error.
        Preconditions.checkNotNull(applicationContext);

        m_applicationContext = applicationContext.getApplicationContext();
        m_navigationManager = navigationManager;
        m_speedWarningManager = speedWarningManager;
        m_threadExecutor = threadExecutor;
        m_generalPreferences = generalPreferences;
        m_guidancePreferences = guidancePreferences;
        m_mapLoaderPreferences = mapLoaderPreferences;
        m_positioningManager = positionManager;
        m_probeManager = probeManager;
        m_powerManagementController = powerManagementController;
        m_trafficManager = trafficManager;
        m_voiceCatalog = voiceCatalog;
        m_ttaProvider = ttaProvider;

        // Listeners on shared preference groups are attached here and not detached in destroy.
        m_generalPreferences.TrafficEnabled.addListener(m_trafficSettingsListener);
        m_generalPreferences.AllowOnlineConnection.addListener(m_trafficSettingsListener);
        m_generalPreferences.UnitSystem.addListener(m_unitSystemListener);
        m_guidancePreferences.NaturalGuidanceEnabled.addListener(m_naturalGuidanceListener);

        m_created = true;
        // The SDK listeners are registered in the constructor and removed in destroy, so events
        // arrive even between guidance sessions.
        m_navigationManager.addManeuverEventListener(new WeakReference<>(m_maneuverEventListener));

        m_cpuWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, LOG_TAG);

        m_navigationManager.addRerouteListener(new WeakReference<>(m_rerouteListener));
        m_navigationManager.addNavigationManagerEventListener(
                new WeakReference<>(m_navigationManagerEventListener));

        m_navigationManager.addNewInstructionEventListener(
                new WeakReference<>(m_newInstructionEventListener));
    }

    public void addListener(GuidanceManagerListener listener) {
        // Null and already-present listeners are ignored, so each listener is notified at most
        // once per event.
        if (listener != null && !m_listeners.contains(listener)) {
            m_listeners.add(listener);
        }
    }

    public void destroy() {
        // Stops guidance first so listeners still registered hear the final state change, then
        // clears them and detaches from the SDK.
        if (m_created) {
            m_created = false;
            stopGuidance();
            if (m_dtiRouteProvider != null) {
                m_dtiRouteProvider.destroy();
                m_dtiRouteProvider = null;
            }
            m_listeners.clear();
            m_navigationManager.removeManeuverEventListener(m_maneuverEventListener);
            m_navigationManager.removeRerouteListener(m_rerouteListener);
            m_navigationManager.removeNavigationManagerEventListener(m_navigationManagerEventListener);
            m_navigationManager.removeNewInstructionEventListener(m_newInstructionEventListener);
        }
    }

    @NonNull
    public AudioPlayerControls getAudioPlayerControls() {
        // Created lazily and reused; each method asks the navigation manager for its audio player
        // on every call rather than caching it.
        if (m_audioPlayerControls == null) {
            m_audioPlayerControls = new AudioPlayerControls() {
                @Override
                public float getVolume() {
                    return m_navigationManager.getAudioPlayer().getVolume();
                }

                @Override
                public void setStreamId(int streamId) {
                    m_navigationManager.getAudioPlayer().setStreamId(streamId);
                }

                @Override
                public void setVolume(float volume) {
                    m_navigationManager.getAudioPlayer().setVolume(volume);
                }

                @Override
                public void stop() {
                    m_navigationManager.getAudioPlayer().stop();
                }
            };
        }
        return m_audioPlayerControls;
    }

    public void setMapUpdateMode(NavigationManager.MapUpdateMode mapUpdateMode) {
        m_navigationManager.setMapUpdateMode(mapUpdateMode);
    }

    public void setSpeedWarningOptions() {
        // Speed-warning options only matter during guidance; startGuidance calls this again once
        // it starts.
        if (m_isGuiding) {
            m_speedWarningManager.setSpeedWarningOptions();
        }
    }

    public void pauseGuidance() {
        // Only a running session can be paused; IDLE, PAUSED and FINISHED are left as they are.
        if (m_guidanceState == State.RUNNING) {
            m_navigationManager.pause();
            m_trafficManager.stopPoll();
            setGuidanceState(State.PAUSED);
        }
    }

    public boolean resumeGuidance() {
        // Refuses while the user has paused, so a resume not made by the user cannot override the
        // user's pause; returns true only when the SDK resume reports Error.NONE.
        if (!m_userPausedGuidance && m_guidanceState == State.PAUSED) {
            final NavigationManager.Error error = m_navigationManager.resume();
            if (error.equals(NavigationManager.Error.NONE)) {
                setGuidanceState(State.RUNNING);
                setupTrafficPolling();
                return true;
            }
        }
        return false;
    }

    public void pauseGuidanceByUser() {
        // Flag is set before pausing so any later non-user resumeGuidance call is blocked.
        m_userPausedGuidance = true;
        pauseGuidance();
    }

    public boolean resumeGuidanceByUser() {
        // Clearing the flag first is what lets resumeGuidance pass its check.
        m_userPausedGuidance = false;
        return resumeGuidance();
    }

    public void repeatVoiceCommand() {
        m_navigationManager.repeatVoiceCommand();
    }

    public void removeListener(GuidanceManagerListener listener) {
        m_listeners.remove(listener);
    }

    public void setRoadViewOrientation(NavigationManager.RoadView.Orientation orientation) {
        NavigationManager.RoadView roadView = m_navigationManager.getRoadView();
        // The road view may be absent, in which case orientation is not applied.
        if (roadView != null) {
            roadView.setOrientation(orientation);
        }
    }

    public void startMapUpdate(final HereMap map,
                               final NavigationManager.MapUpdateMode updateMode,
                               final NavigationManager.RoadView.Orientation orientation) {
        if (map == null) {
            return;
        }
        // Runs asynchronously on the executor, so the map is attached after this method returns
        // and callers cannot assume it is already in place.
        m_threadExecutor.execute(() -> {
            HereMap.setMapOnNavigationManager(map, m_navigationManager);
            setMapUpdateMode(updateMode);
            setRoadViewOrientation(orientation);
        });
    }

    public void stopMapUpdate(HereMap map) {
        if (map == null) {
            return;
        }
        // Only switches the update mode to NONE; the map stays set on the navigation manager.
        m_threadExecutor.execute(() ->
                setMapUpdateMode(NavigationManager.MapUpdateMode.NONE));
    }

    public void startGuidance(@NonNull com.here.components.routing.Route route,
                              @Nullable LocationPlaceLink destination) {
        startGuidance(route, destination, false);
    }

    public void startGuidance(@NonNull com.here.components.routing.Route route,
                              @Nullable LocationPlaceLink destination, boolean shouldReroute) {
        // A new session is set up only when not guiding, or when shouldReroute forces a restart
        // over the running one.
        if (!m_isGuiding || shouldReroute) {
            m_destination = destination;
            // DTI's alerts follow the route while crowd notifications run.
            if (m_dtiRouteProvider == null && DtiManager.isInitialized()) {
                m_dtiRouteProvider = new DtiRouteProvider(this);
            }

            if (GuidanceFeatures.isDynamicTrafficAvoidanceModeEnabled()) {
                m_navigationManager.setTrafficAvoidanceMode(NavigationManager.TrafficAvoidanceMode.DYNAMIC);
            } else {
                m_navigationManager.setTrafficAvoidanceMode(NavigationManager.TrafficAvoidanceMode.DISABLE);
            }

            // Resumes the map engine for the session; stopGuidance pauses it again.
            MapEngine.getInstance().onResume();

            m_route = route;
            m_ttaProvider.clear();
            // Sets the fallback maneuver before navigation starts so listeners get a first
            // instruction even before the SDK reports one.
            setInitialFallbackManeuver(route.getNativeRoute());
            m_navigationManager.setDistanceUnit(UnitsUtils.toMpaUnitSystem(
                    m_generalPreferences.UnitSystem.get()));
            setupVoiceSkin();

            NavigationManager.Error error;
            // Per-session flags are reset before starting so callbacks triggered by the start see
            // a clean state.
            m_navigationInterrupted = false;
            m_destinationReached = false;
            m_rerouting = false;
            if (m_guidancePreferences.SimulationEnabled.get()) {
                // Simulation still needs the positioning manager running, so it is started if
                // idle.
                if (!m_positioningManager.isActive()) {
                    m_positioningManager.start(PositioningManager.LocationMethod.GPS_NETWORK);
                }

                // Check whether the probe collection criteria need to be updated
                m_probeManager.updateProbeCollectionStatus();

                error = simulate();
            } else {
                error = m_navigationManager.startNavigation(m_route.getNativeRoute());
            }

            // Only Error.NONE counts as success; any other error leaves m_isGuiding false and is
            // reported through onGuidanceFailed.
            final boolean guidanceStarted = error.equals(NavigationManager.Error.NONE);
            final boolean wasGuiding = m_isGuiding;

            m_isGuiding = guidanceStarted;

            if (m_isGuiding) {
                // The keep-alive count is incremented once per session on a successful start, and
                // released here if a restart over a running session fails; stopGuidance
                // decrements it only when m_isGuiding is true, so the calls stay paired.
                if (!wasGuiding) {
                    AnalyticsSessionHandler.getInstance().incrementSessionKeepAliveCount();
                }
                // Each successful start gets a fresh session id, including restarts over a running
                // session.
                m_sessionId = UUID.randomUUID().toString();
            } else if (wasGuiding) {
                AnalyticsSessionHandler.getInstance().decrementSessionKeepAliveCount();
            }

            // Tells power management the outcome either way, so a failed restart turns the
            // navigating flag off.
            m_powerManagementController.setIsNavigating(guidanceStarted);

            if (guidanceStarted) {
                enableNaturalGuidance(m_guidancePreferences.NaturalGuidanceEnabled.get());
                setGuidanceState(State.RUNNING);
                setSpeedWarningOptions();
                setupTrafficPolling();

                // Sends the first instruction right away instead of waiting for the SDK's first
                // new-instruction event.
                Maneuver maneuver = getNextManeuver();
                if (maneuver != null) {
                    sendNewInstruction(maneuver);
                }
            } else {
                for (GuidanceManagerListener listener : m_listeners) {
                    listener.onGuidanceFailed(error);
                }
            }
        }
    }

    @SuppressLint({"Wakelock", "WakelockTimeout"})
    private void setGuidanceState(@NonNull State state) {
        // Repeated calls with the current state do nothing, so listeners see only real
        // transitions.
        if (state != m_guidanceState) {
            // Entering RUNNING takes the wake lock; moving to PAUSED, FINISHED or IDLE releases it
            // if held.
            if (state == State.RUNNING && !m_cpuWakeLock.isHeld()) {
                m_cpuWakeLock.acquire();
            } else if (m_cpuWakeLock.isHeld()) {
                m_cpuWakeLock.release();
            }
            m_guidanceState = state;

            for (GuidanceManagerListener listener : m_listeners) {
                listener.onGuidanceStateChanged(state);
            }
        }
    }

    private void setupVoiceSkin() {
        // The stored voice skin id is a string; Long.parseLong throws NumberFormatException if it
        // is not numeric.
        long id = Long.parseLong(m_mapLoaderPreferences.getVoiceSkin(m_applicationContext).getId());
        VoiceSkin voiceSkin = m_voiceCatalog.getLocalVoiceSkin(id);
        // If the voice is not installed locally the navigation voice is left unchanged.
        if (voiceSkin != null) {
            m_voiceCatalog.setNavigationVoice(voiceSkin);
        }
    }

    private void setInitialFallbackManeuver(@Nullable Route route) {
        if (route != null) {
            // A null route, null list or empty list all leave no fallback, so getNextManeuver can
            // return null.
            List<Maneuver> maneuverList = route.getManeuvers();
            if (maneuverList != null && maneuverList.size() > 0) {
                m_initialFallbackManeuver = maneuverList.get(0);
                return;
            }
        }
        m_initialFallbackManeuver = null;
    }

    public TransportMode getTransportMode() {
        // Assumes a route is set; after stopGuidance m_route is null and this throws
        // NullPointerException.
        return m_route.getTransportMode();
    }

    public void stopGuidance() {
        if (m_isGuiding) {
            // Read before navigation is stopped, since the value is needed afterwards for the
            // history check.
            final double elapsedDistance = m_navigationManager.getElapsedDistance();

            // Cleared before resumeGuidance below, so the setupTrafficPolling it triggers sees
            // guidance off and starts no polling.
            m_isGuiding = false;
            // Balances the increment made when this session started.
            AnalyticsSessionHandler.getInstance().decrementSessionKeepAliveCount();

            m_sessionId = null;
            m_rerouting = false;
            m_navigationInterrupted = true;
            m_userPausedGuidance = false;

            // Leave the paused state before stopping the navigation manager
            resumeGuidance();

            m_speedWarningManager.nullifySpeedWarning();
            m_navigationManager.stop();
            m_trafficManager.stopPoll();
            MapEngine.getInstance().onPause();
            m_route = null;
            m_ttaProvider.clear();
            m_initialFallbackManeuver = null;
            m_probeManager.updateProbeCollectionStatus();
            // FINISHED stays until resetGuidance moves it to IDLE.
            setGuidanceState(State.FINISHED);
            clearHistoryOnGuidanceStopIfNeeded(elapsedDistance);
        }
    }

    private void clearHistoryOnGuidanceStopIfNeeded(double elapsedDistance) {
        // Clear MapMatcher history only if detected speed (m/s) is slow
        // and the elapsed distance is short
        GeoPosition geoPosition = m_positioningManager.getPosition();
        // Without a valid position the speed stays at -1, which counts as slow.
        double positioningSpeed = -1;
        if (geoPosition != null && geoPosition.isValid()) {
            positioningSpeed = geoPosition.getSpeed();
        }

        // Both must hold; for example, a stop at 2 m/s after 300 m clears history, while 2 m/s
        // after 800 m does not.
        if (positioningSpeed <= SPEED_THRESHOLD_MPS &&
                elapsedDistance <= ELAPSED_DISTANCE_THRESHOLD_METERS) {
            clearMapMatcherHistory();
        }
    }

    /**
     * Clears the MapMatcher history by briefly switching to a different
     * MapMatcherMode and then restoring the original one.
     */
    public static void clearMapMatcherHistory() {
        MapMatcherMode mapMatcherMode = Extras.PositioningManager.getMapMatcherMode();
        MapMatcherMode[] mapMatcherModes = MapMatcherMode.values();

        // Picks the next mode in declaration order, wrapping around; with three modes ordinal 2
        // becomes (2 + 1) % 3 = 0, so the temporary mode always differs from the current one when
        // more than one mode exists.
        MapMatcherMode tempMapMatcherMode =
                mapMatcherModes[(mapMatcherMode.ordinal() + 1) % mapMatcherModes.length];

        Extras.PositioningManager.setMapMatcherMode(tempMapMatcherMode);
        // Restores the original mode right away; only the switch itself matters.
        Extras.PositioningManager.setMapMatcherMode(mapMatcherMode);
    }

    private void setupTrafficPolling() {
        // Both traffic and online connection must be enabled; otherwise polling is stopped
        // regardless of guidance state.
        if (m_generalPreferences.TrafficEnabled.get()
                && m_generalPreferences.AllowOnlineConnection.get()) {
            // Polls only while guiding a car route; in other cases with both settings on, polling
            // is neither started nor stopped here.
            if ((m_isGuiding) && shouldUpdateTraffic()) {
                m_trafficManager.startPoll(m_route);
            }
        } else {
            m_trafficManager.stopPoll();
        }
    }

    private boolean shouldUpdateTraffic() {
        // Reads m_route, so callers must check m_isGuiding first, as setupTrafficPolling does.
        return getTransportMode() == TransportMode.CAR;
    }

    private NavigationManager.Error simulate() {
        // Pedestrian routes simulate at walking speed; every other transport mode uses the driving
        // speed.
        final long speed = getTransportMode() == TransportMode.PEDESTRIAN ?
                WALK_SIMULATION_SPEED_MPS : DRIVE_SIMULATION_SPEED_MPS;

        return m_navigationManager.simulate(m_route.getNativeRoute(), speed);
    }

    @Nullable
    public com.here.components.routing.Route getRoute() {
        return m_route;
    }

    @Nullable
    public LocationPlaceLink getDestination() {
        return m_destination;
    }

    public RouteOptions getRouteOptions() {
        // Throws NullPointerException when no route is set, as getTransportMode does.
        return m_route.getRouteOptions();
    }

    /**
     * @return Remaining distance in meters
     */
    public int getNextManeuverDistance() {
        // The SDK distance is narrowed to int, dropping any fractional part.
        return (int) m_navigationManager.getNextManeuverDistance();
    }

    /**
     * @return Remaining distance in meters
     */
    public long getDestinationDistance() {
        return m_navigationManager.getDestinationDistance();
    }

    /**
     * @return Elapsed distance in meters
     */
    public long getElapsedDistance() {
        return m_navigationManager.getElapsedDistance();
    }

    public boolean isDestinationReached() {
        return m_destinationReached;
    }

    public boolean isGuiding() {
        return m_isGuiding;
    }

    /**
     * @return The session id for the current guidance/navigation session.
     */
    @Nullable
    public String getSessionId() {
        return m_sessionId;
    }

    /**
     * @param trafficPenaltyMode Traffic penalty mode used for the TTA
     * @param timeFromRouteCalculation Passed on to the TTA provider
     * @return TTA for the given traffic penalty mode, or null if unavailable.
     */
    @Nullable
    public RouteTta getTta(@NonNull Route.TrafficPenaltyMode trafficPenaltyMode,
                           boolean timeFromRouteCalculation) {
        // Delegates to the provider, whose cache is cleared on every start and reroute.
        return m_ttaProvider.getTta(trafficPenaltyMode, timeFromRouteCalculation);
    }

    /**
     * @return Time to arrival in milliseconds.
     * If a positive value cannot be found -1 is returned.
     */
    public long getTimeToArrival() {
        // Asks with traffic penalties disabled, using the time from route calculation.
        final RouteTta tta = getTta(Route.TrafficPenaltyMode.DISABLED, true);
        long result = tta != null ? tta.getDuration() : -1;

        // Negative covers both a missing TTA (mapped to -1) and a negative duration from the
        // provider; the fallback may itself return -1.
        if (result < 0) {
            // we got a negative result, try to calculate an approximate TTA
            result = getTtaByRouteDuration(Route.TrafficPenaltyMode.DISABLED);
        } else {
            // we got a TTA from HERE API
            // this is expressed in seconds and converted to milliseconds
            result *= DateUtils.SECOND_IN_MILLIS;
        }

        return result;
    }

    /**
     * Returns the traffic delay in milliseconds or -1 if
     * unavailable. HERE TTA route request uses
     * the TrafficPenaltyMode argument (OPTIMAL should be used for delay
     * estimation)
     *
     * @return Delay in milliseconds, or -1 if unspecified
     */
    public long getTrafficDelay(long expectedDuration) {
        // only OPTIMAL is valid to calculate traffic delay
        final RouteTta tta = getTta(Route.TrafficPenaltyMode.OPTIMAL, false);
        // The OPTIMAL TTA is converted from seconds to milliseconds here, before the fallback
        // check, unlike getTimeToArrival.
        long ttaDuration = tta != null ? tta.getDuration() * DateUtils.SECOND_IN_MILLIS : -1;

        if (ttaDuration < 0) {
            // we got a negative result, try to calculate an approximate TTA
            ttaDuration = getTtaByRouteDuration(Route.TrafficPenaltyMode.OPTIMAL);
        }

        if (ttaDuration < 0) {
            return -1;
        } else {
            // Delay is clamped at zero; for example, a TTA of 900,000 ms against an expected
            // 600,000 ms gives 300,000, while an expected 1,000,000 ms gives 0.
            return Math.max(0, ttaDuration - expectedDuration);
        }
    }

    public boolean isRerouting() {
        return m_rerouting;
    }

    /**
     * @param trafficPenaltyMode TTA method to be used for route duration calculation
     * @return Time in milliseconds for the route duration if the current position is
     * within 100m of the route start. Otherwise, or without a valid position, -1
     * is returned.
     */
    @SuppressWarnings("SameParameterValue")
    private long getTtaByRouteDuration(@NonNull Route.TrafficPenaltyMode trafficPenaltyMode) {
        final RouteTta tta;
        // Copied to a local so the null check and later use see the same route even if guidance
        // stops meanwhile.
        final com.here.components.routing.Route route = m_route;
        final GeoPosition geoPosition = m_positioningManager.getPosition();

        if (route == null
                || !m_positioningManager.hasValidPosition()
                || geoPosition == null
                || MapUtils.distanceBetweenCoordinates(route.getStart(), geoPosition.getCoordinate()) >= 100) {
            tta = null;
        } else {
            tta = m_ttaProvider.getTtaFromRoute(route.getNativeRoute(), trafficPenaltyMode);
        }

        // A negative duration from the provider is also mapped to -1 instead of being converted.
        return tta != null && tta.getDuration() >= 0 ? tta.getDuration() * DateUtils.SECOND_IN_MILLIS : -1;
    }
    private void sendNewInstruction(@NonNull Maneuver maneuver) {
        for (GuidanceManagerListener listener : m_listeners) {
            listener.onNewInstruction(maneuver);
        }
    }

    @NonNull
    public State getGuidanceState() {
        return m_guidanceState;
    }

    @Nullable
    public Maneuver getNextManeuver() {
        final Maneuver maneuver = m_navigationManager.getNextManeuver();
        // While the SDK has no maneuver yet, the first route maneuver stands in.
        if (maneuver == null) {
            return m_initialFallbackManeuver;
        }

        // Once the SDK reports a maneuver the fallback is dropped, so it is never returned again
        // for this route.
        m_initialFallbackManeuver = null;
        return maneuver;
    }

    private void enableNaturalGuidance(boolean enable) {
        // An empty set turns natural guidance off; enabling sets junction, stop-sign and
        // traffic-light modes together.
        EnumSet<NavigationManager.NaturalGuidanceMode> naturalGuidanceSet =
                EnumSet.noneOf(NavigationManager.NaturalGuidanceMode.class);

        if (enable) {
            naturalGuidanceSet = EnumSet.of(
                    NavigationManager.NaturalGuidanceMode.JUNCTION,
                    NavigationManager.NaturalGuidanceMode.STOP_SIGN,
                    NavigationManager.NaturalGuidanceMode.TRAFFIC_LIGHT
            );
        }

        m_navigationManager.setNaturalGuidanceMode(naturalGuidanceSet);
    }

    public void resetGuidance() {
        // Only a finished session returns to IDLE; running or paused guidance is not affected.
        if (m_guidanceState == State.FINISHED) {
            setGuidanceState(State.IDLE);
        }
    }

    /**
     * RUNNING and PAUSED alternate through pause and resume, FINISHED follows stopGuidance, and
     * IDLE follows resetGuidance.
     */
    public enum State {
        IDLE,
        RUNNING,
        PAUSED,
        FINISHED
    }

    /**
     * Callbacks run on whatever thread the SDK or caller uses, in registration order.
     */
    public interface GuidanceManagerListener {
        void onGuidanceEnded();

        void onGuidanceFailed(@NonNull NavigationManager.Error error);

        void onGuidanceStateChanged(State guidanceState);

        void onManeuverEvent();

        void onNewInstruction(Maneuver maneuver);

        void onRerouteBegin();

        void onRerouteEnd(@NonNull com.here.components.routing.Route route);

        void onRerouteFailed();
    }
}
