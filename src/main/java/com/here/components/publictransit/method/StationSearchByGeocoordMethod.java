/*
 * Creates a station search around a coordinate. StationSearchInterface comes from the
 * ServiceCache, and byGeocoord receives center, callback pair, details, language, max and radius
 * from the input. It returns a Retrofit Call that is built but not run.
 */
package com.here.components.publictransit.method;

import com.here.components.publictransit.executor.ApiMethodWithInput;
import com.here.components.publictransit.executor.ServiceCache;
import com.here.components.publictransit.input.StationSearchByGeocoordInput;
import com.here.components.publictransit.interfaces.StationSearchInterface;
import com.here.components.publictransit.model.response.StationsRespone;

import retrofit2.Call;

public class StationSearchByGeocoordMethod
        extends ApiMethodWithInput<StationsRespone, StationSearchByGeocoordInput> {

    @Override
    protected Call<StationsRespone> createCall(ServiceCache cache) {
        StationSearchInterface stationSearchService = cache.getService(StationSearchInterface.class);
        // Radius is passed last, after max, following byGeocoord's parameter order.
        return stationSearchService.byGeocoord(
                getInput().getCenter(),
                getInput().getCallbackFunc(),
                getInput().getCallbackId(),
                getInput().getDetails(),
                getInput().getLang(),
                getInput().getMax(),
                getInput().getRadius());
    }
}
