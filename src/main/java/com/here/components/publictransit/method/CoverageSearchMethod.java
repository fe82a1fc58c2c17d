/*
 * Creates a coverage search by name. CoverageInterface is taken from the ServiceCache, and its
 * search method receives political view, name, details, language and max from the input, returning
 * an unexecuted Retrofit Call.
 */
package com.here.components.publictransit.method;

import com.here.components.publictransit.executor.ApiMethodWithInput;
import com.here.components.publictransit.executor.ServiceCache;
import com.here.components.publictransit.input.CoverageSearchInput;
import com.here.components.publictransit.interfaces.CoverageInterface;
import com.here.components.publictransit.model.CoverageResponse;

import retrofit2.Call;

public class CoverageSearchMethod
        extends ApiMethodWithInput<CoverageResponse, CoverageSearchInput>  {
    @Override
    protected Call<CoverageResponse> createCall(ServiceCache cache) {
        CoverageInterface service = cache.getService(CoverageInterface.class);
        // The name is the second argument, after the political view, matching search's positional
        // parameters.
        return service.search(getInput().getPoliticalView(),
                getInput().getName(),
                getInput().getDetails(),
                getInput().getLang(),
                getInput().getMax());
    }
}
