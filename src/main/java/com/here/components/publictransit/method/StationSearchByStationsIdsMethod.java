/*
 * Creates a station lookup by station ids. StationSearchInterface comes from the ServiceCache, and
 * byStationsIds receives the ids plus callback pair, details and language from the input. It
 * returns an unexecuted Retrofit Call.
 */
package com.here.components.publictransit.method;

import com.here.components.publictransit.executor.ApiMethodWithInput;
import com.here.components.publictransit.executor.ServiceCache;
import com.here.components.publictransit.input.StationSearchByStationsIdsInput;
import com.here.components.publictransit.interfaces.StationSearchInterface;
import com.here.components.publictransit.model.response.StationsRespone;

import retrofit2.Call;

public class StationSearchByStationsIdsMethod
        extends ApiMethodWithInput<StationsRespone, StationSearchByStationsIdsInput> {

    @Override
    protected Call<StationsRespone> createCall(ServiceCache cache) {
        StationSearchInterface stationSearchService = cache.getService(StationSearchInterface.class);
        // No max, center or radius is passed here, only the ids and the four values after them, in
        // byStationsIds' parameter order.
        return stationSearchService.byStationsIds(
                getInput().getStationsIds(),
                getInput().getCallbackFunc(),
                getInput().getCallbackId(),
                getInput().getDetails(),
                getInput().getLang());
    }
}
