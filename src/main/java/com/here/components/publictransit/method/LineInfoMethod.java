/*
 * Creates the line information request for a station. LineInfoInterface is fetched from the
 * ServiceCache, and byStationId receives the station id plus max, modes, graph, name and strict
 * from the input.
 */
package com.here.components.publictransit.method;

import com.here.components.publictransit.executor.ApiMethodWithInput;
import com.here.components.publictransit.executor.ServiceCache;
import com.here.components.publictransit.input.LineInfoInput;
import com.here.components.publictransit.interfaces.LineInfoInterface;
import com.here.components.publictransit.model.LineInfoResponse;

import retrofit2.Call;

/**
 * Public Transit Line Information API method
 */
public class LineInfoMethod extends ApiMethodWithInput<LineInfoResponse, LineInfoInput> {
    /**
     * The returned Call is only created here; it is executed by whoever calls createCall, and the
     * six arguments must follow byStationId's parameter order.
     */
    @Override
    protected Call<LineInfoResponse> createCall(ServiceCache cache) {
        return cache
                .getService(LineInfoInterface.class)
                .byStationId(getInput().getStationId(),
                        getInput().getMax(),
                        getInput().getModes(),
                        getInput().getGraph(),
                        getInput().getName(),
                        getInput().getStrict());
    }
}
