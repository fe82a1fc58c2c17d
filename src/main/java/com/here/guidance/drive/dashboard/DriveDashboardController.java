/*
 * Keeps the dashboard's time, speed, distance, speed-limit sign and text, warning highlight and
 * heading current from positioning and guidance data. resume creates a main-thread handler that
 * ticks on each minute boundary, starts a country-code lookup, and applies the time format,
 * traffic state and panel settings. It then registers with the tunnel updater, speed-warning
 * manager, positioning, guidance and the drawer. pause removes all of these and drops the handler
 * and resolver. Every callback funnels into updateDashboard, which recomputes every field; Mode
 * decides whether time and distance are remaining or elapsed values.
 */
package com.here.guidance.drive.dashboard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.common.RoadElement;
import com.here.android.mpa.routing.RouteTta;
import com.here.android.mpa.search.ResultListener;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.location.CountryCodeResolverDelegate;
import com.here.components.location.HereCountryCodeResolverFactory;
import com.here.components.network.NetworkManager;
import com.here.components.positioning.RoadElementAdapter;
import com.here.components.routing.Route;
import com.here.components.units.DateTimeFormatter;
import com.here.components.units.DistanceFormatter;
import com.here.components.units.DurationFormatter;
import com.here.components.units.UnitValue;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerListener;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.guidance.SimpleDriveStatisticTracker;
import com.here.guidance.TunnelExtrapolationUpdater;
import com.here.guidance.drive.dashboard.settings.DashboardPersistentValueGroup;
import com.here.guidance.managers.GuidanceManager;
import com.here.guidance.managers.SimpleGuidanceManagerListener;
import com.here.guidance.managers.SpeedWarningManager;
import com.here.guidance.states.StateComponent;
import com.here.guidance.utils.HeadingHelper;
import com.here.components.preferences.PersistentValueChangeListener;
import com.here.utils.MathUtils;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DriveDashboardController implements StateComponent,
        PositioningManager.OnPositionChangedListener {
    public static final String LOG_TAG = DriveDashboardController.class.getSimpleName();

    /**
     * Static, so it outlives controller instances; resume shows it before the new lookup answers,
     * and reset() clears it.
     */
    public static String s_savedCountryCode = "";

    /**
     * Created in resume, cancelled and nulled in pause.
     */
    public CountryCodeResolverDelegate m_countryCodeResolver;

    public final DriveDashboardView m_dashboard;

    @NonNull
    public final RoadElementAdapter m_roadElementAdapter;

    public final Context m_context;

    public final Mode m_mode;

    public final DriveDashboardDrawer m_driveDashboardDrawer;

    /**
     * Set only between resume and pause; the minute runnable re-posts itself through it.
     */
    public Handler m_handler;

    public final GeneralPersistentValueGroup m_generalPersistent;

    public final DashboardPersistentValueGroup m_dashboardPersistent;

    public final PositioningManager m_positionManager;

    @NonNull
    public final NetworkManager m_networkManager;

    public final GuidanceManager m_guidanceManager;

    public final SpeedWarningManager m_speedWarningManager;

    public final SimpleDriveStatisticTracker m_driveStatisticsTracker;

    public final TunnelExtrapolationUpdater m_tunnelExtrapolationUpdater;

    public DateFormat m_timeFormat;

    /**
     * Last GPS position, seeded from getPosition in resume and possibly null.
     */
    public GeoPosition m_position;

    public final DistanceFormatter m_distanceFormatter;

    @NonNull
    public final PersistentValueChangeListener<Boolean> m_trafficSettingListener =
            showTraffic -> setTrafficStateFromPersistentValues();

    @NonNull
    public final ResultListener<String> m_countryCodeResultListener =
            (countryCode, locationRequestStatus) -> setSpeedLimitSign(countryCode);

    @NonNull
    public final TunnelExtrapolationUpdater.TunnelExtrapolationListener m_tunnelExtrapolationListener =
            new TunnelExtrapolationUpdater.TunnelExtrapolationListener() {
        @Override
        public void onSpeedUpdateRequested(double speed) {
            updateDashboard();
        }

        @Override
        public void onSpeedWarning(SpeedWarningManager.SpeedWarning speedWarning) {
            updateDashboard();
        }

        @Override
        public void onTunnelPositionUpdated() {
            // Tunnel position updates refresh only in guidance mode; the speed callbacks refresh
            // in both modes.
            if (m_mode == Mode.GUIDANCE) {
                updateDashboard();
            }
        }
    };

    @NonNull
    public final SpeedWarningManager.SpeedWarningListener m_speedWarningListener =
        speedWarning -> updateDashboard();

    @NonNull
    public final Runnable m_updateTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Updates only the time, then schedules the next run for the following minute
            // boundary; pause removes the pending run.
            updateTime();
            m_handler.postDelayed(this, getNextUpdateTime());
        }
    };

    @NonNull
    public final WeakReference<PositioningManager.OnPositionChangedListener> m_positionChangedListener =
            new WeakReference<>(this);

    public final SimpleGuidanceManagerListener m_guidanceManagerListener =
            new SimpleGuidanceManagerListener() {
        @Override
        public void onRerouteEnd(@NonNull final Route route) {
            updateDashboard();
        }
    };

    public final HereDrawerListener m_dashboardVisibilityChangeListener =
            new HereDrawerListener() {
        @Override
        public void onDrawerStateChanged(@NonNull final HereDrawer drawer,
                                         @NonNull final HereDrawerStateTransition transition) {
            // Refreshes only on transitions heading to COLLAPSED; other transitions and scroll
            // events are ignored.
            if (transition.getTargetState() == DrawerState.COLLAPSED) {
                updateDashboard();
            }
        }

        @Override
        public void onDrawerScrollStarted(final @NonNull HereDrawer drawer) { }

        @Override
        public void onDrawerScrolled(@NonNull final HereDrawer drawer,
                                     final float slideOffset) { }
    };

    /**
     * Error states for the traffic slot: OFFLINE when online connection is disallowed, DISABLED
     * when traffic is turned off, NOT_AVAILABLE when no delay or no network.
     */
    public enum TrafficState {
        DISABLED,
        NOT_AVAILABLE,
        OFFLINE
    }

    public DriveDashboardController(
            @NonNull final Context context,
            @NonNull final Mode mode,
            @NonNull final DriveDashboardDrawer driveDashboardDrawer,
            @NonNull final GeneralPersistentValueGroup generalPersistentValueGroup,
            @NonNull final DashboardPersistentValueGroup dashboardPersistentValueGroup,
            @NonNull final PositioningManager positioningManager,
            @NonNull final GuidanceManager guidanceManager,
            @NonNull final SpeedWarningManager speedWarningManager,
            @NonNull final SimpleDriveStatisticTracker simpleDriveStatisticTracker,
            @NonNull final TunnelExtrapolationUpdater tunnelExtrapolationUpdater,
            @NonNull final NetworkManager networkManager) {
        m_context = context;
        m_networkManager = networkManager;
        m_distanceFormatter = new DistanceFormatter(context);
        m_mode = mode;
        m_dashboard = driveDashboardDrawer.getDashboard();
        m_driveDashboardDrawer = driveDashboardDrawer;
        m_generalPersistent = generalPersistentValueGroup;
        m_dashboardPersistent = dashboardPersistentValueGroup;
        m_positionManager = positioningManager;
        m_guidanceManager = guidanceManager;
        m_speedWarningManager = speedWarningManager;
        m_driveStatisticsTracker = simpleDriveStatisticTracker;
        m_tunnelExtrapolationUpdater = tunnelExtrapolationUpdater;
        // Road-element source for updateSpeedLimit, built on the same positioning manager.
        m_roadElementAdapter = new RoadElementAdapter(m_positionManager);
    }

    private void setTimeFormat() {
        // Uses the device's locale time format. The arrival field is enabled only when the device
        // is not set to the 24-hour clock.
        m_timeFormat = android.text.format.DateFormat.getTimeFormat(m_context);
        m_dashboard.setArrivalEnabled(!android.text.format.DateFormat.is24HourFormat(m_context));
    }

    private void updateDashboard() {
        // Recomputes every dashboard field in one pass; each callback calls this rather than
        // updating a single field.
        updateTime();
        updateSpeed();
        updateDistance();
        updateSpeedLimit();
        updateSpeedWarning();
        updateCardinalDirection();
    }

    public CountryCodeResolverDelegate createCountryCodeResolver() {
        return HereCountryCodeResolverFactory.INSTANCE.createCountryCodeResolver(m_context,
                m_positionManager);
    }

    /** Resets the saved country code */
    public static void reset() {
        // Empties the shared code, so the next resume shows the sign for the empty code until its
        // lookup answers.
        s_savedCountryCode = "";
    }

    @Override
    public void pause() {
        // The null checks let pause run without a prior resume; the listener removals below always
        // run.
        if (m_handler != null) {
            m_handler.removeCallbacks(m_updateTimeRunnable);
            m_handler = null;
        }
        if (m_countryCodeResolver != null) {
            m_countryCodeResolver.cancel();
            m_countryCodeResolver = null;
        }
        m_generalPersistent.TrafficEnabled.removeListener(m_trafficSettingListener);
        m_generalPersistent.AllowOnlineConnection.removeListener(m_trafficSettingListener);
        m_tunnelExtrapolationUpdater.removeListener(m_tunnelExtrapolationListener);
        m_speedWarningManager.removeListener(m_speedWarningListener);
        m_positionManager.removeListener(this);
        m_driveDashboardDrawer.removeDrawerListener(m_dashboardVisibilityChangeListener);
        m_guidanceManager.removeListener(m_guidanceManagerListener);
    }

    @Override
    public void resume() {
        // The handler must exist before the first post, and that first delay lines up with the
        // next minute boundary.
        m_handler = createHandler();
        m_handler.postDelayed(m_updateTimeRunnable, getNextUpdateTime());
        m_countryCodeResolver = createCountryCodeResolver();
        setTimeFormat();
        setTrafficStateFromPersistentValues();
        setDashboardUserSettings();
        // Shows the last known sign at once; the lookup started below replaces it when it returns.
        setSpeedLimitSign(s_savedCountryCode);
        m_position = m_positionManager.getPosition();
        m_countryCodeResolver.execute(m_countryCodeResultListener);
        m_tunnelExtrapolationUpdater.addListener(m_tunnelExtrapolationListener);
        m_speedWarningManager.addListener(m_speedWarningListener);
        m_positionManager.addListener(m_positionChangedListener);
        m_guidanceManager.addListener(m_guidanceManagerListener);
        m_driveDashboardDrawer.addDrawerListener(m_dashboardVisibilityChangeListener);
        m_generalPersistent.TrafficEnabled.addListener(m_trafficSettingListener);
        m_generalPersistent.AllowOnlineConnection.addListener(m_trafficSettingListener);
        // Fills every field immediately instead of waiting for the first callback.
        updateDashboard();
    }

    @Override
    public void hide() {
        // Left blank intentionally
    }

    @Override
    public void show() {
        // Left blank intentionally
    }

    private long getCurrentTime() {
        // Current time cut to the whole minute, e.g. 10:42:37.512 becomes 10:42:00.000, so the
        // arrival is a whole minute plus the rounded duration.
        final Calendar calendar = getCalendar();
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTimeInMillis();
    }

    private long getNextUpdateTime() {
        // Milliseconds to the next minute boundary: at 37 s 512 ms this is 60000 − 37512 = 22488;
        // exactly on a boundary it returns a full 60000.
        final Calendar calendar = getCalendar();
        final long seconds = calendar.get(Calendar.SECOND);
        final long milliseconds = calendar.get(Calendar.MILLISECOND);
        return 60 * 1000 - (seconds * 1000L + milliseconds);
    }

    private void setSpeedLimitSign(final String countryCode) {
        s_savedCountryCode = countryCode;
        m_dashboard.setSpeedLimitSign(countryCode);
    }

    public Handler createHandler() {
        // Public hooks that a subclass can override to supply a different handler or calendar.
        return new Handler(Looper.getMainLooper());
    }

    public Calendar getCalendar() {
        return Calendar.getInstance();
    }

    private void updateTime() {
        // In guidance mode, while rerouting, the time fields keep their last values.
        if (m_mode == Mode.GUIDANCE) {
            if (!m_guidanceManager.isRerouting()) {
                updateGuidanceTime();
            }
        } else {
            updateAssistanceTime();
        }
    }

    private void updateCardinalDirection() {
        // Uses heading 0 when there is no position, the position is invalid, or the heading is
        // fuzzy-equal to 1.073741824E9.
        final double heading = (m_position != null && m_position.isValid() &&
                !MathUtils.fuzzyEquals(m_position.getHeading(), 1.073741824E9)) ?
                m_position.getHeading() : 0;

        final String cardinalDirection = HeadingHelper.getCardinalDirection(heading, m_context);
        m_dashboard.setHeadingText(cardinalDirection);
    }

    private void updateSpeed() {
        double speed = m_driveStatisticsTracker.getSpeed();
        // Speeds above 10000, below 0, or read without a GPS fix or during extrapolation are
        // replaced by −1 before formatting.
        if (speed > 10_000.0 || speed < 0 || !isGpsPositionAvailable()) {
            speed = -1;
        }

        final UnitValue speedValue = m_distanceFormatter.formatSpeedSeparate(speed,
                m_generalPersistent.UnitSystem.get());

        m_dashboard.setSpeed(speedValue);
    }

    private void updateSpeedLimit() {
        // 0 is both the "no road element" value and a zero limit reported by the element; both
        // hide the sign text.
        float limitInMetersPerSecond = 0;

        final RoadElement roadElement = m_roadElementAdapter.getRoadElement();
        if (roadElement != null) {
            limitInMetersPerSecond = roadElement.getSpeedLimit();
        }

        // boolean parameter makes formatter return unsliced value string
        final String speedString = m_distanceFormatter.formatSpeedSeparate(limitInMetersPerSecond,
                m_generalPersistent.UnitSystem.get(), true).getValue();

        // Shown only when nonzero and at most 70 in getSpeedLimit's units, e.g. 13.9 is shown
        // while 0 or 80 is hidden.
        final boolean isLimitDefined = Float.compare(limitInMetersPerSecond, 0f) != 0;
        final boolean isLimitShown = isLimitDefined &&
                Float.compare(limitInMetersPerSecond, 70f) <= 0;
        // A formatted limit longer than two characters, such as "120", is flagged as long.
        final boolean isLongValue = speedString.length() > 2;

        m_dashboard.setSpeedLimitText(isLimitShown, speedString, isLongValue);
    }

    private void updateSpeedWarning() {
        // The highlight needs both an active warning and a GPS fix outside extrapolation mode.
        if (m_speedWarningManager.getSpeedWarning() == null || !isGpsPositionAvailable()) {
            m_dashboard.setSpeedLimitHighlight(false);
        } else {
            m_dashboard.setSpeedLimitHighlight(true);
        }
    }

    private void updateAssistanceTime() {
        // In assistance mode the duration slot shows the time driven so far.
        final long arrivalTime = m_driveStatisticsTracker.getDrivenTime();
        final UnitValue arrivalValue = DurationFormatter.formatDurationSeparate(m_context,
                arrivalTime, true);

        m_dashboard.setDuration(arrivalValue);
    }

    private void updateGuidanceTime() {
        final long timeToArrival = m_guidanceManager.getTimeToArrival();

        long timeToArrivalRounded;
        long trafficOffset = 0;
        // The delay is computed only when traffic and online connection are both on; otherwise the
        // traffic slot keeps the state set by setTrafficStateFromPersistentValues.
        if (m_generalPersistent.TrafficEnabled.get() &&
            m_generalPersistent.AllowOnlineConnection.get()) {
            long trafficDelay = m_guidanceManager.getTrafficDelay(timeToArrival);
            // A negative delay or no network shows NOT_AVAILABLE and adds no offset to the
            // arrival.
            if (trafficDelay >= 0 && m_networkManager.isConnected()) {
                timeToArrivalRounded = DurationFormatter.roundToNearestMinute(trafficDelay);
                // The rounded delay is added to the remaining time below, e.g. 25 min remaining
                // plus a 5 min delay shows 30 min, and arrival is the current minute plus 30 min.
                trafficOffset = timeToArrivalRounded;
                if (hasBlockedRoute()) {
                    m_dashboard.showTrafficBlocked();
                } else {
                    final UnitValue trafficValue = DurationFormatter.formatDurationSeparate(
                            m_context, timeToArrivalRounded, false);

                    m_dashboard.setTrafficDelay(trafficValue);
                }
            } else {
                m_dashboard.setTrafficErrorState(TrafficState.NOT_AVAILABLE);
            }
        }

        // A remaining time of zero or less clears the arrival and leaves the duration as it was.
        if (timeToArrival > 0) {
            timeToArrivalRounded = DurationFormatter.roundToNearestMinute(timeToArrival);
            final long finalArrivalTimeRounded = timeToArrivalRounded + trafficOffset;

            final UnitValue timeValue =
                DurationFormatter.formatDurationSeparate(m_context, finalArrivalTimeRounded, false);
            m_dashboard.setDuration(timeValue);

            long time = getCurrentTime();
            // Adds the rounded total to the minute-truncated clock, with negative totals treated
            // as zero.
            time += Math.max(0, finalArrivalTimeRounded);

            final UnitValue arrivalValue = DateTimeFormatter.formatUnixTime(time, m_timeFormat);

            // The unit part of the formatted time is lower-cased in the default locale.
            arrivalValue.setUnit(arrivalValue.getUnit().toLowerCase(Locale.getDefault()));

            m_dashboard.setArrival(arrivalValue);
        } else {
            m_dashboard.clearArrival();
        }
    }

    private boolean hasBlockedRoute() {
        final Route route = m_guidanceManager.getRoute();

        // Outside guidance, or with no route, the route never counts as blocked.
        if (m_mode != Mode.GUIDANCE || route == null) {
            return false;
        }
        // Asks for the travel time with the OPTIMAL traffic penalty; a null result counts as not
        // blocked.
        final RouteTta tta = m_guidanceManager.getTta(
                com.here.android.mpa.routing.Route.TrafficPenaltyMode.OPTIMAL, false);
        return tta != null && tta.isBlocked();
    }

    // GPS fix is available and the position is not being extrapolated
    private boolean isGpsPositionAvailable() {
        return m_positionManager.getLocationStatus(PositioningManager.LocationMethod.GPS)
                == PositioningManager.LocationStatus.AVAILABLE
                && !m_tunnelExtrapolationUpdater.isInExtrapolationMode();
    }

    private void updateDistance() {
        // In guidance mode the distance field keeps its last value while rerouting.
        if (m_mode == Mode.GUIDANCE && m_guidanceManager.isRerouting()) {
            // don't show distance to destination while rerouting
            return;
        }

        // use destination distance for real navigation, but elapsed distance for drive assistance
        double distance = (m_mode == Mode.GUIDANCE) ? m_guidanceManager.getDestinationDistance() :
                m_guidanceManager.getElapsedDistance();
        // Negative distances are shown as 0.
        if (distance < 0) {
            distance = 0;
        }
        final UnitValue distanceValue = m_distanceFormatter.formatDistanceSeparate(distance,
                m_generalPersistent.UnitSystem.get());

        m_dashboard.setDistance(distanceValue);
    }

    private void setTrafficStateFromPersistentValues() {
        // Offline takes priority over disabled; when both settings are on, the current traffic
        // state is left as it is.
        if (!m_generalPersistent.AllowOnlineConnection.get()) {
            m_dashboard.setTrafficErrorState(TrafficState.OFFLINE);
        } else if (!m_generalPersistent.TrafficEnabled.get()) {
            m_dashboard.setTrafficErrorState(TrafficState.DISABLED);
        }
    }

    private void setDashboardUserSettings() {
        // Don't apply values if any two of them are the same
        if ((m_dashboardPersistent.Items.get(0).get() ==
                m_dashboardPersistent.Items.get(1).get()) ||
                (m_dashboardPersistent.Items.get(0).get() ==
                        m_dashboardPersistent.Items.get(2).get()) ||
                (m_dashboardPersistent.Items.get(1).get() ==
                        m_dashboardPersistent.Items.get(2).get())) {
            return;
        }
        // Passes items 0, 1 and 2 in stored order once all three differ.
        m_dashboard.setPanels(m_dashboardPersistent.Items.get(0).get(),
                m_dashboardPersistent.Items.get(1).get(),
                m_dashboardPersistent.Items.get(2).get());
    }

    @Override
    public void onPositionFixChanged(
            final PositioningManager.LocationMethod locationMethod,
            final PositioningManager.LocationStatus locationStatus) {
        // Any GPS status other than AVAILABLE refreshes at once so speed and warning fall back.
        // Regaining AVAILABLE waits for the next position update.
        if (locationMethod == PositioningManager.LocationMethod.GPS &&
                locationStatus != PositioningManager.LocationStatus.AVAILABLE) {
            updateDashboard();
        }
    }

    @Override
    public void onPositionUpdated(
            final PositioningManager.LocationMethod locationMethod,
            final GeoPosition geoPosition, final boolean b) {
        // Only GPS updates are stored and refresh the dashboard; other location methods are
        // ignored.
        if (locationMethod == PositioningManager.LocationMethod.GPS) {
            m_position = geoPosition;
            updateDashboard();
        }
    }

    /**
     * GUIDANCE shows remaining time, destination distance and arrival; DRIVE_ASSISTANCE shows
     * driven time and elapsed distance.
     */
    public enum Mode {
        DRIVE_ASSISTANCE,
        GUIDANCE
    }
}
