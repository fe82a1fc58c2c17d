/*
 * Creates the transit route request between two points. TransitRoutingInterface is fetched from
 * the ServiceCache, and route receives eighteen values from the input. These run from the
 * departure and arrival points through routing, time, limits, callbacks, modes, walk, maneuvers
 * and firstLastMile. It returns an unexecuted Retrofit Call of ConnectionsResponse.
 */
package com.here.components.publictransit.method;

import com.here.components.publictransit.executor.ApiMethodWithInput;
import com.here.components.publictransit.executor.ServiceCache;
import com.here.components.publictransit.input.TransitRoutingInput;
import com.here.components.publictransit.interfaces.TransitRoutingInterface;
import com.here.components.publictransit.model.response.ConnectionsResponse;

import retrofit2.Call;

/**
 * Public Transit Route API method
 */
public class TransitRoutingMethod extends ApiMethodWithInput<ConnectionsResponse, TransitRoutingInput> {

    @Override
    protected Call<ConnectionsResponse> createCall(ServiceCache cache) {
        // With eighteen positional arguments, keep the departure point before the arrival point
        // and this whole order in step with route's parameters. getArrival is the fifth value,
        // after time, and is separate from getArrivalPoint.
        return cache
                .getService(TransitRoutingInterface.class)
                .route(
                        getInput().getDeparturePoint(),
                        getInput().getArrivalPoint(),
                        getInput().getRouting(),
                        getInput().getTime(),
                        getInput().getArrival(),
                        getInput().getMax(),
                        getInput().getCallbackFunc(),
                        getInput().getCallbackId(),
                        getInput().getChanges(),
                        getInput().getDetails(),
                        getInput().getGraph(),
                        getInput().getLang(),
                        getInput().getModes(),
                        getInput().getStrict(),
                        getInput().getWalk(),
                        getInput().getSecCtx(),
                        getInput().getManeuvers(),
                        getInput().getFirstLastMile());
    }
}
