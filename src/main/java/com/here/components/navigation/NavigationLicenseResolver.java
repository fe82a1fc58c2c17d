/*
 * Decides whether navigation is licensed between a start and a destination by finding the ISO
 * country code of each and checking both against the navigation license. A WaypointHandler tracks
 * each waypoint. It takes the country from the place link, or starts an asynchronous reverse
 * lookup for its coordinate. Lookup results are posted to the main-thread handler and fed into
 * doLicenseCheck, which turns the two waypoints into a LicenseCheckState. The resolver's monitor
 * guards the state and waypoint fields, and listeners get a granted-or-not flag on the main
 * thread. resolveNavigationLicense sets PENDING before results arrive, because a lookup result is
 * discarded in any other state.
 */
package com.here.components.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.ResultListener;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.LocationPlaceLink;
import com.here.components.location.LocationPlaceLinkResolver;
import com.here.components.positioning.PositioningManagerAdapter;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Queries PlaceLinkResolver and validates whether navigation is supported within
 * country where start and destination coordinates are located.
 * LicenseCheckState.GRANTED is used in case navigation is allowed for both
 * start and destination coordinates in the NavigationLicense.
 *
 * Listeners can be added to be notified if navigation has been allowed
 * for given start and destination coordinates.
 */
public class NavigationLicenseResolver {
    // Location changes smaller than the threshold do not trigger a new resolve.
    public static final double DISTANCE_THRESHOLD_METERS = 500;

    public static final String LOG_TAG = NavigationLicenseResolver.class.getSimpleName();
    /**
     * Created lazily by getInstance with double-checked locking. It is volatile so other threads
     * see a fully built instance. setInstance and reset replace or drop it.
     */
    public static volatile @SuppressLint("StaticFieldLeak") NavigationLicenseResolver s_instance;

    public static final long RESPONSE_DELAY_MILLIS = 8000;

    /**
     * PENDING is the only state in which incoming lookup results are applied. CLEAR is set at
     * construction and by clear(). Only GRANTED reaches listeners as true.
     */
    public enum LicenseCheckState {
        CLEAR,
        PENDING,
        GRANTED,
        DENIED,
        DENIED_INVALID_INPUT, // Input is null
        DENIED_COUNTRY_NOT_RESOLVED // Country not fetched with a valid input
    }

    public final Context m_appContext;
    /**
     * Copy-on-write, so notifyListeners can iterate on the main thread while listeners are added
     * or removed from other threads.
     */
    public final CopyOnWriteArrayList<Listener> m_licenseCheckListeners =
            new CopyOnWriteArrayList<>();
    public final NavigationLicenseManager.NavigationLicense m_navigationLicense;
    public final WaypointHandler m_destinationHandler;
    public final WaypointHandler m_startHandler;
    /**
     * Bound to the main looper, so lookup results and listener callbacks both run on the main
     * thread in posting order.
     */
    public final Handler m_handler;

    public @NonNull LicenseCheckState m_licenseCheckState;

    /**
     * Builds its own license and one lookup resolver per waypoint, each using the connectivity
     * mode at construction time. setLocation refreshes the mode before every lookup.
     */
    public NavigationLicenseResolver(@NonNull final Context context) {
        this(context,
             (new NavigationLicenseManager(context)).getNavigationLicense(),
             new LocationPlaceLinkResolver(context, getConnectivityMode()),
             new LocationPlaceLinkResolver(context, getConnectivityMode()));
    }

    /** Tracks a single waypoint and resolves the country it is located in. */
    public class WaypointHandler {
        public final LocationPlaceLinkResolver m_resolver;

        public @Nullable GeoCoordinate m_coordinate;
        public @Nullable String m_countryCode;
        /**
         * Null means no result yet, and ErrorCode.NONE means the lookup finished with a country.
         * hasResult counts both NONE and real errors as a result.
         */
        public @Nullable ErrorCode m_resolverError;
        /**
         * Last posted result task, kept so that a newer result or a new location can remove it
         * before it runs.
         */
        public volatile Runnable m_handleLocationResolvedRunnable;
        public @NonNull ResultListener<LocationPlaceLink> m_resultListener =
                new ResultListener<LocationPlaceLink>() {
                    @Override
                    public void onCompleted(LocationPlaceLink place, ErrorCode resultCode) {
                        // Drops any earlier result still queued, so only the latest response is
                        // applied.
                        removeCallbacks();
                        m_handleLocationResolvedRunnable = () -> {
                            synchronized (NavigationLicenseResolver.this) {
                                // Results arriving after clear(), or after the check has already
                                // settled, are ignored because the state is no longer PENDING.
                                if (m_licenseCheckState == LicenseCheckState.PENDING) {
                                    m_countryCode = extractCountryCodeIso(place);

                                    // A success without a country code is recorded as NOT_FOUND.
                                    // hasError is then true, so the next setLocation looks up
                                    // again even if the coordinate has not moved.
                                    if (null != m_countryCode || ErrorCode.NONE != resultCode) {
                                        m_resolverError = resultCode;
                                    } else {
                                        // Successful response without a country code
                                        m_resolverError = ErrorCode.NOT_FOUND;
                                    }

                                    doLicenseCheck();
                                }
                            }
                            m_handleLocationResolvedRunnable = null;
                        };
                        // Posting moves the result onto the main thread, which takes the outer
                        // monitor there rather than on the thread the resolver called back on.
                        m_handler.postDelayed(m_handleLocationResolvedRunnable, 0);
                    }
                };

