package com.here.mobility.sdk.core.services.timezone;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.sdk.common.util.CodeConditions;
import com.here.mobility.sdk.core.geo.LatLng;
import com.here.mobility.sdk.core.net.ClientBase;
import com.here.mobility.sdk.core.net.ResponseFuture;

/**
 * Public TimeZone client for Android.
 * <p>
 * Usage: {@code TimeZoneClient client = TimeZoneClient.newInstance();}
 */
@SuppressWarnings("unused")
public final class TimeZoneClient extends ClientBase<TimeZoneNetworkClient> {


    /**
     * Constructor for internal use and testing only.
     */
    @VisibleForTesting
    public TimeZoneClient(@NonNull TimeZoneNetworkClient client) {
        // The wrapped network client is held by ClientBase and used by every call below.
        super(client);
    }

    /**
     * Obtains the client instance for performing TimeZone operations asynchronously.
     */
    @NonNull
    public static TimeZoneClient newInstance() {
        // Builds a new network client on each call, configured from the SDK's current instance.
        return new TimeZoneClient(TimeZoneNetworkClient.newInstance());
    }

    /**
     * Finds the time zone at the given location.
     *
     * @param location  LatLng
     * @param timestamp Timestamp in millis, optional
     * @return ResponseFuture with TimeZone object
     */
    @NonNull
    public ResponseFuture<TimeZone> findTimeZone(@NonNull LatLng location, @Nullable Long timestamp) {
        // Only the location is checked here, before anything is sent. A null timestamp is passed
        // on and left out of the request.
        return client.findTimeZone(CodeConditions.requireNonNull(location), timestamp);
    }
}
