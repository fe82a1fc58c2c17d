/*
 * Creates the next departures request for stations around a coordinate.
 * NextNearbyDeparturesInterface comes from the ServiceCache, and byGeocoord receives center, time,
 * radius, limits and other input values. It returns an unexecuted Retrofit Call of
 * MultiNextDeparturesResponse.
 */
package com.here.components.publictransit.method;

import com.here.components.publictransit.executor.ApiMethodWithInput;
import com.here.components.publictransit.executor.ServiceCache;
import com.here.components.publictransit.input.NextNearbyDeparturesByGeocoordInput;
import com.here.components.publictransit.interfaces.NextNearbyDeparturesInterface;
import com.here.components.publictransit.model.response.MultiNextDeparturesResponse;

import retrofit2.Call;

public class NextNearbyDeparturesByGeocoordMethod
        extends ApiMethodWithInput<MultiNextDeparturesResponse, NextNearbyDeparturesByGeocoordInput> {

    @Override
    protected Call<MultiNextDeparturesResponse> createCall(ServiceCache cache) {
        NextNearbyDeparturesInterface nextDeparturesService = cache
                .getService(NextNearbyDeparturesInterface.class);
        // Three limits travel here in sequence: max, maxStations, then maxPerTransport. If they
        // share a type, swapping them would compile yet send wrong values, so keep them aligned
        // with byGeocoord's parameters.
        return nextDeparturesService
                .byGeocoord(
                        getInput().getCenter(),
                        getInput().getTime(),
                        getInput().getCallbackFunc(),
                        getInput().getCallbackId(),
                        getInput().getLang(),
                        getInput().getModes(),
                        getInput().getRadius(),
                        getInput().getMax(),
                        getInput().getMaxStations(),
                        getInput().getMaxPerTransport(),
                        getInput().getSort(),
                        getInput().getTimespan()
                );
    }
}