        public WaypointHandler(LocationPlaceLinkResolver resolver) {
            m_resolver = resolver;
        }

        /**
         * A missing coordinate counts as infinitely far away. The first location, a null location
         * or a location without a position therefore always resets the waypoint.
         */
        private double distanceMeters(GeoCoordinate coordinate) {
            return m_coordinate == null || coordinate == null
                   ? Double.MAX_VALUE
                   : m_coordinate.distanceTo(coordinate);
        }

        private boolean hasError() {
            return null != m_resolverError && ErrorCode.NONE != m_resolverError;
        }

        public boolean hasCountryCode() {
            return null != m_countryCode;
        }

        /**
         * A waypoint is usable if it has either a position to look up or a country that is already
         * known.
         */
        public boolean isInputValid() {
            return null != m_coordinate || null != m_countryCode;
        }

        public boolean hasResult() {
            return null != m_resolverError;
        }

        private void removeCallbacks() {
            if (null != m_handleLocationResolvedRunnable) {
                m_handler.removeCallbacks(m_handleLocationResolvedRunnable);
                m_handleLocationResolvedRunnable = null;
            }
        }

        /**
         * Updates current position. Starts resolving country if country is null
         * and coordinate is present.
         *
         * @param newLocation location to validate license for
         * @return true if the location has been updated and any resolve in progress
         * has been cancelled.
         */
        public boolean setLocation(LocationPlaceLink newLocation) {
            // Example: the previous position resolved without error and the new one is 300 m away,
            // so nothing is reset, the old country code stays and false is returned. At 600 m, or
            // after any lookup error, the old lookup is cancelled and the waypoint is reset.
            synchronized (NavigationLicenseResolver.this) {
                GeoCoordinate coordinate = extractGeoCoordinate(newLocation);
                boolean hadError = hasError();
                if (distanceMeters(coordinate) > DISTANCE_THRESHOLD_METERS
                    || hadError) {
                    removeCallbacks();

                    // Cancel and reset results if set
                    m_resolver.cancel();
                    m_resolverError = null;

                    m_coordinate = coordinate;
                    m_countryCode = extractCountryCodeIso(newLocation);
                    // Only a coordinate without a known country needs a lookup. A country code
                    // carried by the place link is used as is and leaves m_resolverError null.
                    if (null == m_countryCode && null != m_coordinate) {
                        m_resolver.setConnectivityMode(getConnectivityMode());
                        m_resolver.execute(m_coordinate, m_resultListener);
                    }

                    return true;
                }

                return false;
            }
        }
    }

    /**
     * If both countries are known, the result is GRANTED or DENIED right away. If both waypoints
     * have input but a country is missing, the state stays PENDING and nobody is notified until
     * both waypoints have a result; then it becomes DENIED_COUNTRY_NOT_RESOLVED. A waypoint with
     * neither a coordinate nor a country gives DENIED_INVALID_INPUT.
     */
    synchronized private void doLicenseCheck() {
        String checkMessage = "doLicenseCheck: " + stateToString();

        if (m_startHandler.hasCountryCode() && m_destinationHandler.hasCountryCode()) {
            m_licenseCheckState =
                    m_navigationLicense.containsCountry(m_startHandler.m_countryCode)
                    && m_navigationLicense.containsCountry(m_destinationHandler.m_countryCode)
                    ? LicenseCheckState.GRANTED
                    : LicenseCheckState.DENIED;
        } else if (m_startHandler.isInputValid() && m_destinationHandler.isInputValid()) {
            if (m_startHandler.hasResult() && m_destinationHandler.hasResult()) {
                m_licenseCheckState = LicenseCheckState.DENIED_COUNTRY_NOT_RESOLVED;
            } else {
                m_licenseCheckState = LicenseCheckState.PENDING;
                return;
            }
        } else {
            m_licenseCheckState = LicenseCheckState.DENIED_INVALID_INPUT;
        }

        String resultMessage = "result: " + m_licenseCheckState;
        notifyListeners(m_licenseCheckState);
    }

