/*
 * Resolves the country code of the device's current position. execute stores the receiver and
 * reverse-geocodes the current position at once if it is valid. Otherwise it registers a position
 * listener and waits for the first valid update, removing the listener before the lookup starts.
 * The receiver gets the address's country code, or an empty string, together with the error code.
 * cancel removes any waiting listener and cancels the place-link resolver's request.
 */
package com.here.components.location;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.common.PositioningManager.LocationMethod;
import com.here.android.mpa.common.PositioningManager.LocationStatus;
import com.here.android.mpa.common.PositioningManager.OnPositionChangedListener;
import com.here.android.mpa.internal.Extras.RequestCreator.ConnectivityMode;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.ResultListener;
import com.here.components.core.GeneralPersistentValueGroup;

import java.lang.ref.WeakReference;

/**
 * Resolves country code.
 */
public class CountryCodeResolver implements CountryCodeResolverDelegate {

    /**
     * Manager the waiting position listener is added to and removed from.
     */
    @NonNull
    public final PositioningManager m_positionManager;
    /**
     * Performs the reverse geocoding; cancel() cancels its pending request.
     */
    public LocationPlaceLinkResolver m_placeLinkResolver;
    /**
     * Non-null only while waiting for a valid position; isRequested treats it as the in-progress
     * flag.
     */
    public OnPositionChangedListener m_positionChangeListener;
    /**
     * Set by execute and called when the lookup completes.
     */
    public ResultListener<String> m_receiver;

    /**
     * Constructor to use in the production code.
     */
    public CountryCodeResolver(@NonNull Context context, @NonNull PositioningManager manager) {
        // The starting connectivity mode comes from the online-connection setting;
        // requestCountryCode reads that setting again before each lookup.
        this(
            manager,
            new LocationPlaceLinkResolver(
                context,
                GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()
                    ? ConnectivityMode.ONLINE
                    : ConnectivityMode.OFFLINE));
    }

    private boolean isRequested() {
        return m_positionChangeListener != null;
    }

    /**
     * Returns true when the lookup was started. The listener is removed first so later position
     * updates do not start another lookup.
     */
    private boolean maybeRequestCountryCode(GeoPosition position) {
        if (GeoPositionUtils.isPositionValid(position)) {
            removePositionListener();
            requestCountryCode(position);
            return true;
        }
        return false;
    }

    private void removeGeoCoder() {
        if (m_placeLinkResolver != null) {
            m_placeLinkResolver.cancel();
        }
    }

    private void removePositionListener() {
        if (m_positionChangeListener != null) {
            m_positionManager.removeListener(m_positionChangeListener);
            m_positionChangeListener = null;
        }
    }

    private void requestCountryCode(GeoPosition position) {
        ConnectivityMode connectionMode = GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()
            ? ConnectivityMode.ONLINE
            : ConnectivityMode.OFFLINE;

        m_placeLinkResolver.setConnectivityMode(connectionMode);

        m_placeLinkResolver.execute(position.getCoordinate(), (locationPlaceLink, errorCode) -> {
            Address address = null;
            if (locationPlaceLink != null) {
                address = locationPlaceLink.address;
            }
            // On success with an address this passes the address's country code, otherwise an
            // empty string, always with the error code.
            m_receiver.onCompleted(
                errorCode == ErrorCode.NONE && address != null ? address.getCountryCode() : "",
                errorCode);
        });
    }

    private void waitForPosition() {
        m_positionChangeListener = new OnPositionChangedListener() {
            @Override
            public void onPositionUpdated(
                    LocationMethod locationMethod, GeoPosition geoPosition, boolean mapMatched) {
                maybeRequestCountryCode(geoPosition);
            }

            @Override
            public void onPositionFixChanged(LocationMethod locationMethod,
                                             LocationStatus locationStatus) {
            }
        };

        // A valid position from the positioning singleton starts the lookup at once; otherwise
        // updates are awaited. The listener is added through a WeakReference, and the field keeps
        // it strongly reachable while waiting.
        if (!maybeRequestCountryCode(PositioningManager.getInstance().getPosition())) {
            m_positionManager.addListener(new WeakReference<>(m_positionChangeListener));
        }
    }

    /** Cancels country code request. */
    @Override
    public void cancel() {
        // Removing the listener first stops a later position update from starting a new lookup.
        removePositionListener();
        removeGeoCoder();
    }

    /** Asynchronously executes a remote request for the country code. */
    @Override
    public void execute(@NonNull ResultListener<String> receiver) {
        // Throws only while an earlier call is still waiting for a position. Once its lookup has
        // started, the listener field is null again.
        if (isRequested()) {
            throw new IllegalStateException("Country code request has been already requested."
                + "Cannot be requested second time by the same instance of request.");
        }
        m_receiver = receiver;
        waitForPosition();
    }

    /**
     * Takes the collaborators directly, so a prepared place-link resolver can be supplied.
     */
    public CountryCodeResolver(@NonNull PositioningManager positionManager,
                               @NonNull LocationPlaceLinkResolver placeLinkResolver) {
        m_positionManager = positionManager;
        m_placeLinkResolver = placeLinkResolver;
    }
}
