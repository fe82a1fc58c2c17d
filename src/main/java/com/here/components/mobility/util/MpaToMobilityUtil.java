/*
 * Converts MPA addresses and route waypoints into Mobility SDK objects. Waypoint conversion can
 * block the calling thread: when a waypoint has no usable address, it starts an online reverse
 * geocode and waits on a latch. The result goes to a processor bound to the waypoint's place link,
 * and that link's address is then mapped with the Address overload. A RouteWaypoint that had no
 * place link gets one written into it, so the input object is changed by the call.
 */
package com.here.components.mobility.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.search.ErrorCode;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.ReverseGeocodeResultProcessor;
import com.here.components.location.LocationPlaceLinkResolver;
import com.here.components.routing.RouteWaypoint;
import com.here.components.routing.RouteWaypointData;
import com.here.mobility.sdk.core.geo.Address;
import com.here.mobility.sdk.core.geo.LatLng;
import com.here.mobility.sdk.demand.RideWaypoints;
import com.here.mobility.sdk.demand.Waypoint;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.concurrent.CountDownLatch;

/**
 * Converts MPA objects to Mobility SDK objects.
 */
public class MpaToMobilityUtil {

    @Nullable
    public static Address from(@Nullable com.here.android.mpa.search.Address mpaAddress) {
        if (mpaAddress == null) {
            return null;
        }

        // Fields are copied exactly as they come back from the MPA getters, with no null-to-empty
        // step as in the opposite conversion.
        return Address.builder()
                .setCountryName(mpaAddress.getCountryName())
                .setCountryCode(mpaAddress.getCountryCode())
                .setStateName(mpaAddress.getState())
                .setCityName(mpaAddress.getCity())
                .setDistrictName(mpaAddress.getDistrict())
                .setStreetName(mpaAddress.getStreet())
                .setHouseNumber(mpaAddress.getHouseNumber())
                .setPostalCode(mpaAddress.getPostalCode())
                .setCounty(mpaAddress.getCounty())
                .build();
    }

    @NonNull
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public static RideWaypoints from(@NonNull final Context context,
                                     @NonNull final RouteWaypointData waypoints) {
        // Only the first and last waypoints are converted, in that order, so any waypoints in
        // between are left out. Each conversion may block for a reverse geocode, so this call can
        // wait for up to two lookups in sequence.
        return RideWaypoints.create(
                from(context, waypoints.getFirstWaypoint()),
                from(context, waypoints.getLastWaypoint()));
    }

    @NonNull
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public static Waypoint from(@NonNull final Context context,
                                @NonNull final RouteWaypoint routeWaypoint) {
        GeoCoordinate geoCoordinate = routeWaypoint.getGeoCoordinate();
        Waypoint.Builder builder = Waypoint.builder(
                LatLng.fromDegrees(geoCoordinate.getLatitude(), geoCoordinate.getLongitude()));

        // A waypoint without a place link gets one built from its coordinate and an empty MPA
        // Address. It is stored back on the waypoint, so the lookup below runs against it and
        // later calls see the same link.
        if (routeWaypoint.getPlaceLink() == null) {
            LocationPlaceLink placeLink = new LocationPlaceLink.Builder(context)
                    .setCoordinate(routeWaypoint.getGeoCoordinate())
                    .setAddress(new com.here.android.mpa.search.Address())
                    .build();
            routeWaypoint.setPlaceLink(placeLink);
        }

        LocationPlaceLink placeLink = routeWaypoint.getPlaceLink();
        if (placeLink != null) {
            com.here.android.mpa.search.Address address = placeLink.address;
            // An address whose toString is empty is treated the same as null and triggers the
            // synchronous lookup.
            if (address == null || TextUtils.isEmpty(address.toString())) {
                // no address -> trying to get one synchronously
                final CountDownLatch countDownLatch = new CountDownLatch(1);
                LocationPlaceLinkResolver placeLinkResolver = new LocationPlaceLinkResolver(
                        context,
                        Extras.RequestCreator.ConnectivityMode.ONLINE);
                ErrorCode errorCode = placeLinkResolver.execute(
                        routeWaypoint.getGeoCoordinate(),
                        (locationPlaceLink, errorCode1) -> {
                            // The callback builds a processor for the same placeLink that is read
                            // after the wait, then releases the latch whatever error code it
                            // received.
                            ReverseGeocodeResultProcessor reverseGeocodeResultProcessor =
                                    new ReverseGeocodeResultProcessor(
                                            context, placeLink);
                            reverseGeocodeResultProcessor.processReverseGeocodeResult(errorCode1,
                                    locationPlaceLink, Extras.RequestCreator.ConnectivityMode
                                            .ONLINE);
                            countDownLatch.countDown();
                        });
                // When execute reports an error, the latch is released here, so await does not
                // depend on the callback. If the callback also runs, the extra countDown on a zero
                // count has no effect.
                if (errorCode != ErrorCode.NONE) {
                    countDownLatch.countDown();
                }
                try {
                    // Waits without a timeout until the callback or the error branch releases the
                    // single count.
                    countDownLatch.await();
                } catch (InterruptedException e) {
                    // keep the interrupt status, continue with whatever address is available
                    Thread.currentThread().interrupt();
                }
            }
            // placeLink.address is read again after the wait. If it is still null, the Address
            // overload returns null, and that null is what the builder receives.
            builder.setAddress(from(placeLink.address));
        }

        return builder.build();
    }
}
