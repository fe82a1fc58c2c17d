/*
 * Resolves a coordinate into a LocationPlaceLink. The wrapped AddressResolver reverse-geocodes it
 * using the context's supported locale, and each successful Location is turned into a link by
 * LocationPlaceLinkFactory. Cancellation and connectivity mode are passed straight to the address
 * resolver, whose mode decides whether a network error is retried offline.
 */
package com.here.components.location;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.internal.Extras.RequestCreator.ConnectivityMode;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.ResultListener;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.LocationPlaceLinkFactory;
import com.here.components.units.SupportedLocale;
import com.here.utils.Preconditions;

public class LocationPlaceLinkResolver {

    public final Context m_context;
    public final AddressResolver m_addressResolver;

    public LocationPlaceLinkResolver(Context context, @NonNull ConnectivityMode connectivityMode) {
        // Builds its own AddressResolver in the given mode.
        this(context, new AddressResolver(connectivityMode));
    }

    public LocationPlaceLinkResolver(Context context, @NonNull AddressResolver addressResolver) {
        m_context = Preconditions.checkNotNull(context);
        m_addressResolver = addressResolver;
    }

    public void cancel() {
        m_addressResolver.cancel();
    }

    /**
     * For a null or invalid coordinate, the address resolver returns INVALID_PARAMETER and the
     * listener is never called. Each result goes to the listener passed to the execute call that
     * started its lookup.
     */
    public ErrorCode execute(@Nullable GeoCoordinate coordinate,
                             ResultListener<LocationPlaceLink> resultListenerArg) {
        // The returned code only says whether the request was sent; the lookup result arrives
        // later in the listener.
        return m_addressResolver.execute(coordinate, (location, errorCode) -> {
            LocationPlaceLink locationPlaceLink = null;
            // On any error the listener receives a null link with that error code.
            if (errorCode == ErrorCode.NONE) {
                LocationPlaceLinkFactory factory = new LocationPlaceLinkFactory(m_context);
                // The link is built from the requested coordinate together with the returned
                // Location.
                locationPlaceLink = factory.fromReverseGeoResult(coordinate, location);
            }

            resultListenerArg.onCompleted(locationPlaceLink, errorCode);
        }, SupportedLocale.getSupportedLocale(m_context));
    }

    public void setConnectivityMode(@NonNull ConnectivityMode connectivityMode) {
        m_addressResolver.setConnectivityMode(connectivityMode);
    }
}
