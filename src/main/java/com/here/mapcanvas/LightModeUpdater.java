package com.here.mapcanvas;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.components.positioning.RoadElementAdapter;
import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.TimeZone;

/**
 *  A class for day or night mode update detection.
 *  It calculates every 5 min if the day mode still applies.
 *  It can also be queried at anytime to ask current day mode.
 */
public class LightModeUpdater implements PositioningManager.OnPositionChangedListener {

    public static final String LOG_TAG = "LightModeUpdater";

    public interface LightModeUpdateListener {
        void onLightModeChanged(@NonNull MapScheme.LightMode lightMode);
    }
    /**
     * 1000 * 60 * 5 = 300000 ms, the five-minute gap between rechecks.
     */
    public static final long TIME_THRESHOLD = 1000 * 60 * 5;

    // Last-known coordinates but can be null
    @Nullable public GeoCoordinate m_coordinates;
    @NonNull public MapScheme.LightMode m_lastMode;

    @Nullable public LightModeUpdateListener m_listener;
    public final Handler m_timerHandler = new Handler();
    public final Runnable m_determineDayOrNightTask = new Runnable() {
        @Override
        public void run() {
            // This locks the same monitor as the synchronized methods, so the task and position
            // updates do not interleave.
            synchronized (LightModeUpdater.this) {
                // Without valid coordinates the mode and listener are left untouched, but the task
                // still reschedules itself, so the cycle keeps running.
                if (m_coordinates != null && m_coordinates.isValid()) {
                    try {
                        MapScheme.LightMode newLightMode;
                        if (m_inTunnelNow) {
                            // If we're inside a tunnel, always return night mode
                            newLightMode = MapScheme.LightMode.NIGHT;
                        } else {
                            newLightMode =
                                    isDay() ? MapScheme.LightMode.DAY : MapScheme.LightMode.NIGHT;
                        }
                        m_lastMode = newLightMode;
                        // The listener is notified on every successful run, even when the mode did
                        // not change.
                        notifyChange(newLightMode);
                    } catch (Exception e) {
                        // Keep the last mode
                    }
                }
                // Once the first run happens, onPositionUpdated reposts the task only when forced.
                m_isUpdaterStarted = true;
                m_timerHandler.postDelayed(m_determineDayOrNightTask, TIME_THRESHOLD);
            }
        }
    };
    public Calendar m_calendar;
    public boolean m_calendarSet;
    /**
     * The location, day and time zone are set in isDay before each query.
     */
    final public SunCalculator m_sunCalculator = new SunCalculator(0, 0, 1);
    public boolean m_isUpdaterStarted;
    public boolean m_inTunnelNow, m_inTunnelBefore;
    public boolean m_isStarted;
    @NonNull public final PositioningManager m_positionManager;

    @NonNull public final RoadElementAdapter m_roadElementAdapter;

    public LightModeUpdater() {
        this(PositioningManager.getInstance());
    }

    /**
     * Creates an instance with the specific PositioningManager instance.
     *
     * @param positioningManager the positioning manager instance.
     */
    public LightModeUpdater(@NonNull final PositioningManager positioningManager){
        m_positionManager = positioningManager;
        m_roadElementAdapter = new RoadElementAdapter(positioningManager);
        GeoPosition geoPosition = m_positionManager.getLastKnownPosition();
        if (geoPosition != null) {
            m_coordinates = geoPosition.getCoordinate();
        }
        // Without a last known position isDay returns true, so the initial mode is DAY.
        m_lastMode = isDay() ? MapScheme.LightMode.DAY : MapScheme.LightMode.NIGHT;
    }

    private Calendar getCalendar() {
        // Unless setCalendar was called, each call builds a new Calendar for the current time. A
        // calendar that was set is reused with its stored time.
        if (!m_calendarSet) {
            m_calendar = Calendar.getInstance(TimeZone.getDefault());
        }

        return m_calendar;
    }

    private void notifyChange(@NonNull MapScheme.LightMode lightMode) {
        if (m_listener != null) {
            m_listener.onLightModeChanged(lightMode);
        }
    }

    /**
     * Gets currently applied light mode.
     *
     * @return currently applied light mode.
     */
    @NonNull public MapScheme.LightMode getLightMode() {
        return m_lastMode;
    }

