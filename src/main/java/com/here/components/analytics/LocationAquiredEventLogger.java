/*
 * Logs one LocationAcquired analytics event for the first location fix after start(). Position
 * callbacks and an initial sweep over every LocationMethod all go through
 * onLocationMethodStatusChange. Once a method is AVAILABLE with a valid position, that method
 * measures the seconds since start, reverse-geocodes the coordinate and logs the event with the
 * resolved country and city. A non-null m_addressResolver works as a one-shot latch that blocks
 * later lookups until reset() clears it. A lazily created shared instance comes from getInstance()
 * and is dropped by resetStaticState().
 */
package com.here.components.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.common.PositioningManager.LocationMethod;
import com.here.android.mpa.common.PositioningManager.LocationStatus;
import com.here.android.mpa.common.PositioningManager.OnPositionChangedListener;
import com.here.android.mpa.internal.Extras.RequestCreator.ConnectivityMode;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.Location;
import com.here.android.mpa.search.ResultListener;
import com.here.components.analytics.AnalyticsEvent.LocationAcquired;
import com.here.components.analytics.AnalyticsEvent.LocationAcquired.LocationSource;
import com.here.components.analytics.AnalyticsEvent.LocationAcquired.LocationType;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.location.AddressResolver;
import com.here.components.positioning.SimpleOnPositionChangedListener;
import com.here.components.utils.AnalyticsEventUtils;
import com.here.components.utils.TimeSource;
import com.here.utils.annotations.SuppressFBWarnings;

import java.lang.ref.WeakReference;

/**
 * This class tracks location method status changes and logs the event that the location has been
 * acquired by some method. This class must be initialized by the application.
 */
public class LocationAquiredEventLogger {

    public static final @NonNull String LOG_TAG = "LocationAquiredEventLogger";
    /**
     * Used for both country code and city when the lookup returns no location or a location
     * without an address.
     */
    public static final @NonNull String COORDINATES_AVAILABLE_ONLY = "Coordinates only";

    public @NonNull
    final TimeSource m_timeSource;
    public boolean m_isStarted;
    /**
     * Uptime in milliseconds read from m_timeSource when start() ran; it is the base for the
     * time-to-fix value.
     */
    public long m_startTime;
    /**
     * Non-null from the first qualifying fix until reset(). While it is set, callbacks return
     * early and no further event is logged.
     */
    public @Nullable
    AddressResolver m_addressResolver;

    /**
     * Kept in a strong field because the positioning manager gets only a WeakReference to it, so
     * the listener stays reachable as long as the logger does. Both callbacks discard the status
     * and position they receive and re-check the method through the manager.
     */
    public @NonNull
    final OnPositionChangedListener m_onPositionChangedListener = new SimpleOnPositionChangedListener() {
        @Override
        public void onPositionFixChanged(final @NonNull LocationMethod locationMethod,
                                         final @NonNull LocationStatus locationStatus) {
            onLocationMethodStatusChange(locationMethod);
        }

        @Override
        public void onPositionUpdated(final @NonNull LocationMethod locationMethod,
                                      @Nullable final GeoPosition geoPosition,
                                      final boolean isMapMatched) {
            onLocationMethodStatusChange(locationMethod);
        }
    };
    public static @Nullable
    LocationAquiredEventLogger s_instance;

    public LocationAquiredEventLogger() {
        this(new TimeSource());
    }

    /**
     * Lets a test supply its own clock so the time-to-fix value is predictable.
     */
    @VisibleForTesting
    public LocationAquiredEventLogger(final @NonNull TimeSource timeSource) {
        m_timeSource = timeSource;
    }

