package com.here.guidance.managers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.common.RoadElement;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.ErrorCode;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.guidance.R;
import com.here.components.location.LocationPlaceLinkResolver;
import com.here.components.positioning.RoadElementAdapter;
import com.here.experience.incar.GuidancePersistentValueGroup;
import com.here.guidance.TunnelExtrapolationUpdater;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Emits events with current street name based on position
 * changes.
 */
public class StreetNameManager implements PositioningManager.OnPositionChangedListener {
    public static final String LOG_TAG = "StreetNameManager";
    /**
     * Throttle window for reverse geocoding. Compared as an absolute difference, so a clock that
     * jumps backwards by more than 5 s also allows a new request.
     */
    public static final long REQUEST_THRESHOLD_MS = 5000;    // Don't execute requests if previous
                                                             // one was executed less than 5s ago.
    public final Context m_context;
    public final PositioningManager m_positionManager;
    public final GuidancePersistentValueGroup m_guidancePersistent;
    public final GeneralPersistentValueGroup m_generalPersistent;
    public final TunnelExtrapolationUpdater m_tunnelExtrapolationUpdater;
    public String m_currentStreetName = null;
    public long m_previousRequestTime = 0;
    @NonNull public final RoadElementAdapter m_roadElementAdapter;
    public LocationPlaceLinkResolver m_locationResolver;
    /**
     * Listeners are notified in insertion order, on whatever thread delivers position updates or
     * resolver results.
     */
    public List<AddressListener> m_listeners = new ArrayList<>();
    public boolean m_started;

    public interface AddressListener {
        void onNewAddress(@NonNull Address address);
        void onNewStreetName(@Nullable String streetName);
        void onUnknownAddress();
        void onReverseGeocodeError();
    }

    public StreetNameManager(Context context,
                             PositioningManager positionManager,
                             GuidancePersistentValueGroup guidancePersistentValueGroup,
                             GeneralPersistentValueGroup generalPersistentValueGroup,
                             TunnelExtrapolationUpdater tunnelExtrapolationUpdater) {
        m_context = context;
        m_positionManager = positionManager;
        m_guidancePersistent = guidancePersistentValueGroup;
        m_generalPersistent = generalPersistentValueGroup;
        m_tunnelExtrapolationUpdater = tunnelExtrapolationUpdater;
        m_roadElementAdapter = new RoadElementAdapter(m_positionManager);
    }

    /**
     * Extracts road/street name from a road element.
     *
     * @param roadElement the RoadElement to get name from; may be null
     * @return the road name, the route name, or both combined if both are available;
     *         null if there is no name
     */
    private String extractStreetName(final RoadElement roadElement) {
        if (roadElement == null) {
            return null;
        }

        String roadName = roadElement.getRoadName() != null ? roadElement.getRoadName() : "";
        String routeName = roadElement.getRouteName() != null ? roadElement.getRouteName() : "";

        if (roadName.isEmpty() && routeName.isEmpty()) {
            return null;
        }

        String name;
        if (!roadName.contains(routeName) && roadName.length() > 0 && routeName.length() > 0) {
            name = m_context.getString(R.string.guid_road_number_name, routeName,
                    roadName);
        } else {
            name = !roadName.isEmpty() ? roadName : routeName;
        }
        return name;
    }

    /**
     * Subscribes to SDK location manager's updates
     */
    private void subscribeListeners() {
        // The listener is only weakly referenced by the positioning manager.
        m_positionManager.addListener(new WeakReference<>(this));
    }

    /**
     * Unsubscribes from SDK location manager's updates
     */
    private void unsubscribeListeners() {
        m_positionManager.removeListener(this);
    }

    /**
     * Subscribes to PositioningManager which is the source for street name detection
     */
    public void start() {
        // Does nothing without at least one listener, so listeners must be added before calling
        // start(). In simulation no immediate update is made; the first one comes from a position
        // callback.
        if (!m_started && m_listeners.size() > 0) {
            m_started = true;
            subscribeListeners();
            if (!m_guidancePersistent.SimulationEnabled.get()) {
                updateStreetName(getMapMatchedPosition());
            }
        }
    }

    /**
     * Removes subscription to PositioningManager
     */
    public void stop() {
        // Stops only once every listener has been removed. Resetting the throttle and cancelling
        // any pending resolver lets the next start() issue a request at once.
        if (m_started && m_listeners.size() == 0) {
            unsubscribeListeners();
            m_previousRequestTime = 0;
            m_currentStreetName = null;
            if (m_locationResolver != null) {
                m_locationResolver.cancel();
                m_locationResolver = null;
            }
            m_started = false;
        }
    }

    public void addListener(final AddressListener addressListener) {
        m_listeners.add(addressListener);
    }

    public void removeListener(final AddressListener addressListener) {
        m_listeners.remove(addressListener);
    }


    /**
     * Gets the map matched position
     *
     * @return map matched position
     */
    public GeoPosition getMapMatchedPosition() {
        return Extras.PositioningManager.getMapMatchedPosition();
    }

