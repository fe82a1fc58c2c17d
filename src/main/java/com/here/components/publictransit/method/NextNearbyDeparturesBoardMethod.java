/*
 * Creates the departures board request for one station. NextNearbyDeparturesInterface is fetched
 * from the ServiceCache, and board receives the station id followed by ten more values from the
 * input. It returns a Retrofit Call that is not yet executed.
 */
package com.here.components.publictransit.method;

import com.here.components.publictransit.executor.ApiMethodWithInput;
import com.here.components.publictransit.executor.ServiceCache;
import com.here.components.publictransit.input.NextNearbyDeparturesBoardInput;
import com.here.components.publictransit.interfaces.NextNearbyDeparturesInterface;
import com.here.components.publictransit.model.response.NextDeparturesResponse;

import retrofit2.Call;

public class NextNearbyDeparturesBoardMethod
        extends ApiMethodWithInput<NextDeparturesResponse, NextNearbyDeparturesBoardInput> {

    @Override
    protected Call<NextDeparturesResponse> createCall(ServiceCache cache) {
        NextNearbyDeparturesInterface nextDeparturesService = cache
                .getService(NextNearbyDeparturesInterface.class);
        // Arguments are matched by position, so this order must track board's parameter list:
        // station id, time, callback pair, language, modes, max, strict, per-transport max, sort,
        // timespan.
        return nextDeparturesService
                .board(
                        getInput().getStationId(),
                        getInput().getTime(),
                        getInput().getCallbackFunc(),
                        getInput().getCallbackId(),
                        getInput().getLang(),
                        getInput().getModes(),
                        getInput().getMax(),
                        getInput().getStrict(),
                        getInput().getMaxPerTransport(),
                        getInput().getSort(),
                        getInput().getTimespan()
                );
    }
}
