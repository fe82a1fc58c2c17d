/*
 * Keeps a walking-guidance dashboard current: on start and on each position update it pulls
 * remaining distance and time to arrival from the guidance manager and pushes formatted values to
 * the view. Heading text comes either from the heading in each GeoPosition or, after
 * setHeadingSource(COMPASS), from compass callbacks posted to the UI thread, and
 * m_usingCompassHeading decides which source writes it. start and stop work as a pair: stop drops
 * the position listener and releases the compass, recording that in m_resumeCompassOnStart so the
 * next start switches compass heading back on.
 */
package com.here.guidance.walk.guidance;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.units.DistanceFormatter;
import com.here.components.units.DurationFormatter;
import com.here.components.units.UnitValue;
import com.here.guidance.managers.GuidanceManager;
import com.here.guidance.utils.HeadingHelper;
import com.here.mapcanvas.CompassManager;
import com.here.utils.MathUtils;

import java.lang.ref.WeakReference;

/**
 * Controller for WalkGuidanceDashboard. Handles positioning updates and updates
 * WalkGuidanceDashboardView.
 */
public class WalkGuidanceDashboardController
        implements PositioningManager.OnPositionChangedListener, CompassManager.CompassListener {

    /**
     * Picked through setHeadingSource; COORDINATE takes heading from each GeoPosition, COMPASS
     * takes it from compass orientation callbacks.
     */
    public enum HeadingSource {
        COORDINATE,
        COMPASS
    }

    public final Activity m_activity;
    public final DistanceFormatter m_distanceFormatter;
    public final WalkGuidanceDashboardView m_dashboard;
    public final PositioningManager m_positionManager;
    public final GuidanceManager m_guidanceManager;
    public final GeneralPersistentValueGroup m_generalPersistent;
    @Nullable
    public final CompassManager m_compassManager;
    /**
     * True only while this controller is registered as a compass listener; while true,
     * updateDashboard leaves the heading text to the compass callbacks.
     */
    public boolean m_usingCompassHeading = false;
    /** True when stop released the compass listener and start should register it again. */
    private boolean m_resumeCompassOnStart = false;

    public WalkGuidanceDashboardController(Activity activity, WalkGuidanceDashboardView dashboard,
                                    PositioningManager positionManager,
                                    GuidanceManager guidanceManager,
                                    GeneralPersistentValueGroup generalPersistent,
                                    @Nullable CompassManager compassManager) {
        m_activity = activity;
        m_distanceFormatter = new DistanceFormatter(m_activity);
        m_dashboard = dashboard;
        m_positionManager = positionManager;
        m_guidanceManager = guidanceManager;
        m_generalPersistent = generalPersistent;
        m_compassManager = compassManager;
    }

    /**
     * Turns a heading value into localized cardinal text through HeadingHelper; the position path
     * and the compass path both end here.
     */
    private void updateCardinalDirection(double heading) {
        String cardinalDirection = HeadingHelper.getCardinalDirection(heading, m_activity);
        m_dashboard.setHeadingText(cardinalDirection);
    }

    /**
     * Synchronized because it runs both from start and from position callbacks. A negative time to
     * arrival is treated as unknown and clears the duration instead of showing zero.
     */
    private synchronized void updateDashboard(GeoPosition geoPosition) {
        long meters = m_guidanceManager.getDestinationDistance();
        updateDistance(meters);

        long durationSeconds = m_guidanceManager.getTimeToArrival();

        if (durationSeconds >= 0) {
            updateDuration(durationSeconds);
        } else {
            m_dashboard.clearDuration();
        }

        // Heading text is refreshed only with a non-null position, in GUIDANCE state, and when the
        // compass is not the active source; otherwise the previous text stays.
        if (geoPosition != null
                && m_dashboard.getState() == WalkGuidanceDashboardView.DashboardState.GUIDANCE
                && !m_usingCompassHeading) {
            double orientation;
            // 1.073741824E09 marks an unknown heading
            if (MathUtils.fuzzyEquals(geoPosition.getHeading(),
                    1.073741824E09)) {
                // An unknown heading is still shown, as the cardinal direction for 0.
                orientation = 0;
            } else {
                orientation = geoPosition.getHeading();
            }

            updateCardinalDirection(orientation);
        }
    }

    private void updateDistance(long distance) {
        // Negative distances are clamped, so -5 is formatted as 0, using the unit system currently
        // stored in preferences.
        distance = Math.max(distance, 0);
        UnitValue distanceUnitValue
                = m_distanceFormatter.formatDistanceSeparate(distance,
                m_generalPersistent.UnitSystem.get());

        m_dashboard.setDistance(distanceUnitValue);
    }

    private void updateDuration(long seconds) {
        seconds = Math.max(seconds, 0);
        UnitValue durationMinUnitValue
                = DurationFormatter.formatDurationSeparate(m_activity, seconds, false);
        m_dashboard.setDuration(durationMinUnitValue);
    }

    @Override
    public void onPositionUpdated(PositioningManager.LocationMethod locationMethod,
                                  GeoPosition geoPosition, boolean mapMatched) {
        updateDashboard(geoPosition);
    }

    @Override
    public void onPositionFixChanged(PositioningManager.LocationMethod locationMethod,
                                     PositioningManager.LocationStatus locationStatus) {
    }

    @Override
    public void onCompassOrientationChanged(float orientation) {
        // Compass callbacks are moved onto the activity's UI thread before the view is touched.
        m_activity.runOnUiThread(() -> {
            updateCardinalDirection(orientation);
        });
    }

    public void setHeadingSource(HeadingSource source) {
        switch (source) {
            case COORDINATE:
                // Unregisters only when registered. Clearing m_resumeCompassOnStart here means an
                // explicit switch to COORDINATE also cancels a pending compass restore in start.
                if (m_usingCompassHeading) {
                    if (m_compassManager != null) {
                        m_compassManager.unregisterCompassListener(this);
                    }
                }
                m_usingCompassHeading = false;
                m_resumeCompassOnStart = false;
                break;
            case COMPASS:
                if (!m_usingCompassHeading) {
                    // Without a compass manager the request is ignored and m_usingCompassHeading
                    // stays false, so position headings keep driving the text.
                    if (m_compassManager != null) {
                        m_compassManager.registerCompassListener(this);
                        m_usingCompassHeading = true;
                    }
                }
                break;
        }
    }

    public void start(WalkGuidanceDashboardView.DashboardState state) {
        // State is set first because updateDashboard writes heading text only in GUIDANCE state.
        m_dashboard.setState(state);

        // Compass is restored before the first updateDashboard, so a position heading is not
        // written over compass-driven text.
        if (m_resumeCompassOnStart) {
            m_resumeCompassOnStart = false;
            setHeadingSource(HeadingSource.COMPASS);
        }

        // Fills the dashboard at once from the last known position instead of waiting for the next
        // update.
        updateDashboard(m_positionManager.getPosition());
        // registered through a WeakReference so the positioning manager does not keep this
        // controller alive
        m_positionManager.addListener(new WeakReference<>(this));
    }

    public void stop() {
        m_positionManager.removeListener(this);
        if (m_usingCompassHeading) {
            // The flag is set after setHeadingSource, because switching to COORDINATE clears it.
            setHeadingSource(HeadingSource.COORDINATE);
            m_resumeCompassOnStart = true;
        }
    }
}
