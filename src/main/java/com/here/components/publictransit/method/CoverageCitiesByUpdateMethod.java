/*
 * Creates the request for coverage cities filtered by update time and update type.
 * CoverageInterface is taken from the shared ServiceCache, and the input's seven values build a
 * Retrofit Call that is returned without being executed.
 */
package com.here.components.publictransit.method;

import com.here.components.publictransit.executor.ApiMethodWithInput;
import com.here.components.publictransit.executor.ServiceCache;
import com.here.components.publictransit.input.CoverageCitiesByUpdateInput;
import com.here.components.publictransit.interfaces.CoverageInterface;
import com.here.components.publictransit.model.CoverageResponse;

import retrofit2.Call;

public class CoverageCitiesByUpdateMethod
        extends ApiMethodWithInput<CoverageResponse, CoverageCitiesByUpdateInput> {

    @Override
    protected Call<CoverageResponse> createCall(ServiceCache serviceCache) {
        CoverageInterface service = serviceCache.getService(CoverageInterface.class);
        // Values are passed by position, so this order must be kept in step with
        // byCityByUpdateOrNew's parameters whenever either side changes.
        return service.byCityByUpdateOrNew(getInput().getPoliticalView(),
                getInput().getTime(),
                getInput().getUpdateType(),
                getInput().getCallbackFunc(),
                getInput().getCallbackId(),
                getInput().getLang(),
                getInput().getMax());
    }
}
