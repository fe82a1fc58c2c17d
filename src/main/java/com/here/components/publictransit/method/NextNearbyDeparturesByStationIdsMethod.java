/*
 * Creates the next departures request for a given set of stations. NextNearbyDeparturesInterface
 * is fetched from the ServiceCache, and byStationsIds receives the station ids plus time,
 * callback, language, modes, limits, sort and timespan from the input.
 */
package com.here.components.publictransit.method;

import com.here.components.publictransit.executor.ApiMethodWithInput;
import com.here.components.publictransit.executor.ServiceCache;
import com.here.components.publictransit.input.NextNearbyDeparturesByStationIdsInput;
import com.here.components.publictransit.interfaces.NextNearbyDeparturesInterface;
import com.here.components.publictransit.model.response.MultiNextDeparturesResponse;

import retrofit2.Call;

public class NextNearbyDeparturesByStationIdsMethod
        extends ApiMethodWithInput<MultiNextDeparturesResponse, NextNearbyDeparturesByStationIdsInput> {

    @Override
    protected Call<MultiNextDeparturesResponse> createCall(ServiceCache cache) {
        NextNearbyDeparturesInterface nextDeparturesService = cache
                .getService(NextNearbyDeparturesInterface.class);
        // Unlike byGeocoord, no center, radius or maxStations is passed; the stations are given by
        // their ids instead. Argument order must follow byStationsIds' parameters.
        return nextDeparturesService
                .byStationsIds(
                        getInput().getStationsIds(),
                        getInput().getTime(),
                        getInput().getCallbackFunc(),
                        getInput().getCallbackId(),
                        getInput().getLang(),
                        getInput().getModes(),
                        getInput().getMax(),
                        getInput().getMaxPerTransport(),
                        getInput().getSort(),
                        getInput().getTimespan()
                );
    }
}
