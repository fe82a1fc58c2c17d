/*
 * Creates the route section update request. RouteSectionUpdateInterface is fetched from the
 * ServiceCache, and sectionupdate receives the context followed by callback, details, graph and
 * language values from the input. It returns an unexecuted Retrofit Call of ConnectionsResponse.
 */
package com.here.components.publictransit.method;

import com.here.components.publictransit.executor.ApiMethodWithInput;
import com.here.components.publictransit.executor.ServiceCache;
import com.here.components.publictransit.input.RouteSectionUpdateInput;
import com.here.components.publictransit.interfaces.RouteSectionUpdateInterface;
import com.here.components.publictransit.model.response.ConnectionsResponse;

import retrofit2.Call;

/**
 * Public Transit Route section update API method
 */
public class RouteSectionUpdateMethod extends ApiMethodWithInput<ConnectionsResponse, RouteSectionUpdateInput> {
    @Override
    protected Call<ConnectionsResponse> createCall(ServiceCache cache) {
        // The context is the first argument, and the rest follow sectionupdate's positional
        // parameter order.
        return cache.getService(RouteSectionUpdateInterface.class)
                .sectionupdate(getInput().getContext(),
                        getInput().getCallbackFunc(),
                        getInput().getCallbackId(),
                        getInput().getDetails(),
                        getInput().getGraph(),
                        getInput().getLang());
    }
}
