/*
 * Network client that sends time zone lookups over gRPC. newInstance wires a channel to the map
 * services endpoint taken from the SDK's configuration and uses the SDK's best available auth;
 * findTimeZone then hands ResponseFutureInternal the pieces of one call: a request encoder, the
 * stub method, a response decoder and the error mapper.
 */
package com.here.mobility.sdk.core.services.timezone;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.data.services.TimeZoneServiceGrpc;
import com.here.mobility.sdk.core.EndPointsCore;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.auth.Auth;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;
import com.here.mobility.sdk.core.geo.LatLng;
import com.here.mobility.sdk.core.net.NetworkClient;
import com.here.mobility.sdk.core.net.ResponseFuture;
import com.here.mobility.sdk.core.net.ResponseFutureInternal;

import io.grpc.ManagedChannel;

/**
 * Internal network client for the TimeZone API.
 */
public class TimeZoneNetworkClient extends NetworkClient<TimeZoneServiceGrpc.TimeZoneServiceFutureStub> {

    @VisibleForTesting
    public TimeZoneNetworkClient(@NonNull Auth auth, @NonNull TimeZoneServiceGrpc.TimeZoneServiceFutureStub futureStub) {
        super(false, auth, futureStub);
    }

    /**
     * Obtains the internal client for performing TimeZone operations.
     */
    @NonNull
    public static TimeZoneNetworkClient newInstance() {
        // Reads the SdkInternal singleton three times, for configuration, app context and auth, so
        // it must be obtainable before newInstance is called.
        ConfigurationManager configurationManager = SdkInternal.getInstance().getConfigurationManager();
        ManagedChannel channel = getChannelFromAddress(configurationManager, EndPointsCore.getMapServicesEndPoint(configurationManager), SdkInternal.getInstance().getAppContext());
        TimeZoneServiceGrpc.TimeZoneServiceFutureStub futureStub = TimeZoneServiceGrpc.newFutureStub(channel);
        return new TimeZoneNetworkClient(
                SdkInternal.getInstance().getBestAuth(),
                futureStub
        );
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
        // The request is passed as a supplier, so encoding of location and timestamp happens when
        // ResponseFutureInternal invokes it; decoding goes through TimeZoneProtocol and failures
        // through TimeZoneErrorTransformer, while the final string labels the call.
        return new ResponseFutureInternal<>(
                this,
                futureStub,
                () -> TimeZoneProtocol.encodeTimeZoneRequest(location, timestamp),
                TimeZoneServiceGrpc.TimeZoneServiceFutureStub::findTimeZone,
                TimeZoneProtocol::decodeTimeZoneResponse,
                TimeZoneErrorTransformer::transformException,
                "TimeZone.findTimeZone"
        );
    }
}
