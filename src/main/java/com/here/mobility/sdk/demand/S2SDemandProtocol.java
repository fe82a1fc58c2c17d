/*
 * Converts SDK demand requests into the server-to-server protobuf messages that S2SDemandClient
 * sends. Most encoders wrap the generated builder in ProtoBuilder, using set for fields always
 * copied and setOpt for optional ones. Nested values such as waypoints, booking constraints, sort
 * type, price range, passenger details and the ride query are encoded by DemandProtocol helpers.
 * The methods keep no state, and each result is cast because ProtoBuilder.build is not typed to
 * the concrete message.
 */
package com.here.mobility.sdk.demand;

import com.here.mobility.demand.v2.s2s.CancelRideRequest;
import com.here.mobility.demand.v2.s2s.GetRideListByUserRequest;
import com.here.mobility.demand.v2.s2s.GetRideLocationRequest;
import com.here.mobility.demand.v2.s2s.GetRideRequest;
import com.here.mobility.sdk.core.utils.ProtoBuilder;

class S2SDemandProtocol {

    /**
     * The fully qualified names keep the proto RideOffersRequest apart from the SDK class of the
     * same simple name in this package. User id, route and constraints are set directly; sort
     * type, prebook pickup time in milliseconds, price range and passenger note go through setOpt.
     */
    public static com.here.mobility.demand.v2.s2s.RideOffersRequest encodeRideOffersRequest(
            final com.here.mobility.sdk.demand.RideOffersRequest request, String userId) {
        return (com.here.mobility.demand.v2.s2s.RideOffersRequest) ProtoBuilder.protoBuilder(com.here.mobility.demand.v2.s2s.RideOffersRequest.newBuilder())
                .set(com.here.mobility.demand.v2.s2s.RideOffersRequest.Builder::setUserId, userId)
                .set(com.here.mobility.demand.v2.s2s.RideOffersRequest.Builder::setRoute, DemandProtocol.encodeRideWaypoints(request.getRideWaypoints()))
                .set(com.here.mobility.demand.v2.s2s.RideOffersRequest.Builder::setConstraints, DemandProtocol.encodeOptionalBookingConstraints(request.getConstraints()))
                .setOpt(com.here.mobility.demand.v2.s2s.RideOffersRequest.Builder::setSortType, DemandProtocol.encodeOptionalSortType(request.getSortType()))
                .setOpt(com.here.mobility.demand.v2.s2s.RideOffersRequest.Builder::setPrebookPickupTimeMs, request.getPrebookPickupTime())
                .setOpt(com.here.mobility.demand.v2.s2s.RideOffersRequest.Builder::setPriceRange, DemandProtocol.encodeOptionalPriceRange(request.getPriceRange()))
                .setOpt(com.here.mobility.demand.v2.s2s.RideOffersRequest.Builder::setPassengerNote, request.getPassengerNote())
                .build();
    }

    /**
     * Links the ride to the chosen offer id and attaches passenger details encoded by
     * DemandProtocol.
     */
    public static com.here.mobility.demand.v2.s2s.CreateRideRequest encodeCreateRideRequest(
            final com.here.mobility.sdk.demand.CreateRideRequest request, String userId) {
        return (com.here.mobility.demand.v2.s2s.CreateRideRequest) ProtoBuilder.protoBuilder(com.here.mobility.demand.v2.s2s.CreateRideRequest.newBuilder())
                .set(com.here.mobility.demand.v2.s2s.CreateRideRequest.Builder::setUserId, userId)
                .set(com.here.mobility.demand.v2.s2s.CreateRideRequest.Builder::setOfferId, request.getOfferId())
                .set(com.here.mobility.demand.v2.s2s.CreateRideRequest.Builder::setPassenger, DemandProtocol.encodePassengerDetails(request.getPassenger()))
                .build();
    }

    /**
     * Uses the generated builder directly rather than ProtoBuilder, and sets only the ride id.
     */
    public static GetRideRequest encodeGetRideRequest(String rideId, String userId) {
        return GetRideRequest.newBuilder().setRideId(rideId).build();
    }

    /**
     * Both the ride id and the cancel reason are copied with set.
     */
    public static CancelRideRequest encodeCancelRideRequest(String rideId, String cancelReason) {
        return (CancelRideRequest) ProtoBuilder.protoBuilder(CancelRideRequest.newBuilder())
                .set(CancelRideRequest.Builder::setRideId, rideId)
                .set(CancelRideRequest.Builder::setCancelReason, cancelReason)
                .build();
    }

    /**
     * The message carries only the ride id.
     */
    public static GetRideLocationRequest encodeRideLocationRequest(String rideId) {
        return (GetRideLocationRequest) ProtoBuilder.protoBuilder(GetRideLocationRequest.newBuilder())
                .set(GetRideLocationRequest.Builder::setRideId, rideId)
                .build();
    }

    /**
     * Pairs the user id with the query encoded by DemandProtocol.encodeRideQuery.
     */
    public static GetRideListByUserRequest encodeGetRideListRequest(final com.here.mobility.sdk.demand.RideQuery query, String userId) {
        return (GetRideListByUserRequest) ProtoBuilder.protoBuilder(GetRideListByUserRequest.newBuilder())
                .set(GetRideListByUserRequest.Builder::setUserId, userId)
                .set(GetRideListByUserRequest.Builder::setQuery, DemandProtocol.encodeRideQuery(query))
                .build();

    }
}