    /**
     * Checks if position is valid and current street name can be
     * extracted from position provider.
     *
     * If street name cannot be extracted a search request for
     * detecting address will be performed.
     * If there was a previous request not receiving response,
     * then a new request will not be fired until the previous one has completed.
     *
     * @param position the new position
     */
    private void updateStreetName(GeoPosition position) {
        // A simulated position that is invalid falls through to the GPS and extrapolation check
        // below.
        if (m_guidancePersistent.SimulationEnabled.get() && position.isValid()) {
            // in simulation, resolve the coordinate to an address directly
            resolveToAddressAndUpdate(position.getCoordinate());
            return;
        }

        /* With a valid GPS position or while extrapolating, use the current road element's name
           and fall back to reverse geocoding. Otherwise the address is unknown. */
        if (m_positionManager.hasValidPosition(PositioningManager.LocationMethod.GPS)
                || m_tunnelExtrapolationUpdater.isInExtrapolationMode()) {
            // The road element name is preferred. Reverse geocoding runs only when it yields no
            // name and the position is valid. With a name present, no request is made.
            String streetName = extractStreetName(m_roadElementAdapter.getRoadElement());
            if (streetName != null) {
                setStreetName(streetName);
            } else if (position.isValid()) {
                resolveToAddressAndUpdate(position.getCoordinate());
            }
        } else {
            setUnknownAddress();
        }
    }

    private void resolveToAddressAndUpdate(GeoCoordinate position) {
        long now = System.currentTimeMillis();

        // Allows at most one request in flight, and at least 5 s between request starts. For
        // example, after a request at t=10000 ms, a call at 14000 is skipped and a call at 15001
        // proceeds. Calls that are skipped are dropped, not queued.
        if ((m_locationResolver == null)
                && (Math.abs(now - m_previousRequestTime) > REQUEST_THRESHOLD_MS)) {
            // Stamped before executing, so a synchronous failure still counts unless
            // setReverseGeocodeError resets it.
            m_previousRequestTime = now;

            Extras.RequestCreator.ConnectivityMode connectivityMode =
                    (m_generalPersistent.AllowOnlineConnection.get())
                            ? Extras.RequestCreator.ConnectivityMode.ONLINE
                            : Extras.RequestCreator.ConnectivityMode.OFFLINE;
            m_locationResolver = createLocationPlaceLinkResolver(connectivityMode);

            ErrorCode ec = m_locationResolver.execute(position,
                    (locationPlaceLink, errorCode) -> {
                        if (errorCode == ErrorCode.NONE) {
                            if (locationPlaceLink != null && locationPlaceLink.address != null) {
                                setAddress(locationPlaceLink.address);
                            } else {
                                setReverseGeocodeError();
                            }
                        } else {
                            setReverseGeocodeError();
                        }
                        // Cleared last, so a new request can only start once this result has been
                        // delivered.
                        m_locationResolver = null;
                    });

            // The request was not started, so no callback is expected. Clearing the resolver here
            // keeps later requests from being blocked forever.
            if (ec != ErrorCode.NONE) {
                setReverseGeocodeError();
                m_locationResolver = null;
            }
        }
    }

    /**
     * Public so the resolver creation can be replaced, for example in tests.
     */
    @NonNull
    public LocationPlaceLinkResolver createLocationPlaceLinkResolver(
            @NonNull Extras.RequestCreator.ConnectivityMode connectivityMode) {
        return new LocationPlaceLinkResolver(m_context, connectivityMode);
    }

    private void setAddress(@NonNull Address address) {
        // The cached street name is whatever the address reports, which may be null.
        m_currentStreetName = address.getStreet();
        for (AddressListener listener : m_listeners) {
            listener.onNewAddress(address);
        }
    }

    private void setReverseGeocodeError() {
        // Reset previous request time so the next request is not throttled
        m_previousRequestTime = 0;

        m_currentStreetName = null;
        for (AddressListener listener : m_listeners) {
            listener.onReverseGeocodeError();
        }
    }

    private void setUnknownAddress() {
        m_currentStreetName = null;
        for (AddressListener listener : m_listeners) {
            listener.onUnknownAddress();
        }
    }

    private void setStreetName(String streetName) {
        m_currentStreetName = streetName;
        for (AddressListener listener : m_listeners) {
            listener.onNewStreetName(streetName);
        }
    }

    @Nullable
    public String getStreetName() {
        return m_currentStreetName;
    }

    @Override
    public void onPositionUpdated(PositioningManager.LocationMethod locationMethod, GeoPosition geoPosition, boolean b) {
        updateStreetName(geoPosition);
    }

    @Override
    public void onPositionFixChanged(PositioningManager.LocationMethod locationMethod, PositioningManager.LocationStatus locationStatus) {
        // Any status other than AVAILABLE, including temporary loss, is reported as an unknown
        // address. No request is cancelled.
        if (locationStatus != PositioningManager.LocationStatus.AVAILABLE) {
            setUnknownAddress();
        }
    }
}
