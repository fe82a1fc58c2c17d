/*
 * Creates a station search by name near a center point. StationSearchInterface is fetched from the
 * ServiceCache, and byName receives center, name, callback pair, details, language, max, method
 * and radius from the input. It returns an unexecuted Retrofit Call.
 */
package com.here.components.publictransit.method;

import com.here.components.publictransit.executor.ApiMethodWithInput;
import com.here.components.publictransit.executor.ServiceCache;
import com.here.components.publictransit.input.StationSearchByNameInput;
import com.here.components.publictransit.interfaces.StationSearchInterface;
import com.here.components.publictransit.model.response.StationsRespone;

import retrofit2.Call;

public class StationSearchByNameMethod
        extends ApiMethodWithInput<StationsRespone, StationSearchByNameInput> {

    @Override
    protected Call<StationsRespone> createCall(ServiceCache cache) {
        StationSearchInterface stationSearchService =
                cache.getService(StationSearchInterface.class);
        // Center comes before name, and method sits between max and radius; the nine arguments are
        // positional and must track byName's parameters.
        return stationSearchService.byName(
                getInput().getCenter(),
                getInput().getName(),
                getInput().getCallbackFunc(),
                getInput().getCallbackId(),
                getInput().getDetails(),
                getInput().getLang(),
                getInput().getMax(),
                getInput().getMethod(),
                getInput().getRadius());
    }
}