    /**
     * Returns null rather than an empty string, so hasCountryCode treats a blank code the same as
     * a missing one.
     */
    public static @Nullable String extractCountryCodeIso(@Nullable LocationPlaceLink placeLink) {
        if (null == placeLink) {
            return null;
        }

        Address address = placeLink.address;

        if (null == address) {
            return null;
        }

        String code = address.getCountryCode();
        if (TextUtils.isEmpty(code)) {
            return null;
        }

        return code;
    }

    public static GeoCoordinate extractGeoCoordinate(@Nullable LocationPlaceLink placeLink) {
        return null == placeLink
               ? null
               : placeLink.getPosition();
    }

    /**
     * Reads the persisted online setting on every call, so a changed setting applies to the next
     * lookup.
     */
    public static Extras.RequestCreator.ConnectivityMode getConnectivityMode() {
        boolean shouldUseOnlineMode =
                GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get();
        return shouldUseOnlineMode
               ? Extras.RequestCreator.ConnectivityMode.ONLINE
               : Extras.RequestCreator.ConnectivityMode.OFFLINE;
    }

    public static NavigationLicenseResolver getInstance(@NonNull final Context context) {
        if (s_instance == null) {
            synchronized (NavigationLicenseResolver.class) {
                if (s_instance == null) {
                    s_instance = new NavigationLicenseResolver(context.getApplicationContext());
                }
            }
        }

        return s_instance;
    }

    /**
     * The result is captured before posting, so listeners get this check's outcome even if the
     * state changes before the post runs. Every DENIED variant becomes false.
     */
    private void notifyListeners(@NonNull LicenseCheckState result) {
        m_handler.post(() -> {
            for (Listener listener : m_licenseCheckListeners) {
                listener.onLicenseChecked(result == LicenseCheckState.GRANTED);
            }
        });
    }

    public static void reset() {
        s_instance = null;
    }

    /**
     * Sets the shared instance. It can be released again with {@link #reset}.
     */
    public static void setInstance(@NonNull NavigationLicenseResolver newInstance) {
        s_instance = newInstance;
    }

    public NavigationLicenseResolver(@NonNull final Context context,
            @NonNull NavigationLicenseManager.NavigationLicense navigationLicense,
            @NonNull LocationPlaceLinkResolver startPlaceLinkResolver,
            @NonNull LocationPlaceLinkResolver destinationPlaceLinkResolver) {
        // Keeps the application context, which outlives any activity passed in.
        m_appContext = context.getApplicationContext();
        m_navigationLicense = navigationLicense;
        m_handler = new Handler(Looper.getMainLooper());
        m_startHandler = new WaypointHandler(startPlaceLinkResolver);
        m_destinationHandler = new WaypointHandler(destinationPlaceLinkResolver);
        m_licenseCheckState = LicenseCheckState.CLEAR;
    }

    public boolean removeListener(Listener listener) {
        return listener != null && m_licenseCheckListeners.remove(listener);
    }

    public void addListener(Listener listener) {
        if (listener != null) {
            m_licenseCheckListeners.addIfAbsent(listener);
        }
    }

    /**
     * Each setLocation(null) cancels that waypoint's lookup and its queued result. Setting CLEAR
     * afterwards makes any callback already in flight a no-op.
     */
    synchronized public void clear() {
        m_startHandler.setLocation(null);
        m_destinationHandler.setLocation(null);
        m_licenseCheckState = LicenseCheckState.CLEAR;
    }

    /**
     * Resolve whether navigation is supported for current position and
     * destination. Listeners can be added for reacting to the state of
     * license.
     */
    synchronized public void resolveNavigationLicense(LocationPlaceLink destination) {
        // Uses the last known device position as the start. If it is null, the check ends in
        // DENIED_INVALID_INPUT.
        LocationPlaceLink currentPosition =
                PositioningManagerAdapter.getLastKnownPositionPlaceLink(m_appContext);
        resolveNavigationLicense(currentPosition, destination);
    }

    synchronized public void resolveNavigationLicense(@Nullable LocationPlaceLink start,
                                                      @Nullable LocationPlaceLink destination) {
        boolean startUpdated = m_startHandler.setLocation(start);
        boolean destinationUpdated = m_destinationHandler.setLocation(destination);
        // Set before the check so that a lookup started by setLocation above can deliver its
        // result. doLicenseCheck may replace it with a final state straight away.
        m_licenseCheckState = LicenseCheckState.PENDING;

        String resolveMessage = "resolveNavigationLicense(startUpdated=" + startUpdated + ", " +
                "destinationUpdated=" + destinationUpdated + "): " + stateToString();

        doLicenseCheck();
    }

    @NonNull synchronized public LicenseCheckState getState() {
        return m_licenseCheckState;
    }

    public interface Listener {
        void onLicenseChecked(boolean isGranted);
    }

    private String stateToString() {
        return "[("
                + m_startHandler.m_coordinate + " | " + m_startHandler.m_countryCode
                + "), ("
                + m_destinationHandler.m_coordinate + " | " + m_destinationHandler.m_countryCode
                +")]";
    }
}
