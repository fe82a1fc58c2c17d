/*
 * Builds maneuver notifications from navigation guidance and positioning events and sends them
 * through HereNotificationDispatcher, choosing a vibration and light profile for each send. The
 * holder registers itself with the guidance manager, the positioning manager and a tunnel
 * extrapolation updater, and, for pedestrian guidance, listens to a street name manager. Each
 * event first refreshes the cached next maneuver and its distance, then runs a small state machine
 * over ManeuverVibrationStatus that decides whether the one notification it sends vibrates,
 * subtly, fully or not at all. In parallel it asks a MapSvgBuilder for an SVG picture of the next
 * maneuver and prefetches the one after it, caching results by maneuver hash so later
 * notifications can attach them. Vibration and light profiles are set only for the duration of a
 * single send and cleared right after, and a delayed runnable dismisses the notification after
 * guidance ends unless guidance starts running again.
 */
package com.here.guidance.background;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.common.Size;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.internal.MapSvgBuilder;
import com.here.android.mpa.internal.MapSvgBuilderConfig;
import com.here.android.mpa.routing.Maneuver;
import com.here.android.mpa.search.Address;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.core.HereIntent;
import com.here.components.data.LocationPlaceLink;
import com.here.components.guidance.R;
import com.here.components.routing.FormattedRouteData;
import com.here.components.routing.ManeuverInstructions;
import com.here.components.routing.ManeuverResources;
import com.here.components.routing.MpaManeuver;
import com.here.components.routing.Route;
import com.here.components.routing.TransportMode;
import com.here.components.sap.LightProfile;
import com.here.components.sap.SapService;
import com.here.components.sap.VibrationProfile;
import com.here.components.units.DurationFormatter;
import com.here.components.utils.Strings;
import com.here.experience.HereNotificationDispatcher;
import com.here.guidance.SimpleTunnelExtrapolationListener;
import com.here.guidance.TunnelExtrapolationUpdater;
import com.here.guidance.companion.ManeuverNotificationData;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.managers.GuidanceManager;
import com.here.guidance.managers.StreetNameManager;
import com.here.guidance.utils.DistanceStringFormatter;
import com.here.guidance.utils.ManeuverHelper;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NotificationHolder implements
        GuidanceManager.GuidanceManagerListener,
        PositioningManager.OnPositionChangedListener {
    public static final String LOG_TAG = NotificationHolder.class.getSimpleName();

    /**
     * Turns GeoPosition speed into the scale the km/h speed thresholds use; for example 20 × 3.6
     * gives 72, which passes the highway minimum of 70.
     */
    public static final double MPS_TO_KMH_MODIFIER = 3.6;

    /**
     * Ordinal used in the drawable name when the next maneuver has no icon, which yields
     * "maneuver_icon_46".
     */
    public static final int QUESTION_MARK_ICON_ID = 46;
    /**
     * Milliseconds handed to Handler.postDelayed in onGuidanceEnded; a later change to RUNNING
     * removes the pending runnable before it fires.
     */
    public static final int DISMISS_NOTIFICATION_DELAY = 5000;

    /**
     * A car instruction whose maneuver is between this and the highway distance starts in city
     * subtle mode; below it the status stays as set by the caller.
     */
    public static final int SUBTLE_VIBRATION_THRESHOLD = 400;

    /**
     * When a new car instruction's maneuver is at least this far away, the state machine starts in
     * highway subtle mode, e.g. 1500 selects SUBTLE_VIBRATION_ON_HIGHWAY while 800 selects
     * SUBTLE_VIBRATION_IN_CITY.
     */
    @VisibleForTesting
    public static final int CAR_MINIMUM_HIGHWAY_DISTANCE_TO_NEXT_MANEUVER = 1200;
    /**
     * Floor for the speed-derived "now" vibration distance, so slow driving still vibrates at
     * least this far before the maneuver.
     */
    public static final int CAR_MINIMUM_DISTANCE_FOR_NOW_MANEUVER_VIBRATION = 60;

    /**
     * In highway mode the subtle vibration needs the maneuver within this distance; once inside it
     * without enough speed, the status falls back to city mode.
     */
    @VisibleForTesting
    public static final int CAR_MINIMUM_HIGHWAY_DISTANCE_FOR_MANEUVER_VIBRATION = 1000;
    /**
     * Compared with the km/h speed from the latest position; at 70 or more the highway subtle
     * vibration may fire.
     */
    public static final int CAR_MINIMUM_HIGHWAY_SPEED_FOR_MANEUVER_VIBRATION = 70;
    /**
     * A roundabout maneuver within this distance triggers the full vibration from onManeuverEvent
     * and from both roundabout states.
     */
    public static final int ROUNDABOUT_VIBRATION_HANDLING_THRESHOLD = 60;

    /**
     * The car "now" distance is speed in km/h times this, e.g. 45 km/h gives 90 and 20 km/h gives
     * 40, which is then raised to the 60 floor.
     */
    public static final int SPEED_TO_DISTANCE_MULTIPLIER = 2;

    /**
     * Set from the GPS location status in updateGpsStatus; it switches the icon, the road name
     * text and the fallback vibration profile to their GPS-lost forms.
     */
    public boolean m_showGpsLost;
    /**
     * Becomes true only in onGuidanceEnded when the guidance manager reports arrival, and is reset
     * by every guidance state change.
     */
    public boolean m_destinationReached;

    /**
     * Heading from the first to the second route geometry point, taken when guidance starts
     * running and sent with each notification.
     */
    public double m_startDirection;

    @NonNull
    public final Context m_context;
    @NonNull
    public final GuidanceManager m_guidanceManager;
    /**
     * Registered through a WeakReference in the constructor, which by itself does not keep this
     * holder reachable.
     */
    public final PositioningManager m_positioningManager;

    /**
     * Non-null only while sendToAllChannelsWithVibration is sending; a null value is sent as
     * NO_VIBRATION, and canShowSvgMap reads it to allow car SVG maps on turn vibrations.
     */
    @Nullable
    public VibrationProfile m_vibrationProfile;
    /**
     * LIGHT_UP only around a single send; pedestrian notifications always get NO_LIGHT from
     * getManeuverNotificationData.
     */
    @NonNull
    public LightProfile m_lightProfile;
    @NonNull
    public final StreetNameManager m_streetNameManager;
    @NonNull
    public final DistanceStringFormatter m_distanceFormatter;
    @NonNull
    public final ManeuverResources m_maneuverResources;
    /**
     * Updated by onGuidanceStateChanged and forced to FINISHED by onGuidanceEnded; position,
     * tunnel and fix events are ignored unless it is RUNNING.
     */
    @NonNull
    public GuidanceManager.State m_guidanceState;
    /**
     * Current step of the vibration state machine run by handleNotificationsWithVibrationProfile;
     * new instructions and state changes reset it to GET_SPEED, and any full vibration moves it to
     * NOTIFICATION_SHOWN.
     */
    @NonNull
    public ManeuverVibrationStatus m_maneuverVibrationStatus;

    /**
     * In city subtle and roundabout pending modes, a subtle vibration fires once the maneuver is
     * at or below this distance.
     */
    @VisibleForTesting
    public static final int ISSUE_SUBTLE_VIBRATION_DISTANCE = 300;

    /**
     * Created when guidance starts running and cleared when it ends, so the delayed dismissal
     * builds its data without an intent.
     */
    public PendingIntent m_pendingIntent;
    /**
     * Captured when guidance starts running and set to null when it ends, so every pedestrian and
     * car check fails afterwards.
     */
    public TransportMode m_transportMode;

    /**
     * Intern representation for the next maneuver.
     */
    public Maneuver m_nextManeuver;

    /**
     * Contains the last unique m_nextManeuver which was assigned.
     */
    @Nullable
    public Maneuver m_previousNextManeuver;
    /**
     * Distance to the next maneuver as last read from the guidance manager; -1 marks no value
     * after a state change or dismissal, and onPositionUpdated compares against it to skip
     * unchanged positions.
     */
    public int m_nextManeuverDistance;
    /**
     * Distance at which the car "now" vibration fires, computed once per instruction in the
     * GET_SPEED step; -1 until then and again after each full vibration.
     */
    public long m_carNowManeuverVibrationDistance;
    /**
     * Pedestrian street name from the street name listener; an empty value makes
     * getCurrentStreetName fall back to the next street named on the route.
     */
    @Nullable
    public String m_currentStreetName;

    /**
     * Created with the looper of the constructing thread; it only runs the delayed dismissal.
     */
    public final Handler m_handler;

    /**
     * Pixel size of the requested SVG map, passed to setSvgSize as 360 by 216.
     */
    @SuppressWarnings("checkstyle:magicNumber")
    public static final int SVG_MAP_WIDTH = 360;
    @SuppressWarnings("checkstyle:magicNumber")
    public static final int SVG_MAP_HEIGHT = 216;
    @SuppressWarnings("checkstyle:magicNumber")
    public static final int SVG_MAP_MARGIN = 50;
    public static final int SVG_MAP_ARROW_COLOR = Color.WHITE;

    /**
     * We do the parsing for the colors only once at startup and leave them static for all
     * subsequent SVG map requests.
     */
    public static final int SVG_MAP_ARROW_OUTLINE_COLOR =
            Color.parseColor("#010b1e");
    public static final int SVG_MAP_ROUTE_COLOR =
            Color.parseColor("#00908a");
    public static final int SVG_MAP_STREET_COLOR =
            Color.parseColor("#273142");

    /**
     * Set when a notification could show an SVG map but the cache had none yet, which keeps
     * canShowSvgMap true for car guidance so later sends look again; cleared on a cache hit and on
     * every setNextManeuver.
     */
    public boolean m_svgMapUpdateRequested;
    /**
     * Count of distinct next maneuvers seen during this guidance, bumped in setNextManeuver and
     * reset to 0 when guidance ends; sent as the maneuver position.
     */
    public int m_routeManeuverPosition;

    /**
     * In-flight SVG requests, from the builder's request id to the maneuver hash; an entry is
     * removed when its successful result arrives and all are dropped when guidance ends.
     */
    @NonNull
    public final Map<Integer, String> m_nextManeuverSvgMapRequests =
            new ConcurrentHashMap<>();

    /**
     * Finished SVG maps keyed by maneuver hash; notifications read from it and the builder
     * listener writes to it, and it is cleared when guidance ends.
     */
    @NonNull
    public final Map<String, String> m_nextManeuverSvgMap =
            new ConcurrentHashMap<>();

    /**
     * Icons that resolveVibrationProfile maps to TURN_RIGHT; this list is checked before the
     * left-hand one.
     */
    @NonNull
    public List<Maneuver.Icon> m_rightHandSideActionsList =
            Arrays.asList(Maneuver.Icon.UTURN_RIGHT,
                          Maneuver.Icon.KEEP_RIGHT,
                          Maneuver.Icon.LIGHT_RIGHT,
                          Maneuver.Icon.QUITE_RIGHT,
                          Maneuver.Icon.HEAVY_RIGHT,
                          Maneuver.Icon.ENTER_HIGHWAY_LEFT_LANE,
                          Maneuver.Icon.LEAVE_HIGHWAY_RIGHT_LANE,
                          Maneuver.Icon.HIGHWAY_KEEP_RIGHT,
                          Maneuver.Icon.ROUNDABOUT_1,
                          Maneuver.Icon.ROUNDABOUT_2,
                          Maneuver.Icon.ROUNDABOUT_3,
                          Maneuver.Icon.ROUNDABOUT_4,
                          Maneuver.Icon.ROUNDABOUT_5,
                          Maneuver.Icon.ROUNDABOUT_6,
                          Maneuver.Icon.ROUNDABOUT_7,
                          Maneuver.Icon.ROUNDABOUT_8,
                          Maneuver.Icon.ROUNDABOUT_9,
                          Maneuver.Icon.ROUNDABOUT_10,
                          Maneuver.Icon.ROUNDABOUT_11,
                          Maneuver.Icon.ROUNDABOUT_12);

    /**
     * Icons that resolveVibrationProfile maps to TURN_LEFT when the icon is not in the right-hand
     * list.
     */
    @NonNull
    public List<Maneuver.Icon> m_leftHandSideActionsList =
            Arrays.asList(Maneuver.Icon.UTURN_LEFT,
                          Maneuver.Icon.KEEP_LEFT,
                          Maneuver.Icon.LIGHT_LEFT,
                          Maneuver.Icon.QUITE_LEFT,
                          Maneuver.Icon.HEAVY_LEFT,
                          Maneuver.Icon.ENTER_HIGHWAY_RIGHT_LANE,
                          Maneuver.Icon.LEAVE_HIGHWAY_LEFT_LANE,
                          Maneuver.Icon.HIGHWAY_KEEP_LEFT,
                          Maneuver.Icon.ROUNDABOUT_1_LH,
                          Maneuver.Icon.ROUNDABOUT_2_LH,
                          Maneuver.Icon.ROUNDABOUT_3_LH,
                          Maneuver.Icon.ROUNDABOUT_4_LH,
                          Maneuver.Icon.ROUNDABOUT_5_LH,
                          Maneuver.Icon.ROUNDABOUT_6_LH,
                          Maneuver.Icon.ROUNDABOUT_7_LH,
                          Maneuver.Icon.ROUNDABOUT_8_LH,
                          Maneuver.Icon.ROUNDABOUT_9_LH,
                          Maneuver.Icon.ROUNDABOUT_10_LH,
                          Maneuver.Icon.ROUNDABOUT_11_LH,
                          Maneuver.Icon.ROUNDABOUT_12_LH);

    /**
     * Icons whose SVG request sets the arrow head radius constraint to 0; every other icon gets
     * 83.
     */
    @NonNull
    public final List<Maneuver.Icon> m_disabledArrowHeadRadiusConstraint =
            Arrays.asList(Maneuver.Icon.UTURN_RIGHT,
                          Maneuver.Icon.UTURN_LEFT,
                          Maneuver.Icon.QUITE_RIGHT,
                          Maneuver.Icon.HEAVY_RIGHT,
                          Maneuver.Icon.QUITE_LEFT,
                          Maneuver.Icon.HEAVY_LEFT);

    /**
     * Outside pedestrian guidance, only maneuvers with one of these icons get an SVG map
     * requested.
     */
    @NonNull
    public final List<Maneuver.Icon> m_enabledSvgRenderingIcons =
            Arrays.asList(Maneuver.Icon.HEAVY_LEFT,
                          Maneuver.Icon.HEAVY_RIGHT,
                          Maneuver.Icon.LIGHT_LEFT,
                          Maneuver.Icon.LIGHT_RIGHT,
                          Maneuver.Icon.QUITE_LEFT,
                          Maneuver.Icon.QUITE_RIGHT);

    /**
     * Posted by onGuidanceEnded; it dismisses the notification described by freshly built data,
     * then clears the maneuver and distance so a later send starts from nothing.
     */
    @NonNull
    public final Runnable m_dismissNotificationsRunnable = new Runnable() {
        @Override
        public void run() {
            HereNotificationDispatcher.getInstance()
                    .dismiss(getManeuverNotificationData());
            setNextManeuver(null);
            m_nextManeuverDistance = -1;
        }
    };

    /**
     * Registered only while pedestrian guidance runs; a new address is reduced to its street and
     * handled like a street name update.
     */
    @NonNull
    public final StreetNameManager.AddressListener m_streetNameListener =
            new StreetNameManager.AddressListener() {
                @Override
                public void onNewAddress(@NonNull Address address) {
                    onNewStreetName(address.getStreet());
                }

                @Override
                public void onNewStreetName(@Nullable String streetName) {
                    // Only a non-null name that differs from the current one triggers a send, so
                    // repeated reports of the same street cause no new notification.
                    if (streetName != null
                            && !streetName.equals(m_currentStreetName)) {
                        m_currentStreetName = streetName;
                        sendToAllChannels();
                    }
                }

                @Override
                public void onReverseGeocodeError() {
                    // Clearing the name makes getCurrentStreetName fall back to the route on the
                    // next send; no notification is sent here.
                    m_currentStreetName = "";
                }

                @Override
                public void onUnknownAddress() {
                    //empty
                }
            };

    /**
     * Pulls the collaborators from their singletons; checkNotNull fails at construction if the
     * guidance lifecycle does not yet provide a manager.
     */
    public NotificationHolder(@NonNull final Context context) {
        this(
                context,
                Preconditions.checkNotNull(GuidanceLifecycleManager.INSTANCE
                        .getGuidanceManager()),
                Preconditions.checkNotNull(GuidanceLifecycleManager.INSTANCE
                        .getTunnelExtrapolationUpdater()),
                Preconditions.checkNotNull(GuidanceLifecycleManager.INSTANCE
                        .getStreetNameManager()),
                Preconditions.checkNotNull(PositioningManager.getInstance()),
                GeneralPersistentValueGroup.getInstance(),
                new ManeuverResources(context),
                new MapSvgBuilder(),
                createMapSvgConfig()
        );
    }

    /**
     * While guidance runs, refreshes the maneuver data and runs the vibration state machine with
     * the positioning manager's current position; unlike onPositionUpdated it does not first check
     * whether the distance changed.
     */
    @NonNull
    public final SimpleTunnelExtrapolationListener m_tunnelExtrapolationListener =
            new SimpleTunnelExtrapolationListener() {
                @Override
                public void onTunnelPositionUpdated() {
                    if (m_guidanceState == GuidanceManager.State.RUNNING) {
                        updateManeuverData();
                        handleNotificationsWithVibrationProfile(
                                m_positioningManager.getPosition());
                        Log.v(LOG_TAG, "onTunnelPositionUpdated");
                    }
                }
            };

    /**
     * Field initializers, including the listener fields declared further down, run before this
     * body in Java, so the listeners passed below are already built.
     */
    @VisibleForTesting
    public NotificationHolder(
            @NonNull final Context context,
            @NonNull final GuidanceManager guidanceManager,
            @NonNull final TunnelExtrapolationUpdater tunnelExtrapolationUpdater,
            @NonNull final StreetNameManager streetNameManager,
            @NonNull final PositioningManager positioningManager,
            @NonNull final GeneralPersistentValueGroup persistentValueGroup,
            @NonNull final ManeuverResources maneuverResources,
            @NonNull final MapSvgBuilder mapSvgBuilder,
            @NonNull final MapSvgBuilderConfig mapSvgBuilderConfig) {
        m_context = context;
        m_handler = new Handler();
        m_distanceFormatter = new DistanceStringFormatter(context, persistentValueGroup);
        m_guidanceManager = guidanceManager;
        // The state is read after registering, so a change reported between the two calls is not
        // lost.
        m_guidanceManager.addListener(this);
        m_guidanceState = m_guidanceManager.getGuidanceState();

        tunnelExtrapolationUpdater.addListener(m_tunnelExtrapolationListener);
        m_streetNameManager = streetNameManager;

        m_positioningManager = positioningManager;
        // Positions arrive through onPositionUpdated and onPositionFixChanged.
        m_positioningManager.addListener(new WeakReference<>(this));

        m_maneuverResources = maneuverResources;
        m_maneuverVibrationStatus = ManeuverVibrationStatus.GET_SPEED;
        m_carNowManeuverVibrationDistance = -1;
        m_vibrationProfile = null;
        m_lightProfile = LightProfile.NO_LIGHT;

        m_mapSvgBuilder = mapSvgBuilder;
        // The builder reports results to m_mapSvgBuilderListener, which fills the SVG cache and
        // prefetches the next maneuver's map.
        m_mapSvgBuilder.setListener(m_mapSvgBuilderListener);
        m_mapSvgBuilderConfig = mapSvgBuilderConfig;

        // Must run last because replaying a running guidance uses every field set above.
        updateInstructionAndStateIfGuidanceIsRunning();
    }

    /**
     * The cast truncates, e.g. 47.9 km/h gives 95; anything under 30 km/h ends at the 60 floor.
     */
    private void calculateCarManeuverNotificationDistance(final double speed) {
        m_carNowManeuverVibrationDistance = (long) (speed * SPEED_TO_DISTANCE_MULTIPLIER);
        if (m_carNowManeuverVibrationDistance < CAR_MINIMUM_DISTANCE_FOR_NOW_MANEUVER_VIBRATION) {
            m_carNowManeuverVibrationDistance = CAR_MINIMUM_DISTANCE_FOR_NOW_MANEUVER_VIBRATION;
        }
    }

    /**
     * Only car guidance is affected: a maneuver at 1500 selects highway mode, one at 800 selects
     * city mode, and one at 250 leaves the current status unchanged.
     */
    private void calculateVibrationStatusForSubtleVibration() {
        if (m_transportMode == TransportMode.CAR) {
            if (m_nextManeuverDistance >= CAR_MINIMUM_HIGHWAY_DISTANCE_TO_NEXT_MANEUVER) {
                m_maneuverVibrationStatus = ManeuverVibrationStatus.SUBTLE_VIBRATION_ON_HIGHWAY;
            } else if (m_nextManeuverDistance >= SUBTLE_VIBRATION_THRESHOLD) {
                m_maneuverVibrationStatus = ManeuverVibrationStatus.SUBTLE_VIBRATION_IN_CITY;
            }
        }
    }

    /**
     * Pedestrian notifications always look for an SVG map; car ones only while a turn vibration is
     * being sent or after an earlier send found the cache empty.
     */
    private boolean canShowSvgMap() {
        if (m_transportMode == TransportMode.PEDESTRIAN) {
            return true;
        } else {
            return m_vibrationProfile == VibrationProfile.TURN_RIGHT
                    || m_vibrationProfile == VibrationProfile.TURN_LEFT
                    || getIsSvgMapUpdateRequested();
        }
    }

    /**
     * Static so the convenience constructor can call it in its this(...) arguments, where instance
     * methods are not yet usable; road widths shrink from road class 1 to 5, and the route line
     * uses the widest width.
     */
    @SuppressWarnings("checkstyle:magicNumber")
    public static MapSvgBuilderConfig createMapSvgConfig() {
        final double SVG_MAP_ZOOM_LEVEL = 17.0;
        final int SVG_MAP_ARROW_SIDE_LENGTH_IN_PIXELS = 90;
        final int SVG_MAP_RADIUS_OF_MAP_ZOOM_AREA_IN_PIXELS = 100;

        final int MAX_ROAD_WIDTH = 14;
        final int MID_ROAD_WIDTH = 12;
        final int MIN_ROAD_WIDTH = 11;
        final int LINK_ROAD_WIDTH = 10;
        final int SIDE_ROAD_WIDTH = 6;

        MapSvgBuilderConfig mapSvgBuilderConfig = new MapSvgBuilderConfig();
        mapSvgBuilderConfig.setSvgSize(new Size(SVG_MAP_WIDTH, SVG_MAP_HEIGHT));
        mapSvgBuilderConfig.setZoomLevel(SVG_MAP_ZOOM_LEVEL);
        mapSvgBuilderConfig.setRadius(SVG_MAP_RADIUS_OF_MAP_ZOOM_AREA_IN_PIXELS);
        mapSvgBuilderConfig.setArrowSize(new Size(32, 28));
        mapSvgBuilderConfig.setArrowLength(SVG_MAP_ARROW_SIDE_LENGTH_IN_PIXELS);
        mapSvgBuilderConfig.setArrowColor(SVG_MAP_ARROW_COLOR);
        mapSvgBuilderConfig.setOutlineColor(SVG_MAP_ARROW_OUTLINE_COLOR);
        mapSvgBuilderConfig.setOutlineWidth(1);
        mapSvgBuilderConfig.setRouteColor(SVG_MAP_ROUTE_COLOR);
        mapSvgBuilderConfig.setRouteLineWidth(MAX_ROAD_WIDTH);
        mapSvgBuilderConfig.setStreetColor(SVG_MAP_STREET_COLOR);
        mapSvgBuilderConfig.setRoadWidth(MapSvgBuilderConfig.RoadClass.ROAD_CLASS_1, MAX_ROAD_WIDTH);
        mapSvgBuilderConfig.setRoadWidth(MapSvgBuilderConfig.RoadClass.ROAD_CLASS_2, MID_ROAD_WIDTH);
        mapSvgBuilderConfig.setRoadWidth(MapSvgBuilderConfig.RoadClass.ROAD_CLASS_3, MIN_ROAD_WIDTH);
        mapSvgBuilderConfig.setRoadWidth(MapSvgBuilderConfig.RoadClass.ROAD_CLASS_4, LINK_ROAD_WIDTH);
        mapSvgBuilderConfig.setRoadWidth(MapSvgBuilderConfig.RoadClass.ROAD_CLASS_5, SIDE_ROAD_WIDTH);
        return mapSvgBuilderConfig;
    }

    /**
     * Uses the guidance manager's current transport mode; pedestrians continuing on a street get
     * that street, otherwise the maneuver's street with a route fallback when empty; cars get the
     * maneuver's street and any other mode an empty string.
     */
    @NonNull
    private String determineNextRoadName() {
        if (m_guidanceManager.getTransportMode() == TransportMode.PEDESTRIAN) {
            if (showContinue()) {
                return getCurrentStreetName();
            } else {
                String streetName = getStreetName();
                return TextUtils.isEmpty(streetName) ? determineStreetNameFromRoute() : streetName;
            }
        } else if (m_guidanceManager.getTransportMode() == TransportMode.CAR) {
            return getStreetName();
        } else {
            return "";
        }
    }

    @NonNull
    private String determineStreetNameFromRoute() {
        return ManeuverHelper.getNextAvailableStreetNameOnRoute(m_context, m_guidanceManager,
                                                                false);
    }

    /**
     * Adds the duration to the current time truncated to the whole minute, so the arrival time
     * also lands on a minute boundary.
     */
    private long getArrivalTime() {
        long time = getDurationTime();

        return getCurrentTime() + time;
    }

    /**
     * Empty when there is no next maneuver; otherwise the instruction text that ManeuverResources
     * builds for the wrapped maneuver.
     */
    private String getBottomLine() {
        String bottomLine = "";
        final Maneuver nextManeuver = getNextManeuver();
        if (nextManeuver != null) {
            final MpaManeuver maneuver = new MpaManeuver(nextManeuver);
            bottomLine = m_maneuverResources.getManeuverInstruction(maneuver);
        }
        return bottomLine;
    }

    @NonNull
    private String getCurrentStreetName() {
        return TextUtils.isEmpty(m_currentStreetName)
                ? determineStreetNameFromRoute()
                : m_currentStreetName;
    }

    /**
     * Starts from the guidance time to arrival; for car guidance with a positive time it is
     * rounded and the rounded traffic delay is added when traffic and online connection are both
     * enabled; pedestrian time stays raw; a non-positive time falls back to the rounded route
     * duration without traffic, or 0 when the route has none.
     */
    private long getDurationTime() {
        long time = m_guidanceManager.getTimeToArrival();
        long extraTimeBecauseOfTraffic = 0;

        final boolean trafficEnabled =
                GeneralPersistentValueGroup.getInstance().TrafficEnabled.get();

        // The traffic delay is read for any transport mode but only added in the car branch below.
        if (trafficEnabled && GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()) {
            final long trafficDelay = m_guidanceManager.getTrafficDelay(time);
            if (trafficDelay > 0) {
                extraTimeBecauseOfTraffic = DurationFormatter.roundToNearestMinute(trafficDelay);
            }
        }

        if (time > 0) {
            if (m_guidanceManager.getTransportMode() == TransportMode.CAR) {
                time = DurationFormatter.roundToNearestMinute(time) + extraTimeBecauseOfTraffic;
            }
        } else {
            final Route route = m_guidanceManager.getRoute();
            if (route != null && route.getDurationInMilliSeconds() > 0) {
                time = DurationFormatter.roundToNearestMinute(route.getDurationInMilliSeconds());
            } else {
                time = 0;
            }
        }
        return time;
    }

    /**
     * Seconds and milliseconds are zeroed so arrival times derived from it are whole minutes.
     */
    @VisibleForTesting
    public long getCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Empty when there is no destination or it has no name.
     */
    @NonNull
    public String getDestinationName() {
        LocationPlaceLink destination = m_guidanceManager.getDestination();

        if (destination == null) {
            return "";
        }
        return Strings.nullToEmpty(destination.getName());
    }

    /**
     * Priority is rerouting, then GPS lost, both skipped once the destination is reached, then the
     * maneuver icon; the name ends with the Maneuver.Icon ordinal, e.g. ordinal 5 gives
     * "maneuver_icon_5", so reordering that enum changes the drawable names, and no maneuver gives
     * an empty string.
     */
    public String getIconIdentifier() {
        String drawableName = "";
        int iconId = QUESTION_MARK_ICON_ID;
        if (!m_destinationReached) {
            if (m_guidanceManager.isRerouting()) {
                return "maneuver_icon_reroute";
            } else if (m_showGpsLost) {
                return "maneuver_icon_gps_lost";
            }
        }
        Maneuver maneuver = getNextManeuver();
        if (maneuver != null) {
            Maneuver.Icon icon = maneuver.getIcon();

            if (icon != null) {
                iconId = icon.ordinal();
            }
            boolean showContinue;
            // Pedestrian and car guidance use different rules to decide that the user just keeps
            // going on the current road.
            if (m_transportMode == TransportMode.PEDESTRIAN) {
                showContinue = showContinue();
            } else {
                showContinue = ManeuverHelper.showContinueOnRoad(m_guidanceManager,
                        m_positioningManager, maneuver);
            }
            if (showContinue) {
                // A continue case always shows icon 0, whatever the maneuver's own icon is.
                iconId = 0;
            }
            drawableName = "maneuver_icon_" + iconId;
        }
        return drawableName;
    }

    /**
     * Snapshot of the current state for one send; it also has side effects, toggling the SVG
     * request flag and forcing NO_LIGHT for pedestrians, and it is built for every send and for
     * the delayed dismissal.
     */
    @NonNull
    public ManeuverNotificationData getManeuverNotificationData() {
        ManeuverNotificationData notificationData = new ManeuverNotificationData();
        notificationData.setNextManeuverDistanceFormatted(getNextManeuverDistanceFormatted());
        notificationData.setNextManeuverDistance(m_nextManeuverDistance);
        notificationData.setNextManeuverInstruction(getBottomLine());
        notificationData.setNextRoadName(getNextRoadName());
        notificationData.setManeuverIconIdentifier(getIconIdentifier());
        notificationData.setTransportMode(m_transportMode);
        notificationData.setPendingIntent(m_pendingIntent);
        notificationData.setIsDestinationReached(m_destinationReached);
        notificationData.setIsRerouting(m_guidanceManager.isRerouting());
        notificationData.setIsGpsLost(m_showGpsLost);
        notificationData.setStartCoordinates(getStartCoordinates());
        notificationData.setEndCoordinates(getEndCoordinates());
        notificationData.setStartDirection(m_startDirection);
        notificationData.setManeuverPosition(getRouteManeuverPosition());
        if (m_vibrationProfile == null) {
            notificationData.setVibrationProfile(VibrationProfile.NO_VIBRATION);
        } else {
            notificationData.setVibrationProfile(m_vibrationProfile);
        }
        // A cached map is attached and the request flag cleared; a miss sets the flag so later car
        // notifications keep checking until the builder result arrives.
        if (canShowSvgMap()) {
            final Maneuver nextManeuver = getNextManeuver();
            if (nextManeuver != null) {
                final String svgString =
                        m_nextManeuverSvgMap.get(ManeuverInstructions
                                .getManeuverHash(nextManeuver));
                if (!TextUtils.isEmpty(svgString)) {
                    setIsSvgMapUpdateRequested(false);
                    notificationData.setIconData(svgString);
                } else {
                    setIsSvgMapUpdateRequested(true);
                }
            }
        }

        // Pedestrian guidance never lights up, even during a vibrating send.
        if (m_transportMode == TransportMode.PEDESTRIAN) {
            m_lightProfile = LightProfile.NO_LIGHT;
        }

        notificationData.setLightProfile(m_lightProfile);

        // Route summary data is attached only while a route exists; the destination Location is
        // built with an empty provider name just to carry its coordinates.
        Route route = m_guidanceManager.getRoute();
        if (route != null) {
            LocationPlaceLink destination = m_guidanceManager.getDestination();
            String poiName = null;
            Location location = null;

            if (destination != null) {
                poiName = destination.getName();
                GeoCoordinate geoCoordinate = destination.getPosition();
                if (geoCoordinate != null) {
                    location = new Location("");
                    location.setLatitude(geoCoordinate.getLatitude());
                    location.setLongitude(geoCoordinate.getLongitude());
                }
            }

            FormattedRouteData formattedRouteData = FormattedRouteData.create(
                    m_context, route, poiName, location, getDurationTime(), getArrivalTime());
            notificationData.setFormattedRouteData(formattedRouteData);
        }

        return notificationData;
    }

    /**
     * Running guidance shows the formatted distance, finished guidance the arrival text, and any
     * other state an empty string.
     */
    public String getNextManeuverDistanceFormatted() {
        if (m_guidanceState == GuidanceManager.State.RUNNING) {
            return m_distanceFormatter.getDistanceString(m_nextManeuverDistance);
        } else if (m_guidanceState == GuidanceManager.State.FINISHED) {
            return m_maneuverResources.getArrivedAtDestinationInstruction();
        }
        return "";
    }

    /**
     * In running or paused guidance the text is, in order, the rerouting message, the next road
     * name, or the GPS-lost message; finished guidance shows the destination only after arrival;
     * any state without a case throws, so a new GuidanceManager.State needs a case here.
     */
    public String getNextRoadName() {
        switch (m_guidanceState) {
            case PAUSED:
            case RUNNING:
                if (m_guidanceManager.isRerouting()) {
                    return m_context.getString(R.string.guid_maneuver_recalculation_03c);
                }
                if (getNextManeuver() != null) {
                    return determineNextRoadName();
                }
                if (m_showGpsLost) {
                    return m_context.getString(R.string.guid_notification_error_01r);
                }
                break;
            case FINISHED:
                if (m_destinationReached) {
                    return getDestinationName();
                }
                break;
            case IDLE:
                return "";
            default:
                throw new IllegalStateException("No action for GuidanceState "
                                                + m_guidanceState
                                                + " defined");
        }
        return "";
    }

    /**
     * Used to suppress the car and pedestrian "now" vibrations for the final END maneuver.
     */
    @VisibleForTesting
    public boolean isLastManeuver() {
        Maneuver currManeuver = getNextManeuver();

        return currManeuver != null && currManeuver.getAction() == Maneuver.Action.END;
    }

    /**
     * These accessors share the holder's monitor with setNextManeuver, so each read sees a
     * complete write.
     */
    @Nullable
    private synchronized Maneuver getNextManeuver() {
        return m_nextManeuver;
    }

    private synchronized int getRouteManeuverPosition() {
        return m_routeManeuverPosition;
    }

    private synchronized boolean getIsSvgMapUpdateRequested() {
        return m_svgMapUpdateRequested;
    }

    private synchronized void setIsSvgMapUpdateRequested(boolean updateRequested) {
        m_svgMapUpdateRequested = updateRequested;
    }

    /**
     * Every call clears the SVG request flag, but only a non-null maneuver that differs from the
     * last distinct one bumps the position and requests its SVG map; a null in between does not
     * reset that memory, so A, null, A counts A once, while A, A, B adds 2.
     */
    private synchronized void setNextManeuver(@Nullable final Maneuver nextManeuver) {
        m_nextManeuver = nextManeuver;
        setIsSvgMapUpdateRequested(false);

        if (nextManeuver != null
                && !ManeuverInstructions.areEqual(nextManeuver, m_previousNextManeuver)) {
            m_previousNextManeuver = nextManeuver;
            // Increment maneuver position
            synchronized (this) {
                m_routeManeuverPosition++;
            }
            requestSvgMap(nextManeuver);
        }
    }

    private synchronized void setRouteManeuverPosition(int routeManeuverPosition) {
        m_routeManeuverPosition = routeManeuverPosition;
    }

    /**
     * Every branch sends exactly one notification, with or without vibration; speed is in km/h and
     * 0 without a position.
     */
    @SuppressWarnings("squid:S2583")
    private void handleNotificationsWithVibrationProfile(@Nullable GeoPosition position) {
        final double speed = position != null ? position.getSpeed() * MPS_TO_KMH_MODIFIER : 0;
        switch (m_maneuverVibrationStatus) {
            // At 900 and 80 km/h a subtle vibration fires and the machine returns to GET_SPEED; at
            // 900 and 50 km/h it drops to city mode; at 1100 it only sends a plain notification.
            case SUBTLE_VIBRATION_ON_HIGHWAY:
                if (m_nextManeuverDistance
                        <= CAR_MINIMUM_HIGHWAY_DISTANCE_FOR_MANEUVER_VIBRATION
                        && speed >= CAR_MINIMUM_HIGHWAY_SPEED_FOR_MANEUVER_VIBRATION) {
                    issueSubtleVibrationAndSetHandlerStatusTo(
                            ManeuverVibrationStatus.GET_SPEED);
                } else {
                    if (m_nextManeuverDistance
                            <= CAR_MINIMUM_HIGHWAY_DISTANCE_FOR_MANEUVER_VIBRATION) {
                        m_maneuverVibrationStatus = ManeuverVibrationStatus.SUBTLE_VIBRATION_IN_CITY;
                    }
                    sendToAllChannels();
                }
                break;
            // A subtle vibration at 300 or closer, after which GET_SPEED sets up the car "now"
            // vibration.
            case SUBTLE_VIBRATION_IN_CITY:
                if (shouldSendSubtleVibrationInCity()) {
                    issueSubtleVibrationAndSetHandlerStatusTo(
                            ManeuverVibrationStatus.GET_SPEED);
                } else {
                    sendToAllChannels();
                }
                break;
            // Within 60 of a roundabout the full vibration fires; within 300 a subtle one fires
            // and the status moves to ROUNDABOUT_MANEUVER_VIBRATE so it is not repeated.
            case ROUNDABOUT_MANEUVER_PENDING:
                if (isRoundaboutVibrationEvent()) {
                    issueNotificationWithVibrationAndResetHandlerStatus();
                } else if (shouldSendSubtleVibrationInCity()) {
                    issueSubtleVibrationAndSetHandlerStatusTo(
                            ManeuverVibrationStatus.ROUNDABOUT_MANEUVER_VIBRATE);
                } else {
                    sendToAllChannels();
                }
                break;
            case ROUNDABOUT_MANEUVER_VIBRATE:
                if (isRoundaboutVibrationEvent()) {
                    issueNotificationWithVibrationAndResetHandlerStatus();
                } else {
                    sendToAllChannels();
                }
                break;
            // The first update after an instruction fixes the "now" distance from the current
            // speed once, then may already vibrate if the maneuver is that close.
            case GET_SPEED:
                calculateCarManeuverNotificationDistance(speed);
                m_maneuverVibrationStatus = ManeuverVibrationStatus.SHOW_NOTIFICATION;
                sendNotificationWithVibration();
                break;
            case SHOW_NOTIFICATION:
                sendNotificationWithVibration();
                break;
            // Any state without its own case is treated as NOTIFICATION_SHOWN and only sends plain
            // notifications.
            case NOTIFICATION_SHOWN:
            default:
                m_maneuverVibrationStatus = ManeuverVibrationStatus.NOTIFICATION_SHOWN;
                sendToAllChannels();
                break;
        }
    }

    private boolean isRoundaboutManeuver() {
        Maneuver nextManeuver = getNextManeuver();
        return nextManeuver != null && nextManeuver.getAction() == Maneuver.Action.ROUNDABOUT;
    }

    /**
     * True for a roundabout next maneuver at 60 or closer.
     */
    private boolean isRoundaboutVibrationEvent() {
        return isRoundaboutManeuver()
                && m_nextManeuverDistance <= ROUNDABOUT_VIBRATION_HANDLING_THRESHOLD;
    }

    /**
     * Requires SapService support; pedestrian maneuvers always qualify, while other modes exclude
     * roundabouts and accept only the icons in m_enabledSvgRenderingIcons.
     */
    private boolean isSvgMapEnabled(@NonNull final Maneuver maneuver) {
        final boolean isSapEnabled = SapService.isServiceSupported();
        if (!isSapEnabled) {
            return false;
        }
        if (m_transportMode == TransportMode.PEDESTRIAN) {
            return true;
        } else if (Maneuver.Action.ROUNDABOUT.equals(maneuver.getAction())) {
            return false;
        }
        if (!m_enabledSvgRenderingIcons.contains(maneuver.getIcon())) {
            return false;
        }
        return true;
    }

    /**
     * A null profile lets resolveVibrationProfile pick turn direction or GPS lost; afterwards no
     * further vibration fires until a new instruction or state change resets the status.
     */
    private void issueNotificationWithVibrationAndResetHandlerStatus() {
        sendToAllChannelsWithVibration(null);
        m_maneuverVibrationStatus = ManeuverVibrationStatus.NOTIFICATION_SHOWN;
    }

    private void issueSubtleVibrationAndSetHandlerStatusTo(
            @NonNull final ManeuverVibrationStatus maneuverVibrationStatus) {
        sendToAllChannelsWithVibration(VibrationProfile.SUBTLE_VIBRATION);
        m_maneuverVibrationStatus = maneuverVibrationStatus;
    }

    /**
     * With a "now" distance of 90, a maneuver at 85 vibrates and one at 95 does not.
     */
    private boolean issueVibrationInCarGuidance() {
        return m_transportMode == TransportMode.CAR
                && m_nextManeuverDistance <= m_carNowManeuverVibrationDistance
                && !isLastManeuver();
    }

    /**
     * Pedestrians use a fixed 20 instead of a speed-based distance.
     */
    private boolean issueVibrationInWalkGuidance() {
        int walkVibrationDistance = 20;
        return m_transportMode == TransportMode.PEDESTRIAN
                && m_nextManeuverDistance <= walkVibrationDistance
                && !isLastManeuver();
    }

    /**
     * Prefetches the SVG map of the maneuver after the current next one by locating the next
     * maneuver in the route list; it stops at the first match, and both neighbours must be
     * MpaManeuver instances.
     */
    private void requestNextSvgIfAvailable() {
        Maneuver nextManeuver = m_guidanceManager.getNextManeuver();
        Route route = m_guidanceManager.getRoute();

        if (nextManeuver == null || route == null) {
            return;
        }

        List<com.here.components.routing.Maneuver> maneuvers = route.getManeuvers();

        if (maneuvers == null) {
            return;
        }

        // Skipping the last maneuver, as there is no maneuver after it.
        for (int i = 0; i < maneuvers.size() - 1; i++) {
            if (maneuvers.get(i) instanceof MpaManeuver
                    && ManeuverInstructions.areEqual(((MpaManeuver) maneuvers.get(i)).getManeuver(),
                                                     nextManeuver)
                    && maneuvers.get(i + 1) instanceof MpaManeuver) {
                Maneuver maneuverAfterNext = ((MpaManeuver) maneuvers.get(i + 1)).getManeuver();
                String svgString =
                        m_nextManeuverSvgMap.get(ManeuverInstructions.getManeuverHash(
                                maneuverAfterNext));
                if (TextUtils.isEmpty(svgString)) {
                    requestSvgMap(maneuverAfterNext);
                }
                return;
            }
        }
    }

    /**
     * A cache miss starts a builder request and records its id; a hit moves on to prefetching the
     * following maneuver, so the cache stays at most one maneuver ahead.
     */
    private void requestSvgMap(@NonNull final Maneuver maneuver) {
        Route route = m_guidanceManager.getRoute();

        if (route == null || !isSvgMapEnabled(maneuver)) {
            return;
        }
        String svgString = m_nextManeuverSvgMap.get(ManeuverInstructions.getManeuverHash(maneuver));
        if (TextUtils.isEmpty(svgString)) {
            String log = String.format("Requesting SVG map=%s %s",
                                       maneuver.getNextRoadName(), maneuver.getIcon());
            Log.v(LOG_TAG, log);
            final MapSvgBuilderConfig mapSvgBuilderConfig = m_mapSvgBuilderConfig;
            // The arrow head constraint is written into the single config object just before each
            // request that passes it.
            if (m_disabledArrowHeadRadiusConstraint.contains(maneuver.getIcon())) {
                mapSvgBuilderConfig.setArrowHeadRadiusConstraint(0);
            } else {
                mapSvgBuilderConfig.setArrowHeadRadiusConstraint(83);
            }
            int requestId =
                    m_mapSvgBuilder.requestSvg(route.getNativeRoute(), maneuver, mapSvgBuilderConfig);
            m_nextManeuverSvgMapRequests.put(requestId,
                                             ManeuverInstructions.getManeuverHash(maneuver));
        } else {
            requestNextSvgIfAvailable();
        }
    }

    /**
     * Checks the right-hand list before the left-hand one; GPS lost applies only when a maneuver
     * exists and its icon is in neither list, and no maneuver leaves the profile null.
     */
    private void resolveVibrationProfile() {
        m_vibrationProfile = null;

        Maneuver maneuver = getNextManeuver();

        if (maneuver != null) {
            Maneuver.Icon maneuverIcon = maneuver.getIcon();

            if (m_rightHandSideActionsList.contains(maneuverIcon)) {
                m_vibrationProfile = VibrationProfile.TURN_RIGHT;
            } else if (m_leftHandSideActionsList.contains(maneuverIcon)) {
                m_vibrationProfile = VibrationProfile.TURN_LEFT;
            } else if (m_showGpsLost) {
                m_vibrationProfile = VibrationProfile.GPS_LOST;
            }
        }
    }

    /**
     * After a full vibration the "now" distance goes back to -1 until the next GET_SPEED step
     * computes it again.
     */
    private void sendNotificationWithVibration() {
        if (issueVibrationInCarGuidance() || issueVibrationInWalkGuidance()) {
            issueNotificationWithVibrationAndResetHandlerStatus();
            m_carNowManeuverVibrationDistance = -1;
        } else {
            sendToAllChannels();
        }
    }

    private void sendToAllChannels() {
        HereNotificationDispatcher.getInstance()
                .send(getManeuverNotificationData());
    }

    /**
     * Profile and light are set for this one send and cleared right after, so later plain sends
     * carry NO_VIBRATION and NO_LIGHT.
     */
    private void sendToAllChannelsWithVibration(@Nullable final VibrationProfile vibrationProfile) {
        m_lightProfile = LightProfile.LIGHT_UP;

        if (vibrationProfile == null) {
            resolveVibrationProfile();
        } else {
            m_vibrationProfile = vibrationProfile;
        }

        sendToAllChannels();
        Log.v(LOG_TAG, "Sending maneuver notification with vibration profile: "
                + m_vibrationProfile);

        m_vibrationProfile = null;
        m_lightProfile = LightProfile.NO_LIGHT;
    }

    private boolean shouldSendSubtleVibrationInCity() {
        return m_nextManeuverDistance <= ISSUE_SUBTLE_VIBRATION_DISTANCE;
    }

    /**
     * Always false outside pedestrian guidance or without a next maneuver.
     */
    private boolean showContinue() {
        final Maneuver nextManeuver = getNextManeuver();
        boolean result = false;
        if (nextManeuver != null && m_transportMode == TransportMode.PEDESTRIAN) {
            result = ManeuverHelper.showContinueOnWalk(m_guidanceManager, nextManeuver);
        }
        return result;
    }

    /**
     * Only the GPS method's status is checked; OUT_OF_SERVICE counts as lost and any other status
     * clears the flag.
     */
    private void updateGpsStatus() {
        PositioningManager.LocationStatus locationStatus =
                m_positioningManager.getLocationStatus(PositioningManager.LocationMethod.GPS);

        m_showGpsLost = locationStatus == PositioningManager.LocationStatus.OUT_OF_SERVICE;
    }

    /**
     * Replays the state change and current instruction when the holder is built while guidance
     * already runs, so the first notification appears without waiting for a new event.
     */
    private void updateInstructionAndStateIfGuidanceIsRunning() {
        if (m_guidanceState != GuidanceManager.State.RUNNING) {
            return;
        }

        onGuidanceStateChanged(m_guidanceState);
        onNewInstruction(m_guidanceManager.getNextManeuver());
    }

    /**
     * First point of the next maneuver's geometry, or null without a maneuver or with empty
     * geometry.
     */
    @Nullable
    @SuppressFBWarnings(value = "NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE",
                        justification = "PatternNullness: List could contain no elements "
                                        + "(m_geometry will be null)")
    @SuppressWarnings({ "nullness","argument.type.incompatible" })
    private GeoCoordinate getStartCoordinates() {
        List<GeoCoordinate> m_geometry = (getNextManeuver() != null
                ? getNextManeuver().getManeuverGeometry()
                : null);

        if (m_geometry != null && !m_geometry.isEmpty()) {
            return m_geometry.get(0);
        }

        return null;
    }

    /**
     * Last point of the same geometry, so a one-point geometry yields equal start and end
     * coordinates.
     */
    @Nullable
    @SuppressFBWarnings(value = "NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE",
                        justification = "PatternNullness: List could contain no elements "
                                        + "(m_geometry will be null)")
    @SuppressWarnings({ "nullness","argument.type.incompatible" })
    private GeoCoordinate getEndCoordinates() {
        List<GeoCoordinate> m_geometry = (getNextManeuver() != null
                ? getNextManeuver().getManeuverGeometry()
                : null);

        if (m_geometry != null && !m_geometry.isEmpty()) {
            return m_geometry.get(m_geometry.size() - 1);
        }

        return null;
    }

    /**
     * An empty string is what the helper returns when no street address is found.
     */
    @NonNull
    private String getStreetName() {
        String responseIfAddressIsMissing = "";
        return ManeuverHelper.determineNextManeuverStreet(
                m_context, getNextManeuver(), m_guidanceManager, responseIfAddressIsMissing, false);
    }

    /**
     * Entering RUNNING cancels a pending dismissal, captures the transport mode and GPS status,
     * resets the vibration state, builds a new launcher intent, starts pedestrian street names and
     * computes the start heading; any other state stops street names.
     */
    @Override
    public void onGuidanceStateChanged(GuidanceManager.State state) {
        m_guidanceState = state;

        if (state == GuidanceManager.State.RUNNING) {
            m_handler.removeCallbacks(m_dismissNotificationsRunnable);
            m_transportMode = m_guidanceManager.getTransportMode();
            updateGpsStatus();
            m_maneuverVibrationStatus = ManeuverVibrationStatus.GET_SPEED;
            // FLAG_CANCEL_CURRENT cancels any earlier identical PendingIntent before creating this
            // one.
            m_pendingIntent = PendingIntent.getActivity(m_context, 0 /* not currently used */,
                    createNotificationIntent(), PendingIntent.FLAG_CANCEL_CURRENT);

            if (m_transportMode == TransportMode.PEDESTRIAN) {
                m_streetNameManager.addListener(m_streetNameListener);
                m_streetNameManager.start();
            }

            Route route = m_guidanceManager.getRoute();
            if (route != null && route.getRouteGeometry() != null) {
                List<GeoCoordinate> routeGeom = route.getRouteGeometry();
                // A heading needs two points, so shorter geometry keeps the previous start
                // direction.
                if (routeGeom.size() >= 2) {
                    m_startDirection =
                            routeGeom.get(0).getHeading(routeGeom.get(1));
                }
            }
        } else {
            m_streetNameManager.removeListener(m_streetNameListener);
            m_streetNameManager.stop();
        }

        // Each state change clears the distance and arrival flag, whatever the new state is.
        m_nextManeuverDistance = -1;
        m_destinationReached = false;
    }

    @Override
    public void onGuidanceFailed(@NonNull NavigationManager.Error error) {
    }

    /**
     * The reroute notice vibrates with REROUTING, and the subtle status is recomputed afterwards
     * from the refreshed distance.
     */
    @Override
    public void onRerouteBegin() {
        updateManeuverData();
        sendToAllChannelsWithVibration(VibrationProfile.REROUTING);
        calculateVibrationStatusForSubtleVibration();
    }

    @Override
    public void onRerouteEnd(@NonNull Route route) {

    }

    @Override
    public void onRerouteFailed() {
        sendToAllChannels();
    }

    /**
     * The argument is not used; the maneuver is read from the guidance manager. The status is
     * reset to GET_SPEED and then may switch to a subtle mode, e.g. a car maneuver 1500 away
     * selects highway mode.
     */
    @Override
    public void onNewInstruction(Maneuver instruction) {
        updateManeuverData();
        m_maneuverVibrationStatus = ManeuverVibrationStatus.GET_SPEED;
        calculateVibrationStatusForSubtleVibration();
        sendToAllChannels();
    }

    /**
     * Lights the notification for this event; within 60 of a roundabout it vibrates fully,
     * otherwise a roundabout maneuver is marked pending unless its subtle vibration already fired.
     */
    @Override
    public void onManeuverEvent() {
        updateManeuverData();
        m_lightProfile = LightProfile.LIGHT_UP;
        if (isRoundaboutVibrationEvent()) {
            issueNotificationWithVibrationAndResetHandlerStatus();
        } else {
            if (isRoundaboutManeuver()
                    && m_maneuverVibrationStatus
                            != ManeuverVibrationStatus.ROUNDABOUT_MANEUVER_VIBRATE) {
                m_maneuverVibrationStatus = ManeuverVibrationStatus.ROUNDABOUT_MANEUVER_PENDING;
            }
            sendToAllChannels();
        }
        m_lightProfile = LightProfile.NO_LIGHT;
    }

    /**
     * The state and arrival flag are set before the arrival send so its text and road name show
     * the arrival; the intent and transport mode are cleared only after that send, and the SVG
     * caches and maneuver position are reset for the next guidance.
     */
    @Override
    public void onGuidanceEnded() {
        m_guidanceState = GuidanceManager.State.FINISHED;
        m_maneuverVibrationStatus = ManeuverVibrationStatus.NOTIFICATION_SHOWN;
        if (m_guidanceManager.isDestinationReached()) {
            m_destinationReached = true;
            sendToAllChannelsWithVibration(VibrationProfile.ARRIVED);
        }

        m_pendingIntent = null;

        m_transportMode = null;
        m_handler.postDelayed(m_dismissNotificationsRunnable, DISMISS_NOTIFICATION_DELAY);

        m_nextManeuverSvgMap.clear();
        m_nextManeuverSvgMapRequests.clear();
        setRouteManeuverPosition(0);
    }

    /**
     * Works only while running and only when the guidance distance differs from the cached one,
     * e.g. 350 after 350 sends nothing.
     */
    @Override
    public void onPositionUpdated(
            PositioningManager.LocationMethod locationMethod,
            GeoPosition geoPosition,
            boolean b) {
        if (m_guidanceState == GuidanceManager.State.RUNNING) {
            int maneuverDistance = m_guidanceManager.getNextManeuverDistance();

            if (m_nextManeuverDistance != maneuverDistance) {
                updateManeuverData();
                handleNotificationsWithVibrationProfile(geoPosition);
            }
        }
    }

    /**
     * A lost GPS fix vibrates with GPS_LOST; a regained or other fix sends a plain notification.
     */
    @Override
    public void onPositionFixChanged(PositioningManager.LocationMethod locationMethod,
            PositioningManager.LocationStatus locationStatus) {
        if (m_guidanceState == GuidanceManager.State.RUNNING) {
            updateGpsStatus();
            if (m_showGpsLost) {
                sendToAllChannelsWithVibration(VibrationProfile.GPS_LOST);
            } else {
                sendToAllChannels();
            }
        }
    }

    /**
     * The maneuver is set before the distance is read, and setting it may start an SVG request.
     */
    @VisibleForTesting
    public void updateManeuverData() {
        setNextManeuver(m_guidanceManager.getNextManeuver());
        m_nextManeuverDistance = m_guidanceManager.getNextManeuverDistance();
    }

    /**
     * Explicit intent for the launcher action, wrapped in the PendingIntent built when guidance
     * starts running.
     */
    @NonNull
    @VisibleForTesting
    public Intent createNotificationIntent() {
        return new Intent(HereIntent.createExplicitIntent(m_context,
                                                          "com.here.intent.action.APP_LAUNCHER"));
    }

    @NonNull
    public final MapSvgBuilder m_mapSvgBuilder;
    @NonNull
    public final MapSvgBuilderConfig m_mapSvgBuilderConfig;

    /**
     * Failures are only logged and return without prefetching; a successful non-empty result is
     * stored under the hash recorded for its request, and ids no longer tracked, such as those
     * cleared at guidance end, are ignored; every success then tries to prefetch the next
     * maneuver's map.
     */
    @NonNull
    public final MapSvgBuilder.Listener m_mapSvgBuilderListener = (resultCode, requestId, result) -> {
        if (resultCode != MapSvgBuilder.Listener.ResultCode.SUCCESS) {
            String log = String.format("MapSvgBuilder.onResult(): Status=%s", resultCode);
            Log.e(LOG_TAG, log);
            return;
        } else if (!TextUtils.isEmpty(result)) {
            String maneuverHash = m_nextManeuverSvgMapRequests.get(requestId);
            if (maneuverHash != null) {
                m_nextManeuverSvgMapRequests.remove(requestId);
                m_nextManeuverSvgMap.put(maneuverHash, result);
            }
        } else {
            String log = String.format("MapSvgBuilder.onResult(): Status=%s but empty SVG map.",
                                       resultCode);
            Log.w(LOG_TAG, log);
        }
        requestNextSvgIfAvailable();
    };

    /**
     * Normal flow is GET_SPEED, then SHOW_NOTIFICATION, then NOTIFICATION_SHOWN; the subtle states
     * and roundabout states come before GET_SPEED or NOTIFICATION_SHOWN when a maneuver is far
     * away or is a roundabout.
     */
    public enum ManeuverVibrationStatus {
        ROUNDABOUT_MANEUVER_PENDING,
        ROUNDABOUT_MANEUVER_VIBRATE,
        SUBTLE_VIBRATION_IN_CITY,
        SUBTLE_VIBRATION_ON_HIGHWAY,
        GET_SPEED,
        SHOW_NOTIFICATION,
        NOTIFICATION_SHOWN
    }
}