    /**
     * Stores the new coordinates and schedules a day/night check when needed.
     */
    private synchronized void onPositionUpdated(
            @Nullable final GeoCoordinate coordinate,
            boolean force) {
        //if current coordinates are null we force the check.
        force |= (m_coordinates == null);

        m_coordinates = coordinate;

        // Entering or leaving a tunnel forces an immediate recheck, so night mode applies without
        // waiting up to five minutes.
        m_inTunnelNow = m_roadElementAdapter.isInTunnel();
        if (m_inTunnelNow != m_inTunnelBefore) {
            m_inTunnelBefore = m_inTunnelNow;
            force = true;
        }

        if (force || !m_isUpdaterStarted) {
            //Calling here the task to update day/night mode
            //means that when GPS signal is found
            //we will now update the mode if necessary.
            m_timerHandler.removeCallbacks(m_determineDayOrNightTask);
            // Removing before posting leaves a single pending task. The 1 ms delay runs it on the
            // handler's thread rather than inside this call.
            m_timerHandler.postDelayed(m_determineDayOrNightTask, 1);
        }
    }

    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH")
    public synchronized boolean isDay() {
        if (m_coordinates != null && m_coordinates.isValid()) {
            Calendar calendar = getCalendar();

            int dayOfTheYear = calendar.get(Calendar.DAY_OF_YEAR);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            // The calendar's own time zone goes with its local hour, minute and second, so the two
            // stay consistent.
            m_sunCalculator.setTimeZone(calendar.getTimeZone());
            m_sunCalculator.setDayOfTheYear(dayOfTheYear);
            m_sunCalculator.setLocation(m_coordinates.getLatitude(),m_coordinates.getLongitude());

            return m_sunCalculator.isDay(hour, minute, second);
        }
        // If we don't have a location, assume it's daytime
        return true;
    }

    public boolean isStarted() {
        return m_isStarted;
    }

    @Override
    public synchronized void onPositionFixChanged(
            PositioningManager.LocationMethod locationMethod,
            PositioningManager.LocationStatus locationStatus) {
        // Losing the fix tells the listener DAY but does not change m_lastMode, so getLightMode
        // can still report NIGHT. Clearing the coordinates makes the next position update force a
        // check.
        GeoPosition position = m_positionManager.getPosition();
        if (locationMethod == PositioningManager.LocationMethod.NONE
                || position == null || !position.isValid()) {
            notifyChange(MapScheme.LightMode.DAY);
            //when positioning is lost, day is default value,
            //so reset the coordinates
            m_coordinates = null;
        }
    }

    @Override
    public void onPositionUpdated(PositioningManager.LocationMethod locationMethod,
                                  GeoPosition geoPosition, boolean b) {
        onPositionUpdated(geoPosition.getCoordinate(), false);
    }

    /**
     * Sets a calendar
     *
     * @param calendar calendar to be set
     */
    public void setCalendar(Calendar calendar) {
        Preconditions.checkArgument(calendar != null, "Calendar can't be null");

        m_calendarSet = true;
        m_calendar = calendar;
    }

    public void setListener(@Nullable LightModeUpdateListener listener) {
        m_listener = listener;
    }

    /**
     * Starts the update cycle.
     */
    public synchronized void start() {
        // Repeated start calls are ignored until stop.
        if (isStarted()) {
            return;
        }

        GeoPosition geoPosition = m_positionManager.getPosition();
        //initial check.
        onPositionUpdated(geoPosition != null && geoPosition.isValid()
                ? geoPosition.getCoordinate() : null, true);

        // Store position listener with weak reference
        // to avoid memory leak in case 'stop' is not called.
        m_positionManager.addListener(new WeakReference<>(this));
        m_isStarted = true;
        // The listener gets the current mode right away, before the first scheduled check has run.
        notifyChange(m_lastMode);
    }

    /**
     * Stops the update cycle and cleans all temporary data.
     */
    public synchronized void stop() {
        if (!isStarted()) {
            return;
        }

        // Removing the pending task ends the periodic cycle. Clearing the coordinates and tunnel
        // flags means the next start begins from no position.
        m_positionManager.removeListener(this);
        m_timerHandler.removeCallbacks(m_determineDayOrNightTask);
        m_coordinates = null;
        m_inTunnelNow = false;
        m_inTunnelBefore = false;
        m_isStarted = false;
    }
}
