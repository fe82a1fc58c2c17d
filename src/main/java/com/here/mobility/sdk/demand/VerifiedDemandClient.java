/*
 * Sends user-verified requests to the demand gRPC service and returns each result as a
 * ResponseFuture. Every request method builds a ResponseFutureInternal from this client, its
 * future stub, a lambda that encodes the SDK request into protocol form, the matching stub method,
 * a decoder back to the SDK type, DemandErrorTransformer for failures, a call name and an event
 * id. newInstance wires the client from the SdkInternal singleton: the configuration yields the
 * demand endpoint, which yields the channel the stub is built on. RideStatusPoller drives getRides
 * and getRideLocationAndEta on each polling pass.
 */
package com.here.mobility.sdk.demand;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.demand.v2.c2s.C2SDemandApiGrpc;
import com.here.mobility.demand.v2.c2s.C2SDemandApiGrpc.C2SDemandApiFutureStub;
import com.here.mobility.sdk.core.EndPointsCore;
import com.here.mobility.sdk.core.AppContext;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.auth.Auth;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;
import com.here.mobility.sdk.core.log.SdkEventId;
import com.here.mobility.sdk.core.net.NetworkClient;
import com.here.mobility.sdk.core.net.ResponseFuture;
import com.here.mobility.sdk.core.net.ResponseFutureInternal;
import com.here.mobility.sdk.core.sdk.UserPreferences;

import io.grpc.ManagedChannel;

/** Internal class for making user verified demand queries. */
public final class VerifiedDemandClient extends NetworkClient<C2SDemandApiFutureStub> {

  /**
   * Read only by createRide, whose request encoding needs the user's preferences alongside the
   * request.
   */
  @NonNull public final UserPreferences userPreferences;

  /**
   * Takes the stub and its dependencies directly, so a caller can supply them without building a
   * channel; newInstance is the path that builds one.
   */
  @VisibleForTesting
  public VerifiedDemandClient(
      @NonNull Auth auth,
      @NonNull C2SDemandApiFutureStub futureStub,
      @NonNull UserPreferences userPreferences) {
    super(false, auth, futureStub);
    this.userPreferences = userPreferences;
  }

  /** Creates a new instance of VerifiedDemandClient. */
  public static VerifiedDemandClient newInstance() {
    // The endpoint is read from the configuration and the channel is built for that address before
    // the stub, so the stub sends to the configured demand endpoint.
    ConfigurationManager configManager = SdkInternal.getInstance().getConfigurationManager();
    String demandEndpoint = EndPointsCore.getDemandEndPoint(configManager);
    AppContext appContext = SdkInternal.getInstance().getAppContext();
    ManagedChannel channel = NetworkClient.getChannelFromAddress(configManager, demandEndpoint, appContext);
    return new VerifiedDemandClient(
        SdkInternal.getInstance().getUserVerifiedAuth(),
        C2SDemandApiGrpc.newFutureStub(channel),
        SdkInternal.getInstance().getUserPreferences());
  }

  @NonNull
  public ResponseFuture<Void> cancelRideInternal(@NonNull CancelRideRequest request) {
    // The decoder e -> null maps the response to null, so the Void future carries no value back to
    // the caller.
    return new ResponseFutureInternal<>(
        this,
        futureStub,
        () -> C2SDemandProtocol.encodeCancelRideRequest(request),
        C2SDemandApiFutureStub::cancelRide,
        e -> null,
        DemandErrorTransformer::transformException,
        "Demand.cancelRide",
        SdkEventId.CANCEL_RIDE);
  }

  @NonNull
  public ResponseFuture<Ride> createRide(@NonNull CreateRideRequest request) {
    // The only encoder here that takes userPreferences as well as the request.
    return new ResponseFutureInternal<>(
        this,
        futureStub,
        () -> C2SDemandProtocol.encodeCreateRideRequest(request, userPreferences),
        C2SDemandApiFutureStub::createRide,
        DemandProtocol::decodeRide,
        DemandErrorTransformer::transformException,
        "Demand.createRide",
        SdkEventId.CREATE_RIDE);
  }

  @NonNull
  public ResponseFuture<Ride> getRide(@NonNull String rideId) {
    return new ResponseFutureInternal<>(
        this,
        futureStub,
        () -> C2SDemandProtocol.encodeGetRideRequest(rideId),
        C2SDemandApiFutureStub::getRide,
        DemandProtocol::decodeRide,
        DemandErrorTransformer::transformException,
        "Demand.getRide",
        SdkEventId.GET_RIDE);
  }

  @NonNull
  public ResponseFuture<RideLocation> getRideLocationAndEta(@NonNull String rideId) {
    // Called by RideStatusPoller once per ride, and only for rides whose status log reports that a
    // location is available.
    return new ResponseFutureInternal<>(
        this,
        futureStub,
        () -> C2SDemandProtocol.encodeRideLocationRequest(rideId),
        C2SDemandApiFutureStub::getRideLocationAndEta,
        DemandProtocol::decodeRideLocation,
        DemandErrorTransformer::transformException,
        "Demand.getRideLocationAndEta",
        SdkEventId.GET_RIDE_LOCATION_AND_ETA);
  }

  @NonNull
  public ResponseFuture<RidePayment> getRidePayment(@NonNull String rideId) {
    // Passes null where every other call here passes an SdkEventId.
    return new ResponseFutureInternal<>(
        this,
        futureStub,
        () -> C2SDemandProtocol.encodeGetRidePaymentRequest(rideId),
        C2SDemandApiFutureStub::getRidePayment,
        DemandProtocol::decodeRidePayment,
        DemandErrorTransformer::transformException,
        "Demand.getRidePayment",
        null);
  }

  @NonNull
  public ResponseFuture<RideQueryResponse> getRides(@NonNull RideQuery request) {
    // RideStatusPoller calls this on each pass with fromUpdateTime set to the previous response's
    // toTime, which is 0 on the first pass after start or stop.
    return new ResponseFutureInternal<>(
        this,
        futureStub,
        () -> C2SDemandProtocol.encodeGetRideListRequest(request),
        C2SDemandApiFutureStub::getRides,
        DemandProtocol::decodeRideQueryResponse,
        DemandErrorTransformer::transformException,
        "Demand.getRides",
        SdkEventId.GET_RIDES);
  }
}
