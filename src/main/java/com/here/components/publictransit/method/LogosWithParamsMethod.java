/*
 * Creates the logos list request with language and size taken from the input. It calls the
 * two-argument logos overload on LogoBrandsInterface, fetched from the ServiceCache.
 */
package com.here.components.publictransit.method;

import com.here.components.publictransit.executor.ApiMethodWithInput;
import com.here.components.publictransit.executor.ServiceCache;
import com.here.components.publictransit.input.LogosInput;
import com.here.components.publictransit.interfaces.LogoBrandsInterface;
import com.here.components.publictransit.model.LogosResponse;

import retrofit2.Call;

/**
 * Logos List API method
 */
public class LogosWithParamsMethod extends ApiMethodWithInput<LogosResponse, LogosInput> {
    @Override
    protected Call<LogosResponse> createCall(ServiceCache cache) {
        // Uses the overload taking lang then size, whereas LogosMethod calls the one without
        // arguments.
        return cache.getService(LogoBrandsInterface.class).logos(getInput().getLang(), getInput().getSize());
    }
}
