/*
 * Implements the demand client over a gRPC future stub. Each call encodes an SDK request into a
 * server-to-server proto with S2SDemandProtocol, invokes the matching stub method, and wraps the
 * reply in a ResponseFuture that decodes it with DemandProtocol. The user id is read once, when
 * the client is built, and added to the requests that carry it. newInstance builds a channel from
 * resource settings, newInstanceWithChannel wraps a given channel in a stub, and the constructor
 * passes that same channel to DemandClient.
 */
package com.here.mobility.sdk.demand;

import android.content.Context;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import com.here.mobility.demand.v2.s2s.S2SDemandApiGrpc;
import com.here.mobility.sdk.common.util.CodeConditions;
import com.here.mobility.sdk.core.HereMobilitySdk;
import com.here.mobility.sdk.core.net.NetworkClient;
import com.here.mobility.sdk.core.net.ResponseFuture;

import java.util.List;

final class S2SDemandClient extends DemandClient {

    /**
     * Every call goes through this stub; it is checked non-null at construction.
     */
    private final S2SDemandApiGrpc.S2SDemandApiFutureStub futureStub;

    /**
     * Snapshot taken at construction, so a user change after that is not seen by this instance.
     */
    private final String userId;

    /**
     * The host comes from the demand_hostname string resource and the port from the
     * default_endpoint_port integer resource.
     */
    public static DemandClient newInstance(Context context) {
        final ManagedChannel channel = ManagedChannelBuilder
                .a(
                        context.getResources().getString(R.string.demand_hostname),
                        context.getResources().getInteger(R.integer.default_endpoint_port)
                )
                .a();
        return newInstanceWithChannel(context, channel);
    }

    /**
     * Lets a caller supply any channel; the stub and the base class both use that one channel.
     */
    static S2SDemandClient newInstanceWithChannel(Context context, ManagedChannel channel) {
        final S2SDemandApiGrpc.S2SDemandApiFutureStub futureStub = S2SDemandApiGrpc.newFutureStub(channel);
        return new S2SDemandClient(context, channel, futureStub);
    }

    /**
     * requireNonNull rejects a null stub at once, and HereMobilitySdk.getUserAuthInfo() must
     * already return auth info here because getUserId is called on it directly.
     */
    S2SDemandClient(Context context, ManagedChannel channel,
                    S2SDemandApiGrpc.S2SDemandApiFutureStub futureStub) {
        super(context, channel);
        this.futureStub = CodeConditions.requireNonNull(futureStub, "futureStub");
        this.userId = HereMobilitySdk.getUserAuthInfo().getUserId();
    }

    @Override
    public final ResponseFuture<List<RideOffer>> getRideOffers(RideOffersRequest request) {
        // Each ResponseFutureInternal gets the stub, the encoded request, the stub method to call,
        // the decoder for the reply and a name string that labels the call.
        return new NetworkClient.ResponseFutureInternal<>(
                futureStub,
                S2SDemandProtocol.encodeRideOffersRequest(request, userId),
                S2SDemandApiGrpc.S2SDemandApiFutureStub::getRideOffers,
                DemandProtocol::decodeRideOffersResponse,
                "Demand.getRideOffers");
    }

    @Override
    public final ResponseFuture<Ride> createRide(CreateRideRequest request) {
        return new NetworkClient.ResponseFutureInternal<>(
                futureStub,
                S2SDemandProtocol.encodeCreateRideRequest(request, userId),
                S2SDemandApiGrpc.S2SDemandApiFutureStub::createRide,
                DemandProtocol::decodeRide,
                "Demand.createRide");
    }

    @Override
    public final ResponseFuture<RideQueryResponse> getRides(RideQuery query) {
        return new NetworkClient.ResponseFutureInternal<>(
                futureStub,
                S2SDemandProtocol.encodeGetRideListRequest(query, userId),
                S2SDemandApiGrpc.S2SDemandApiFutureStub::getRidesByUser,
                DemandProtocol::decodeRideQueryResponse,
                "Demand.getRides");
    }

    /**
     * emptyResponseFuture is used because the reply yields no value; the request carries only the
     * ride id and reason, not the user id.
     */
    @Override
    public final ResponseFuture<Void> cancelRideInternal(String rideId, String cancelReason) {
        return emptyResponseFuture(
                futureStub,
                S2SDemandProtocol.encodeCancelRideRequest(rideId, cancelReason),
                S2SDemandApiGrpc.S2SDemandApiFutureStub::cancelRide,
                "Demand.cancelRide");
    }

    @Override
    public final ResponseFuture<Ride> getRide(String rideId) {
        return new NetworkClient.ResponseFutureInternal<>(
                futureStub,
                S2SDemandProtocol.encodeGetRideRequest(rideId, userId),
                S2SDemandApiGrpc.S2SDemandApiFutureStub::getRide,
                DemandProtocol::decodeRide,
                "Demand.getRide");
    }

    /**
     * Package-private, and the encoded request holds only the ride id.
     */
    @Override
    final ResponseFuture<RideLocation> getRideLocationAndEta(String rideId) {
        return new NetworkClient.ResponseFutureInternal<>(
                futureStub,
                S2SDemandProtocol.encodeRideLocationRequest(rideId),
                S2SDemandApiGrpc.S2SDemandApiFutureStub::getRideLocationAndEta,
                DemandProtocol::decodeRideLocation,
                "Demand.getRideLocationAndEta");
    }

}
