package com.here.mobility.sdk.demand;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.mobility.demand.v2.c2s.C2SDemandApiGrpc;
import com.here.mobility.sdk.core.EndPointsCore;
import com.here.mobility.sdk.core.SdkInternal;
import com.here.mobility.sdk.core.auth.Auth;
import com.here.mobility.sdk.core.configuration.ConfigurationManager;
import com.here.mobility.sdk.core.log.SdkEventId;
import com.here.mobility.sdk.core.net.NetworkClient;
import com.here.mobility.sdk.core.net.ResponseFuture;
import com.here.mobility.sdk.core.net.ResponseFutureInternal;
import com.here.mobility.sdk.core.sdk.UserPreferences;

import io.grpc.ManagedChannel;

import java.util.List;

/** Demand SDK client implementation. */
public final class C2SDemandClient extends NetworkClient<C2SDemandApiGrpc.C2SDemandApiFutureStub> {

    /**
     * Handed to the encoder for every ride offers request. Coverage requests do not use it.
     */
    public final UserPreferences userPreferences;

    /**
     * Takes auth, stub and preferences directly so tests can inject them; newInstance supplies the
     * SDK's own.
     */
    @VisibleForTesting
    public C2SDemandClient(@NonNull Auth auth, @NonNull C2SDemandApiGrpc.C2SDemandApiFutureStub futureStub,
                    @NonNull UserPreferences userPreferences) {
        super(false, auth, futureStub);
        this.userPreferences = userPreferences;
    }

    /** Creates a new instance with library defaults. */
    public static C2SDemandClient newInstance() {
        // Configuration, auth, app context and preferences all come from
        // SdkInternal.getInstance(). The channel targets the configured demand endpoint.
        final ConfigurationManager configManager =
                SdkInternal.getInstance().getConfigurationManager();
        final ManagedChannel channel =
                NetworkClient.getChannelFromAddress(
                        configManager,
                        EndPointsCore.getDemandEndPoint(configManager),
                        SdkInternal.getInstance().getAppContext());
        return new C2SDemandClient(
                SdkInternal.getInstance().getBestAuth(),
                C2SDemandApiGrpc.newFutureStub(channel),
                SdkInternal.getInstance().getUserPreferences());
    }

    /**
     * Get RideOffers calculation request based on one or multiple user's inputs
     *
     * @param rideOffersRequest data class containing information about a ride request
     * @return ResponseFuture containing the computed RideOffers list
     */
    @NonNull
    public ResponseFuture<List<RideOffer>> getRideOffers(
            @NonNull RideOffersRequest rideOffersRequest) {
        // The request is encoded inside the supplier, so encoding runs when ResponseFutureInternal
        // invokes it, not during this call. Failures pass through DemandErrorTransformer, and the
        // name and event id label the call in SDK events.
        return new ResponseFutureInternal<>(
                this,
                futureStub,
                () -> C2SDemandProtocol.encodeRideOffersRequest(rideOffersRequest, userPreferences),
                C2SDemandApiGrpc.C2SDemandApiFutureStub::getRideOffers,
                DemandProtocol::decodeRideOffersResponse,
                DemandErrorTransformer::transformException,
                "Demand.getRideOffers",
                SdkEventId.GET_RIDE_OFFERS);
    }

    /**
     * Sends a Future RPC and returns the transport specific future
     *
     * @param verticalsCoverageRequest data class containing the location to check coverage for
     * @return ResponseFuture containing the computed Verticals list
     */
    @NonNull
    public ResponseFuture<VerticalsCoverageResponse> getVerticalsCoverage(
            @NonNull VerticalsCoverageRequest verticalsCoverageRequest) {
        // Same pipeline as getRideOffers, except that coverage encoding takes no user preferences.
        return new ResponseFutureInternal<>(
                this,
                futureStub,
                () -> C2SDemandProtocol.encodeVerticalsCoverageRequest(verticalsCoverageRequest),
                C2SDemandApiGrpc.C2SDemandApiFutureStub::getVerticalsCoverage,
                DemandProtocol::decodeVerticalsCoverage,
                DemandErrorTransformer::transformException,
                "Demand.getVerticalsCoverage",
                SdkEventId.VERTICAL_COVERAGE);
    }
}
