/*
 * Creates the coverage request for the area near a center point. Political view, center, details
 * and language from the input go to CoverageInterface.nearby, and the Retrofit Call is returned
 * without being run.
 */
package com.here.components.publictransit.method;

import com.here.components.publictransit.executor.ApiMethodWithInput;
import com.here.components.publictransit.executor.ServiceCache;
import com.here.components.publictransit.input.CoverageNearbyInput;
import com.here.components.publictransit.interfaces.CoverageInterface;
import com.here.components.publictransit.model.CoverageResponse;

import retrofit2.Call;

public class CoverageNearbyMethod
        extends ApiMethodWithInput<CoverageResponse, CoverageNearbyInput> {
    @Override
    protected Call<CoverageResponse> createCall(ServiceCache cache) {
        CoverageInterface coverageService = cache.getService(CoverageInterface.class);
        // Unlike the two city lookups, no max or callback values are sent in this request.
        return coverageService.nearby(getInput().getPoliticalView(),
                getInput().getCenter(),
                getInput().getDetails(),
                getInput().getLang());
    }
}
