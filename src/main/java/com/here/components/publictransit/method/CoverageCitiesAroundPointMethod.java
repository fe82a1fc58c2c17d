/*
 * Creates the request for coverage cities within a radius of a center point. CoverageInterface is
 * taken from the shared ServiceCache, and the input's nine values are passed to it. The result is
 * a Retrofit Call that is built here but not executed.
 */
package com.here.components.publictransit.method;

import com.here.components.publictransit.executor.ApiMethodWithInput;
import com.here.components.publictransit.executor.ServiceCache;
import com.here.components.publictransit.input.CoverageCitiesAroundPointInput;
import com.here.components.publictransit.interfaces.CoverageInterface;
import com.here.components.publictransit.model.CoverageResponse;

import retrofit2.Call;

public class CoverageCitiesAroundPointMethod
        extends ApiMethodWithInput<CoverageResponse, CoverageCitiesAroundPointInput>  {

    @Override
    protected Call<CoverageResponse> createCall(ServiceCache serviceCache) {
        final CoverageInterface service = serviceCache.getService(CoverageInterface.class);
        // Arguments are positional, so their order must follow the parameter list of
        // byCityAroundApointWithinRadius, and a swap between values of the same type would still
        // compile.
        return service.byCityAroundApointWithinRadius(
                getInput().getPoliticalView(),
                getInput().getDetails(),
                getInput().getNearbyMax(),
                getInput().getRadius(),
                getInput().getCenter(),
                getInput().getCallbackFunc(),
                getInput().getCallbackId(),
                getInput().getLang(),
                getInput().getMax());
    }
}
