/*
 * Stand-in for the map SDK's turn-by-turn navigation (outside code that can't be had). It walks
 * the route as positions arrive: each position from the positioning manager (or, when simulating,
 * the next point along the route at the given speed) is placed on the route's geometry; the
 * elapsed and remaining distances, the next maneuver and its distance follow from that place.
 * Once navigation has started, the instruction listeners hear the first instruction; passing a
 * maneuver tells the instruction and maneuver listeners, and the audio player gets the
 * instruction text; reaching the destination ends the navigation. No rerouting, traffic, lanes or
 * speed limits: those listeners are kept but hear nothing. Without a route (tracking), the distance
 * driven is the way from position to position.
 */
package com.here.android.mpa.guidance;

import android.os.Handler;
import android.os.Looper;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.RouteTta;

import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NavigationManager {
    public enum Error {
        NONE, UNKNOWN, INVALID_PARAMETERS, INVALID_OPERATION, POSITIONING_FAILED
    }

    public enum NavigationMode {
        NONE, NAVIGATION, SIMULATION, TRACKING
    }

    public enum NavigationState {
        IDLE, RUNNING, PAUSED
    }

    public enum MapUpdateMode {
        NONE, POSITION, ROADVIEW, ROADVIEW_NOZOOM, POSITION_ANIMATION
    }

    public enum UnitSystem {
        METRIC, IMPERIAL, IMPERIAL_US
    }

    public enum AudioEvent {
        MANEUVER, ROUTE, SAFETY_SPOT, SPEED_LIMIT, GPS, NOTIFICATION
    }

    public enum NaturalGuidanceMode {
        TRAFFIC_LIGHT, STOP_SIGN, JUNCTION
    }

    public enum TrafficAvoidanceMode {
        DISABLE, DYNAMIC, MANUAL
    }

    /** Distance to the destination at which it counts as reached, meters. */
    static final double ARRIVAL_DISTANCE = 20;

    public static class RoadView {
        public enum Orientation {
            DYNAMIC, NORTH_UP
        }

        private Orientation m_orientation = Orientation.DYNAMIC;

        public Orientation getOrientation() {
            return m_orientation;
        }

        public void setOrientation(Orientation orientation) {
            m_orientation = orientation;
        }
    }

    public class VoiceGuidanceOptions {
        public Error setVoiceSkin(VoiceSkin voiceSkin) {
            return NavigationManager.this.setVoiceSkin(voiceSkin);
        }
    }

    public abstract static class NavigationManagerEventListener {
        public void onRunningStateChanged() {
        }

        public void onNavigationModeChanged() {
        }

        public void onEnded(NavigationMode mode) {
        }

        public void onMapUpdateModeChanged(MapUpdateMode mode) {
        }
    }

    public abstract static class NewInstructionEventListener {
        public void onNewInstructionEvent() {
        }
    }

    public abstract static class ManeuverEventListener {
        public void onManeuverEvent() {
        }
    }

    public abstract static class PositionListener {
        public void onPositionUpdated(GeoPosition position) {
        }
    }

    public abstract static class RerouteListener {
        public void onRerouteBegin() {
        }

        public void onRerouteEnd(Route route) {
        }

        public void onRerouteEnd(RouteResult routeResult) {
        }

        public void onRerouteFailed() {
        }
    }

    public abstract static class GpsSignalListener {
        public void onGpsLost() {
        }

        public void onGpsRestored() {
        }
    }

    public abstract static class SpeedWarningListener {
        public void onSpeedExceeded(String roadName, float speedLimit) {
        }

        public void onSpeedExceededEnd(String roadName, float speedLimit) {
        }
    }

    public abstract static class AudioFeedbackListener {
        public void onAudioStart() {
        }

        public void onAudioEnd() {
        }
    }

    public abstract static class LaneInfoListener {
        public void onShowLaneInfo(List<LaneInfo> lanes, GeoCoordinate position) {
        }

        public void onHideLaneInfo(List<LaneInfo> lanes) {
        }
    }

    private static final NavigationManager INSTANCE = new NavigationManager();

    private final Handler m_handler = new Handler(Looper.getMainLooper());
    private final AudioPlayer m_audioPlayer = new AudioPlayer();
    private final RoadView m_roadView = new RoadView();
    private final VoiceGuidanceOptions m_voiceGuidanceOptions = new VoiceGuidanceOptions();
    private final CopyOnWriteArrayList<WeakReference<?>> m_listeners = new CopyOnWriteArrayList<>();
    private NavigationMode m_mode = NavigationMode.NONE;
    private NavigationState m_state = NavigationState.IDLE;
    private MapUpdateMode m_mapUpdateMode = MapUpdateMode.ROADVIEW;
    private EnumSet<AudioEvent> m_audioEvents = EnumSet.allOf(AudioEvent.class);
    private Map m_map;
    private VoiceSkin m_voiceSkin;
    private Route m_route;
    private List<GeoCoordinate> m_geometry;
    private double m_elapsed;
    private GeoCoordinate m_lastCoordinate;
    private int m_nextManeuverIndex;
    private long m_startTime;
    private long m_simulationSpeed;
    private final Runnable m_simulationStep = this::simulationStep;
    private final PositioningManager.OnPositionChangedListener m_positionListener =
            new PositioningManager.OnPositionChangedListener() {
                @Override
                public void onPositionUpdated(PositioningManager.LocationMethod method, GeoPosition position,
                                              boolean isMapMatched) {
                    if (m_mode == NavigationMode.NAVIGATION || m_mode == NavigationMode.TRACKING) {
                        onPosition(position);
                    }
                }

                @Override
                public void onPositionFixChanged(PositioningManager.LocationMethod method,
                                                 PositioningManager.LocationStatus status) {
                }
            };

    public static NavigationManager getInstance() {
        return INSTANCE;
    }

    // starting and stopping

    public synchronized Error startNavigation(Route route) {
        if (route == null) {
            return Error.INVALID_PARAMETERS;
        }
        PositioningManager positioning = PositioningManager.getInstance();
        if (!positioning.isActive() && !positioning.start(PositioningManager.LocationMethod.GPS_NETWORK)) {
            return Error.POSITIONING_FAILED;
        }
        start(route, NavigationMode.NAVIGATION);
        GeoPosition position = PositioningManager.getInstance().getPosition();
        if (position.isValid()) {
            onPosition(position);
        }
        return Error.NONE;
    }

    /** Walks the route at speed meters per second, a step each second. */
    public synchronized Error simulate(Route route, long speed) {
        if (route == null || speed <= 0) {
            return Error.INVALID_PARAMETERS;
        }
        start(route, NavigationMode.SIMULATION);
        m_simulationSpeed = speed;
        m_handler.postDelayed(m_simulationStep, 1000);
        return Error.NONE;
    }

    public synchronized Error startTracking() {
        start(null, NavigationMode.TRACKING);
        return Error.NONE;
    }

    private void start(Route route, NavigationMode mode) {
        stopWalking();
        m_route = route;
        m_geometry = route == null ? null : route.getRouteGeometry();
        m_elapsed = 0;
        m_lastCoordinate = null;
        m_nextManeuverIndex = 0;
        m_startTime = System.currentTimeMillis();
        m_mode = mode;
        m_state = NavigationState.RUNNING;
        PositioningManager.getInstance().addListener(new WeakReference<>(m_positionListener));
        forEach(NavigationManagerEventListener.class, l -> {
            l.onNavigationModeChanged();
            l.onRunningStateChanged();
        });
        if (route != null) {
            // as the engine does, the first instruction is told once the call that started returns
            m_handler.post(() -> {
                if (m_route == route) {
                    forEach(NewInstructionEventListener.class, NewInstructionEventListener::onNewInstructionEvent);
                }
            });
        }
    }

    public synchronized void stop() {
        if (m_mode == NavigationMode.NONE) {
            return;
        }
        NavigationMode mode = m_mode;
        stopWalking();
        m_mode = NavigationMode.NONE;
        m_state = NavigationState.IDLE;
        m_route = null;
        m_geometry = null;
        forEach(NavigationManagerEventListener.class, l -> {
            l.onEnded(mode);
            l.onNavigationModeChanged();
            l.onRunningStateChanged();
        });
    }

    private void stopWalking() {
        m_handler.removeCallbacks(m_simulationStep);
        PositioningManager.getInstance().removeListener(m_positionListener);
    }

    public synchronized Error pause() {
        if (m_state != NavigationState.RUNNING) {
            return Error.INVALID_OPERATION;
        }
        m_state = NavigationState.PAUSED;
        m_handler.removeCallbacks(m_simulationStep);
        forEach(NavigationManagerEventListener.class, NavigationManagerEventListener::onRunningStateChanged);
        return Error.NONE;
    }

    public synchronized Error resume() {
        if (m_state != NavigationState.PAUSED) {
            return Error.INVALID_OPERATION;
        }
        m_state = NavigationState.RUNNING;
        if (m_mode == NavigationMode.SIMULATION) {
            m_handler.postDelayed(m_simulationStep, 1000);
        }
        forEach(NavigationManagerEventListener.class, NavigationManagerEventListener::onRunningStateChanged);
        return Error.NONE;
    }

    // walking the route

    private synchronized void simulationStep() {
        if (m_mode != NavigationMode.SIMULATION || m_state != NavigationState.RUNNING) {
            return;
        }
        GeoPosition position = new GeoPosition(pointAt(m_elapsed + m_simulationSpeed));
        onPosition(position);
        if (m_mode == NavigationMode.SIMULATION) {
            m_handler.postDelayed(m_simulationStep, 1000);
        }
    }

    /** Places the position on the route and tells the listeners what changed. */
    synchronized void onPosition(GeoPosition position) {
        if (m_state != NavigationState.RUNNING) {
            return;
        }
        if (m_map != null && m_mapUpdateMode != MapUpdateMode.NONE) {
            // Every map update mode but NONE only recentres the map here; it is not turned with
            // the heading, tilted or zoomed as in the SDK's ROADVIEW modes, and the orientation
            // set through getRoadView() is stored but never read.
            m_map.setCenter(position.getCoordinate(), Map.Animation.NONE);
        }
        forEach(PositionListener.class, l -> l.onPositionUpdated(position));
        if (m_route == null) {
            // without a route (tracking) the distance driven is the way from position to position
            if (m_lastCoordinate != null) {
                m_elapsed += m_lastCoordinate.distanceTo(position.getCoordinate());
            }
            m_lastCoordinate = position.getCoordinate();
            return;
        }
        m_elapsed = Math.max(m_elapsed, distanceAlong(position.getCoordinate()));
        List<Maneuver> maneuvers = m_route.getManeuvers();
        int next = m_nextManeuverIndex;
        while (next < maneuvers.size() && maneuvers.get(next).getDistanceFromStart() <= m_elapsed) {
            next++;
        }
        if (next != m_nextManeuverIndex) {
            m_nextManeuverIndex = next;
            forEach(ManeuverEventListener.class, ManeuverEventListener::onManeuverEvent);
            forEach(NewInstructionEventListener.class, NewInstructionEventListener::onNewInstructionEvent);
            Maneuver maneuver = getNextManeuver();
            if (maneuver != null && m_voiceSkin != null && m_audioEvents.contains(AudioEvent.MANEUVER)) {
                m_audioPlayer.playText(maneuver.getTurn() + " in " + Math.round(getNextManeuverDistance()) + " meters");
            }
        }
        if (getDestinationDistance() <= ARRIVAL_DISTANCE) {
            stop();
        }
    }

    /** Meters along the route geometry to the point of it nearest to the coordinate. */
    double distanceAlong(GeoCoordinate coordinate) {
        double best = Double.MAX_VALUE;
        double along = 0;
        double start = 0;
        for (int i = 1; i < m_geometry.size(); i++) {
            GeoCoordinate a = m_geometry.get(i - 1);
            GeoCoordinate b = m_geometry.get(i);
            double length = a.distanceTo(b);
            // fraction of the segment by a local flat projection around a
            double scale = Math.cos(Math.toRadians(a.getLatitude()));
            double bx = (b.getLongitude() - a.getLongitude()) * scale;
            double by = b.getLatitude() - a.getLatitude();
            double px = (coordinate.getLongitude() - a.getLongitude()) * scale;
            double py = coordinate.getLatitude() - a.getLatitude();
            double squared = bx * bx + by * by;
            double t = squared == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / squared));
            GeoCoordinate nearest = new GeoCoordinate(a.getLatitude() + t * (b.getLatitude() - a.getLatitude()),
                    a.getLongitude() + t * (b.getLongitude() - a.getLongitude()));
            double distance = nearest.distanceTo(coordinate);
            if (distance < best) {
                best = distance;
                along = start + t * length;
            }
            start += length;
        }
        return along;
    }

    /** The point of the route geometry the given meters from its start. */
    GeoCoordinate pointAt(double distance) {
        double start = 0;
        for (int i = 1; i < m_geometry.size(); i++) {
            GeoCoordinate a = m_geometry.get(i - 1);
            GeoCoordinate b = m_geometry.get(i);
            double length = a.distanceTo(b);
            if (start + length >= distance && length > 0) {
                double t = (distance - start) / length;
                return new GeoCoordinate(a.getLatitude() + t * (b.getLatitude() - a.getLatitude()),
                        a.getLongitude() + t * (b.getLongitude() - a.getLongitude()));
            }
            start += length;
        }
        return m_geometry.get(m_geometry.size() - 1);
    }

    // state

    public synchronized NavigationMode getNavigationMode() {
        return m_mode;
    }

    public synchronized NavigationState getRunningState() {
        return m_state;
    }

    public synchronized Maneuver getNextManeuver() {
        if (m_route == null) {
            return null;
        }
        List<Maneuver> maneuvers = m_route.getManeuvers();
        return m_nextManeuverIndex < maneuvers.size() ? maneuvers.get(m_nextManeuverIndex) : null;
    }

    /** Meters to the next maneuver. */
    public synchronized long getNextManeuverDistance() {
        Maneuver next = getNextManeuver();
        return next == null ? 0 : Math.round(next.getDistanceFromStart() - m_elapsed);
    }

    /** Meters to the destination. */
    public synchronized long getDestinationDistance() {
        return m_route == null ? 0 : Math.max(0, Math.round(m_route.getLength() - m_elapsed));
    }

    /** Meters walked since the start. */
    public synchronized long getElapsedDistance() {
        return Math.round(m_elapsed);
    }

    /** Meters per second since the start. */
    public synchronized double getAverageSpeed() {
        long seconds = (System.currentTimeMillis() - m_startTime) / 1000;
        return seconds > 0 ? m_elapsed / seconds : 0;
    }

    /** Time to the destination (wholeRoute) or to the next waypoint, at the route's travel speed. */
    public synchronized RouteTta getTta(Route.TrafficPenaltyMode mode, boolean wholeRoute) {
        if (m_route == null || m_route.getLength() == 0) {
            return null;
        }
        double remaining = getDestinationDistance();
        if (!wholeRoute) {
            double waypointAt = 0;
            List<Maneuver> maneuvers = m_route.getManeuvers();
            for (Maneuver maneuver : maneuvers) {
                waypointAt = maneuver.getDistanceFromStart();
                if (waypointAt > m_elapsed) {
                    break;
                }
            }
            remaining = Math.max(0, waypointAt - m_elapsed);
        }
        // The traffic penalty mode is ignored: the time is always the whole route's time without
        // traffic, scaled by the share of the length still to go. The SDK's estimate takes the
        // mode into account.
        RouteTta whole = m_route.getTtaExcludingTraffic(Route.WHOLE_ROUTE);
        int seconds = (int) Math.round(whole.getDuration() * remaining / m_route.getLength());
        return new RouteTta(seconds, false);
    }

    // settings

    public synchronized void setMap(Map map) {
        m_map = map;
    }

    public synchronized MapUpdateMode getMapUpdateMode() {
        return m_mapUpdateMode;
    }

    public synchronized Error setMapUpdateMode(MapUpdateMode mode) {
        m_mapUpdateMode = mode;
        forEach(NavigationManagerEventListener.class, l -> l.onMapUpdateModeChanged(mode));
        return Error.NONE;
    }

    public RoadView getRoadView() {
        return m_roadView;
    }

    public AudioPlayer getAudioPlayer() {
        return m_audioPlayer;
    }

    public VoiceGuidanceOptions getVoiceGuidanceOptions() {
        return m_voiceGuidanceOptions;
    }

    public synchronized Error setVoiceSkin(VoiceSkin voiceSkin) {
        m_voiceSkin = voiceSkin;
        return Error.NONE;
    }

    public synchronized EnumSet<AudioEvent> getEnabledAudioEvents() {
        return EnumSet.copyOf(m_audioEvents);
    }

    public synchronized Error setEnabledAudioEvents(EnumSet<AudioEvent> events) {
        m_audioEvents = EnumSet.copyOf(events);
        return Error.NONE;
    }

    /** Says the next maneuver again. */
    public synchronized Error repeatVoiceCommand() {
        Maneuver maneuver = getNextManeuver();
        if (maneuver == null || m_voiceSkin == null) {
            return Error.INVALID_OPERATION;
        }
        m_audioPlayer.playText(maneuver.getTurn() + " in " + getNextManeuverDistance() + " meters");
        return Error.NONE;
    }

    /** Units, natural guidance, traffic avoidance and speed warnings change nothing that the stand-in says. */
    public Error setDistanceUnit(UnitSystem unitSystem) {
        return Error.NONE;
    }

    public Error setNaturalGuidanceMode(EnumSet<NaturalGuidanceMode> modes) {
        return Error.NONE;
    }

    public Error setTrafficAvoidanceMode(TrafficAvoidanceMode mode) {
        return Error.NONE;
    }

    public void setSpeedWarningEnabled(boolean enabled) {
    }

    public Error setSpeedWarningOptions(float lowSpeedOffset, float highSpeedOffset, float speedBoundary) {
        return Error.NONE;
    }

    // listeners

    public void addNavigationManagerEventListener(WeakReference<NavigationManagerEventListener> listener) {
        m_listeners.add(listener);
    }

    public void removeNavigationManagerEventListener(NavigationManagerEventListener listener) {
        remove(listener);
    }

    public void addNewInstructionEventListener(WeakReference<NewInstructionEventListener> listener) {
        m_listeners.add(listener);
    }

    public void removeNewInstructionEventListener(NewInstructionEventListener listener) {
        remove(listener);
    }

    public void addManeuverEventListener(WeakReference<ManeuverEventListener> listener) {
        m_listeners.add(listener);
    }

    public void removeManeuverEventListener(ManeuverEventListener listener) {
        remove(listener);
    }

    public void addRerouteListener(WeakReference<RerouteListener> listener) {
        m_listeners.add(listener);
    }

    public void removeRerouteListener(RerouteListener listener) {
        remove(listener);
    }

    public void addGpsSignalListener(WeakReference<GpsSignalListener> listener) {
        m_listeners.add(listener);
    }

    public void removeGpsSignalListener(GpsSignalListener listener) {
        remove(listener);
    }

    public void addSpeedWarningListener(WeakReference<SpeedWarningListener> listener) {
        m_listeners.add(listener);
    }

    public void removeSpeedWarningListener(SpeedWarningListener listener) {
        remove(listener);
    }

    public void addAudioFeedbackListener(WeakReference<AudioFeedbackListener> listener) {
        m_listeners.add(listener);
    }

    public void removeAudioFeedbackListener(AudioFeedbackListener listener) {
        remove(listener);
    }

    public void addLaneInfoListener(WeakReference<LaneInfoListener> listener) {
        m_listeners.add(listener);
    }

    public void removeLaneInfoListener(LaneInfoListener listener) {
        remove(listener);
    }

    public void addPositionListener(WeakReference<PositionListener> listener) {
        m_listeners.add(listener);
    }

    public void removePositionListener(PositionListener listener) {
        remove(listener);
    }

    private void remove(Object listener) {
        for (WeakReference<?> ref : m_listeners) {
            Object l = ref.get();
            if (l == null || l == listener) {
                m_listeners.remove(ref);
            }
        }
    }

    private interface Call<T> {
        void on(T listener);
    }

    /** As the engine's, listeners hear on the main thread: a call from another thread is told there. */
    private <T> void forEach(Class<T> type, Call<T> call) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            m_handler.post(() -> forEach(type, call));
            return;
        }
        for (WeakReference<?> ref : m_listeners) {
            Object listener = ref.get();
            if (type.isInstance(listener)) {
                call.on(type.cast(listener));
            }
        }
    }
}
