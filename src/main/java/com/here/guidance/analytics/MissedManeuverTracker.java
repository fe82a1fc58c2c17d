package com.here.guidance.analytics;

import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.MatchedGeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.common.RoadElement;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.routing.RouteElement;
import com.here.android.mpa.routing.RouteElements;
import com.here.automotive.research.ResearchAnalyticsTracker;
import com.here.automotive.research.TrackEvent;
import com.here.components.analytics.automotive.Events;
import com.here.components.routing.Route;
import com.here.guidance.managers.GuidanceManager;
import com.here.guidance.managers.SimpleGuidanceManagerListener;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.preferences.PersistentValueChangeListener;

import com.google.common.collect.EvictingQueue;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tracks occasions when user deviated from the route, without generating new route.
 * When the user returns back to the route (within the path of original route), the tracker
 * sends an analytics event with the road ids, similar to map matcher.
 */
public class MissedManeuverTracker extends SimpleGuidanceManagerListener implements
        PositioningManager.OnPositionChangedListener,
        PersistentValueChangeListener<Boolean> {

    // deviations that collected more road elements than this are discarded
    public static final int MAX_ROAD_ELEMENTS_TO_COLLECT = 100;

    public static final int MAX_LAST_MANEUVERS_TO_REMEMBER = 2;
    // if we go offroad and there's no route calculation, we keep track of map matched traveled
    // road elements, in case we come back on road again. This way, in case we deviate and come back
    // on road without recalculating, we'll leave a detailed trace of where user went without route
    @NonNull
    public final RecentStrip m_recentStrip = new RecentStrip();

    @NonNull
    public final EvictingQueue<Maneuver> m_lastSeenManeuvers =
            EvictingQueue.create(MAX_LAST_MANEUVERS_TO_REMEMBER);
    // keys to the map are roadElementIds of original offroute positions
    @NonNull
    public final Map<List<String>, Deviation> m_routeDeviations = new HashMap<>();

    @NonNull
    public final GuidanceManager m_guidanceManager;
    @NonNull
    public final PositioningManager m_positioningManager;
    @NonNull
    public final ResearchAnalyticsTracker m_tracker;
    @NonNull
    public final BooleanPersistentValue m_improvementProgramEnabled;

    /**
     * Position updates, reroute handling and start/stop are posted to this handler, so they run
     * one at a time on the tracker's own thread.
     */
    @NonNull
    public final Handler m_handler;

    /**
     * Creates instance of MissedManeuverTracker.
     * Call to destroy if tracker is no longer needed.
     * @param tracker Analytics tracker
     * @param guidanceManager guidance mananger
     * @param positioningManager positioning manager to use for position updates
     * @param improvementProgramEnabled persistent value that manages the opt-in flag for improvement program
     */
    public MissedManeuverTracker(@NonNull final ResearchAnalyticsTracker tracker,
                                 @NonNull final GuidanceManager guidanceManager,
                                 @NonNull final PositioningManager positioningManager,
                                 @NonNull BooleanPersistentValue improvementProgramEnabled) {

        m_tracker = tracker;
        m_guidanceManager = guidanceManager;
        m_positioningManager = positioningManager;
        m_improvementProgramEnabled = improvementProgramEnabled;

        final HandlerThread handlerThread = new HandlerThread("Missed Maneuver Tracker Thread",
                1);
        handlerThread.start();
        m_handler = new Handler(handlerThread.getLooper());

        // Listeners are registered at construction; destroy() removes both and quits the looper.
        m_guidanceManager.addListener(this);
        m_improvementProgramEnabled.addListener(this);
    }

    /**
     * Listens for positions only while opted in and guidance is RUNNING. The position registration
     * holds this tracker only through a WeakReference.
     */
    private void start() {
        if (m_improvementProgramEnabled.get() &&
                m_guidanceManager.getGuidanceState() ==
                        GuidanceManager.State.RUNNING) {
            // Drops any earlier registration first, because start can be reached both from a state
            // change and from the opt-in flag.
            m_positioningManager.removeListener(MissedManeuverTracker.this);
            m_positioningManager.addListener(new WeakReference<>(this));
        }
    }

    /**
     * Pending deviations are discarded unreported; m_recentStrip and m_lastSeenManeuvers are kept.
     */
    private void stop() {

        m_routeDeviations.clear();
        m_positioningManager.removeListener(MissedManeuverTracker.this);
    }

    public void destroy() {

        m_guidanceManager.removeListener(this);
        m_improvementProgramEnabled.removeListener(this);
        // After quit, tasks still queued on the handler are not run, and later posts are not
        // executed.
        m_handler.post(() -> {
            stop();
            m_handler.getLooper().quit();
        });
    }

    /**
     * Checked before the new element is added, so a reported deviation can hold up to 101
     * elements. At 101 it is dropped on the next update.
     */
    private boolean shouldDiscardRoute(@NonNull Set<String> traveledRoadElements) {
        return traveledRoadElements.size() > MAX_ROAD_ELEMENTS_TO_COLLECT;
    }

    /**
     * @return distance to destination or -1
     */
    public static double getDestinationDistance(
            @Nullable GeoPosition position,
            @Nullable Route route) {

        // Returns -1 when the position is null or invalid, or when there is no route.
        return position != null && position.isValid() && route != null ?
                route.getDestination().distanceTo(position.getCoordinate()) :
                -1;
    }

    /**
     * Elements without an identifier are skipped, so the list can be shorter than the route. It is
     * empty when there is no route or no elements.
     */
    @NonNull
    public static List<String> getRoadElementIds(@Nullable Route route) {
        RouteElements routeElements = route != null ? route.getRouteElements() : null;
        if (routeElements == null) {
            return new ArrayList<>(); // empty list
        }
        List<RouteElement> elements = routeElements.getElements();
        List<String> result = new ArrayList<>(elements.size());
        for (RouteElement element : elements) {

            RoadElement roadElement = element.getRoadElement();

            if (roadElement != null && roadElement.getIdentifier() != null) {
                result.add(roadElement.getIdentifier().toString());
            }
        }
        return result;
    }

    /**
     * removes fields of future that are more than 2 ahead of given id
     * returns shortened list of route elements
     * @param elements        list of elementsIds
     * @param roadElementId starting point
     * @return               shortened list of same ids
     */
    @NonNull
    public static List<String> removeFutureRoadElements(@NonNull List<String> elements,
                                                        @Nullable String roadElementId) {
        // Example: [a,b,c,d,e] with id b gives index 1, plus 2 is 3, so the result is [a,b,c]. An
        // unknown id returns the list itself; otherwise the result is a subList view. The first
        // occurrence of a repeated id decides the cut.
        int index = elements.indexOf(roadElementId);
        if (index == -1) {
            return elements;
        }
        index += 2;
        return elements.subList(0, Math.min(index, elements.size()));
    }

    /**
     * removes fields of past that are more than 2 older than given id
     * returns shortened list of route elements
     * @param elements        list of elementsIds
     * @param roadElementId starting point
     * @return               shortened list
     */
    @NonNull
    public static List<String> removePastRoadElements(@NonNull List<String> elements,
                                                      @Nullable String roadElementId) {

        // Example: [a,b,c,d,e] with id d gives index 3, minus 2 is 1, so the result is [b,c,d,e].
        // A null or unknown id returns the whole list.
        int fromIndex = elements.indexOf(roadElementId);
        if (fromIndex == -1) {
            return elements;
        }
        fromIndex -= 2;
        return elements.subList(Math.max(0, fromIndex), elements.size());
    }

    private boolean isBackOnRoute(@NonNull String matchedRoadElementId,
                                  @NonNull List<String> destinationRoadElementIds) {

        return destinationRoadElementIds.contains(matchedRoadElementId);
    }

    private void logMissedManeuverEvent(@NonNull List<String> routeRoadElementIds,
                                        @NonNull Deviation deviation) {

        TrackEvent event = Events.missedManeuver(
                routeRoadElementIds,
                deviation.traveledRoadElements,
                deviation.startTime,
                m_guidanceManager.getSessionId(),
                deviation.lastManeuvers);
        m_tracker.track(event);
    }

    private void logReroute(@Nullable Route route,
                            @Nullable GeoPosition firstOffRoutePosition, @Nullable String guidanceSessionId,
                            @NonNull List<Maneuver> lastManeuvers) {

        TrackEvent event = Events.reroute(
                firstOffRoutePosition,
                getDestinationDistance(firstOffRoutePosition, route),
                guidanceSessionId,
                lastManeuvers);
        m_tracker.track(event);
    }

    @Override
    public void onGuidanceStateChanged(final GuidanceManager.State state) {

        // do not register any events if the feature is not enabled
        if (!m_improvementProgramEnabled.get()) {
            return;
        }

        // While opted out, this returns before posting, so a FINISHED state does not call stop().
        // Turning the opt-in off runs stop() instead.
        m_handler.post(() -> {
            if (state == GuidanceManager.State.RUNNING) {
                start();
            } else if (state == GuidanceManager.State.FINISHED) {
                stop();
            }
        });
    }

    @Override
    public void onNewInstruction(Maneuver maneuver) {
        // Posted to the handler, where readers copy m_lastSeenManeuvers before keeping it.
        m_handler.post(() -> m_lastSeenManeuvers.add(maneuver));
    }

    @Override
    public void onPositionUpdated(PositioningManager.LocationMethod locationMethod, final GeoPosition geoPosition,
                                  final boolean isMapMatched) {

        m_handler.post(() -> {

            if (!isMapMatched) {
                return;
            }

            // The cast relies on isMapMatched being true, as checked above.
            MatchedGeoPosition position = (MatchedGeoPosition) geoPosition;
            RoadElement roadElement = position.getRoadElement();

            if (roadElement == null || roadElement.getIdentifier() == null) {
                return;
            }

            String matchedRoadElementId = roadElement.getIdentifier().toString();
            // Updated for every matched position, before deviations exist, so findWhereWeLeftRoad
            // can see roads driven before the reroute began.
            m_recentStrip.update(matchedRoadElementId);

            // not thread safe!
            Iterator<Map.Entry<List<String>, Deviation>> it =
                    m_routeDeviations.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<List<String>, Deviation> entry = it.next();

                List<String> destinationIds = entry.getKey();
                Deviation deviation = entry.getValue();
                LinkedHashSet<String> traveledRoadElements =
                        deviation.traveledRoadElements;

                if (shouldDiscardRoute(traveledRoadElements)) {
                    it.remove();
                    continue;
                }
                traveledRoadElements.add(matchedRoadElementId);

                // Ends a deviation on the first matched element found anywhere in the kept
                // original route. That element is already in traveledRoadElements.
                if (isBackOnRoute(matchedRoadElementId, destinationIds)) {
                    // back on original route, report it and end analytics
                    List<String> originalRoadElementIds =
                            removeFutureRoadElements(destinationIds, matchedRoadElementId);
                    logMissedManeuverEvent(originalRoadElementIds, deviation);
                    it.remove();
                }
            }
        });
    }

    // maintain the listener for position changes

    @Override
    public void onPositionFixChanged(PositioningManager.LocationMethod locationMethod, PositioningManager.LocationStatus locationStatus) {
        // do nothing
    }

    // listener for the improvement program opt-in field

    @Override
    public void onPreferenceValueChanged(Boolean enabled) {

        // Enabling starts listening only if guidance is already RUNNING. Disabling drops pending
        // deviations.
        m_handler.post(() -> {

            if (enabled) {
                start();
            } else {
                stop();
            }
        });

    }

    @Override
    public void onRerouteBegin() {

        // do not report this unless enabled
        if (!m_improvementProgramEnabled.get()) {
            return;
        }

        m_handler.post(() -> {

            Route route = m_guidanceManager.getRoute();

            // The reroute event is sent whether or not a deviation is tracked afterwards.
            logReroute(route,
                    m_positioningManager.getPosition(),
                    m_guidanceManager.getSessionId(),
                    // get copy of the list as m_lastSeenManeuvers keeps getting updated
                    new ArrayList<>(m_lastSeenManeuvers));

            // given current route, collect route elements to check if we'll ever come back on this
            // original route (even if we reroute, the original route can still be accessed so
            // it makes sense to track it)
            List<String> destinationRoadElementIds = getRoadElementIds(route);

            // check if we've been on roadElements we planned to go through. We might have left the
            // route long before reroute and come back without rerouting, in which case we might
            // not have any roads tracked
            String matchedRoadElementId = m_recentStrip.findWhereWeLeftRoad(destinationRoadElementIds);
            // If the strip never touched the route, matchedRoadElementId is null and every route
            // element is kept.
            List<String> originalRoadElements =
                    removePastRoadElements(destinationRoadElementIds, matchedRoadElementId);

            // Empty only when the route had no identified road elements; nothing is tracked then.
            if (!originalRoadElements.isEmpty()) {
                List<String> previouslyTraveledRoadElements =
                        m_recentStrip.getPastRoadElements(matchedRoadElementId);
                Deviation deviation = new Deviation();
                deviation.traveledRoadElements.addAll(previouslyTraveledRoadElements);
                deviation.lastManeuvers = new ArrayList<>(m_lastSeenManeuvers);
                // The key is a subList view of destinationRoadElementIds, which is never changed
                // afterwards, so its hash stays stable. An equal key replaces the earlier
                // deviation.
                m_routeDeviations.put(originalRoadElements, deviation);
            }
        });
    }

    /**
     * traveledRoadElements keeps driving order and ignores repeats, so a road driven twice counts
     * once toward the limit. startTime is the moment of creation in onRerouteBegin.
     */
    public static class Deviation {
        public final LinkedHashSet<String> traveledRoadElements = new LinkedHashSet<>();
        public final Date startTime = new Date();
        public List<Maneuver> lastManeuvers;

        private Deviation() {}
    }
}
