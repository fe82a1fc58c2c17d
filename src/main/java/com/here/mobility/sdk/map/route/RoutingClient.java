package com.here.mobility.sdk.map.route;

import android.content.Context;

import com.here.mobility.data.services.MapServicesGatewayGrpc;
import com.here.mobility.data.services.RouteOuterClass;
import com.here.mobility.sdk.core.net.NetworkClient;
import com.here.mobility.sdk.core.net.ResponseFuture;
import com.here.mobility.sdk.map.MapServicesClient;

/**
 * Requests routes from a server.
 */
public class RoutingClient extends MapServicesClient {

    /**
     * @param context  The Android component context
     */
    public RoutingClient(Context context) {
        super(context);
    }

    /**
     * @param routeRequest   Origin, destination facility and options.
     * @return               Resulting route after a valid request is received and processed.
     */
    public ResponseFuture<RouteResponse> requestRoute(RouteRequest routeRequest) {
        // The request is encoded before the future is built. An unmapped enum value therefore
        // throws IllegalArgumentException on the calling thread. The casts assume futureStub is a
        // MapServicesGatewayFutureStub and the reply is a RouteOuterClass.RouteResponse.
        return new NetworkClient.ResponseFutureInternal<>(
                futureStub,
                RouteProtocol.encodeRouteRequest(routeRequest),
                (stub, request) -> ((MapServicesGatewayGrpc.MapServicesGatewayFutureStub) stub)
                        .route((RouteOuterClass.RouteRequest) request),
                response -> RouteProtocol.decodeRouteResponse((RouteOuterClass.RouteResponse) response),
                "Routing.requestRoute");
    }
}