    /**
     * Three checks run in order: method AVAILABLE, valid position, no lookup started. A failed
     * check returns without logging, so the next callback tries again.
     */
    private synchronized void onLocationMethodStatusChange(
            final @NonNull LocationMethod locationMethod) {
        if (getPositioningManager().getLocationStatus(locationMethod) !=
                LocationStatus.AVAILABLE) {
            return;
        }

        final GeoCoordinate geoCoordinate = getCurrentGeoCoordinate();
        if (geoCoordinate == null) {
            return;
        }

        if (m_addressResolver != null) {
            // request was already started
            return;
        }

        final LocationAcquired.LocationSource locationSource =
                AnalyticsEventUtils.getLocationSource(
                        getPositioningManager().getDataSource().getLocationSource());
        // Integer division truncates. A start at uptime 5000 ms and a fix at 17500 ms give 12500 /
        // 1000 = 12 seconds. The value is taken before the lookup, so geocoding time is not
        // counted.
        final int timeToFixSeconds =
                (int)((m_timeSource.getUpTime() - m_startTime) / 1000L);

        // Assigned before execute, so a callback that arrives while the lookup runs hits the
        // earlier check and returns.
        m_addressResolver = createAddressResolver(getConnectivityMode());

        // errorCode is not checked. A failed lookup still logs an event, with the coordinates-only
        // placeholders.
        m_addressResolver.execute(geoCoordinate, new ResultListener<Location>() {
            @Override
            public void onCompleted(final @Nullable Location location,
                                    final @NonNull ErrorCode errorCode) {
                synchronized (this) {
                    final BaseAnalyticsEvent event = createAnalyticsEvent(
                            location, timeToFixSeconds, locationMethod, locationSource);
                    Analytics.log(event);

                    // The listener is removed, but m_addressResolver and m_isStarted stay set, so
                    // another event needs reset() and then start().
                    getPositioningManager().removeListener(m_onPositionChangedListener);
                }
            }
        });
    }

    @Nullable
    private GeoCoordinate getCurrentGeoCoordinate() {
        GeoCoordinate result = null;
        final GeoPosition geoPosition = getPositioningManager().getPosition();
        // Returns null when the manager has no position or the position is not valid.
        if (geoPosition != null && geoPosition.isValid()) {
            result = geoPosition.getCoordinate();
        }
        return result;
    }

    private @NonNull
    synchronized BaseAnalyticsEvent createAnalyticsEvent(@Nullable final Location location,
                                                         final int timeToFixSeconds,
                                                         final @NonNull LocationMethod method,
                                                         final @NonNull
                                                             LocationSource locationSource) {
        // A null location gives a null address, so country and city both become "Coordinates
        // only". With an address, both values are read from it.
        final Address address = location != null ?
                location.getAddress() : null;

        final String countryCode = address != null ?
                address.getCountryCode() : COORDINATES_AVAILABLE_ONLY;

        final String city = address != null ?
                address.getCity() : COORDINATES_AVAILABLE_ONLY;

        final LocationType locationType = AnalyticsEventUtils.getLocationType(method);

        return new LocationAcquired(locationType, locationSource,
                timeToFixSeconds, countryCode, city);
    }

    @VisibleForTesting
    public @NonNull AddressResolver createAddressResolver(
            final @NonNull ConnectivityMode connectivityMode) {
        return new AddressResolver(connectivityMode);
    }

    @VisibleForTesting
    public @NonNull PositioningManager getPositioningManager() {
        // Every call fetches the manager again. Tests override this method.
        return PositioningManager.getInstance();
    }

    /**
     * Starts logging location acquired events
     */
    public synchronized void start() {
        // A second start() does nothing until reset() clears the flag.
        if (m_isStarted) {
            return;
        }
        // Listeners are not reused, this flag is used to ensure it won't be started twice
        m_isStarted = true;

        m_startTime = m_timeSource.getUpTime();
        getPositioningManager().addListener(new WeakReference<>(m_onPositionChangedListener));

        // Checking each method right away logs a fix that is already available, without waiting
        // for a callback.
        for (LocationMethod method : LocationMethod.values()) {
            onLocationMethodStatusChange(method);
        }
    }

    public synchronized void reset() {
        if (m_addressResolver != null) {
            m_addressResolver.cancel();
        }
        // The listener is removed only when start() added it.
        if (m_isStarted) {
            getPositioningManager().removeListener(m_onPositionChangedListener);
        }
        // Clearing these fields lets a later start() take a new baseline and log again.
        m_addressResolver = null;
        m_startTime = 0;
        m_isStarted = false;
    }

    public static @NonNull
    ConnectivityMode getConnectivityMode() {
        // AllowOnlineConnection true gives ONLINE lookups; false gives OFFLINE.
        return GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get() ?
                ConnectivityMode.ONLINE : ConnectivityMode.OFFLINE;
    }

    public static synchronized void resetStaticState() {
        // reset() runs first so the old instance's listener and pending lookup are released. The
        // next getInstance() then builds a fresh logger.
        if (s_instance != null) {
            s_instance.reset();
        }
        s_instance = null;
    }

    @SuppressFBWarnings("NP_NONNULL_RETURN_VIOLATION")
    public static synchronized @NonNull LocationAquiredEventLogger getInstance() {
        if (s_instance == null) {
            s_instance = new LocationAquiredEventLogger();
        }

        return s_instance;
    }
}
